/*
 * Exercises MemoryDatadictionary. XML strings are added for each kind (enum, data type, table) and
 * then looked up by name or id. The tests also pin down what an earlier fetched collection sees
 * after more tables are added, how bad input is reported, and that blank names find nothing.
 */
package info.dravedor.got.datadictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dravedor.erp.framework.exception.ERPException;

import java.util.Collection;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

class MemoryDatadictionaryTest {

	@Test
	void loadsDocumentsAndLooksThemUp() {
		MemoryDatadictionary dictionary = new MemoryDatadictionary();
		dictionary.addEnumDocuments("<enum id=\"e1\" name=\"Status\"/>");
		// addDataTypeDocuments takes several strings in one call and keeps both, hence the count
		// of 2 asserted below.
		dictionary.addDataTypeDocuments("<dataType id=\"d1\" name=\"Money\"/>", "<dataType id=\"d2\" name=\"Code\"/>");
		dictionary.addTableDocuments("<table id=\"t1\" name=\"sales_order\"/>");

		assertEquals("e1", dictionary.getEnumElement("Status").attributeValue("id"));
		assertEquals("d2", dictionary.getDataTypeElement("Code").attributeValue("id"));
		assertEquals("Money", dictionary.getDataTypeElementById("d1").attributeValue("name"));
		assertEquals("t1", dictionary.getTableElement("sales_order").attributeValue("id"));
		assertEquals(2, dictionary.getDataTypeElements().size());
		Collection<Element> tables = dictionary.getTableElements();
		// addTableDocument takes an Element that is already built, not XML text.
		dictionary.addTableDocument(DocumentHelper.createElement("table").addAttribute("id", "t2").addAttribute("name", "invoice"));
		// The collection fetched when only sales_order was held now reports 2, so getTableElements
		// follows later additions instead of copying.
		assertEquals(2, tables.size());
		assertEquals("t2", dictionary.getTableElement("invoice").attributeValue("id"));
		// An unknown name gives null rather than an exception.
		assertNull(dictionary.getTableElement("missing"));
	}

	@Test
	void rejectsBadDocumentsAndBlankNames() {
		MemoryDatadictionary dictionary = new MemoryDatadictionary();
		// Unparseable text is wrapped in ERPException, and the message quotes the offending text.
		ERPException unparsed = assertThrows(ERPException.class, () -> dictionary.addTableDocuments("<table id="));
		assertTrue(unparsed.getMessage().contains("<table id="));
		// A document without an id attribute is also rejected, again quoting its text.
		ERPException noId = assertThrows(ERPException.class, () -> dictionary.addEnumDocuments("<enum name=\"Status\"/>"));
		assertTrue(noId.getMessage().contains("<enum name=\"Status\"/>"));

		// Blank, empty and null names all return null instead of throwing.
		assertNull(dictionary.getTableElement(" "));
		assertNull(dictionary.getDataTypeElement(""));
		assertNull(dictionary.getEnumElement(null));
	}
}
