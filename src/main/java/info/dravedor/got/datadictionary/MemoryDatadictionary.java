/*
 * Keeps parsed XML definitions of enums, data types and tables in three in-memory maps, each keyed
 * by the root element's id attribute. The plural add methods parse document strings in parallel
 * with FileUtils.parseDocument, detach each root element and store it; the singular ones store an
 * element already built. Name lookups scan a map's values for an exact name attribute match, while
 * data types can also be fetched directly by id. Adding a second element with an id already
 * present replaces the first.
 */
package info.dravedor.got.datadictionary;

import dravedor.erp.framework.exception.ERPException;

import info.dravedor.got.utils.FileUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;

public class MemoryDatadictionary extends AbstractDatadictionary {

	/**
	 * Concurrent maps let the parallel streams in the add methods put entries at the same time;
	 * they also reject null keys, so an element without an id attribute fails with
	 * NullPointerException.
	 */
	private Map<String, Element> enumElements = new ConcurrentHashMap<>();
	private Map<String, Element> dataTypeElements = new ConcurrentHashMap<>();
	private Map<String, Element> tableElements = new ConcurrentHashMap<>();

	@Override
	public Element getTableElement(String tableName) {
		if (StringUtils.isBlank(tableName))
			return null;

		// Linear scan; if several elements share a name, which one is returned follows the map's
		// unspecified iteration order.
		return tableElements.values().stream()
				.filter(ele -> tableName.equals(ele.attributeValue("name"))).findFirst().orElse(null);
	}

	@Override
	public Collection<Element> getTableElements() {
		// Returns the live values view, unlike the read-only wrapper from getDataTypeElements.
		return tableElements.values();
	}

	public Collection<Element> getDataTypeElements() {
		return Collections.unmodifiableCollection(dataTypeElements.values());
	}

	@Override
	public Element getDataTypeElement(String dataTypeName) {
		if (StringUtils.isBlank(dataTypeName))
			return null;

		return dataTypeElements.values().stream()
				.filter(ele -> dataTypeName.equals(ele.attributeValue("name"))).findFirst().orElse(null);
	}
	
	@Override
	public Element getDataTypeElementById(String dataTypeId){
		return dataTypeElements.get(dataTypeId);
	}

	@Override
	public Element getEnumElement(String enumName) {
		if (StringUtils.isBlank(enumName))
			return null;

		return enumElements.values().stream()
				.filter(ele -> enumName.equals(ele.attributeValue("name"))).findFirst().orElse(null);
	}

	public void addEnumDocuments(String... entityDocuments) {
		if (entityDocuments == null || entityDocuments.length <= 0)
			return;

		// If any document fails, the wrapped ERPException ends the stream, yet documents already
		// processed stay in the map.
		Arrays.stream(entityDocuments).parallel().forEach(entityDocument -> {
			try {
				Document document = FileUtils.parseDocument(entityDocument);
				// Detaching separates the root from its parsed Document before it is kept.
				Element entityElement = (Element) document.getRootElement().detach();
				enumElements.put(entityElement.attributeValue("id"), entityElement);
			} catch (Exception e) {
				throw new ERPException("解析实体XML错误：" + entityDocument, e);
			}
		});
	}

	public void addEnumDocument(Element entityElement) {
		enumElements.put(entityElement.attributeValue("id"), entityElement);
	}

	public void addDataTypeDocuments(String... entityDocuments) {
		if (entityDocuments == null || entityDocuments.length <= 0)
			return;

		Arrays.stream(entityDocuments).parallel().forEach(entityDocument -> {
			try {
				Document document = FileUtils.parseDocument(entityDocument);
				Element entityElement = (Element) document.getRootElement().detach();
				dataTypeElements.put(entityElement.attributeValue("id"), entityElement);
			} catch (Exception e) {
				throw new ERPException("解析实体XML错误：" + entityDocument, e);
			}
		});
	}

	public void addDataTypeDocument(Element entityElement) {
		dataTypeElements.put(entityElement.attributeValue("id"), entityElement);
	}

	public void addTableDocuments(String... entityDocuments) {
		if (entityDocuments == null || entityDocuments.length <= 0)
			return;

		Arrays.stream(entityDocuments).parallel().forEach(entityDocument -> {
			try {
				Document document = FileUtils.parseDocument(entityDocument);
				Element entityElement = (Element) document.getRootElement().detach();
				tableElements.put(entityElement.attributeValue("id"), entityElement);
			} catch (Exception e) {
				throw new ERPException("解析实体XML错误：" + entityDocument, e);
			}
		});
	}

	public void addTableDocument(Element entityElement) {
		tableElements.put(entityElement.attributeValue("id"), entityElement);
	}
}
