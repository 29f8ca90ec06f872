/*
 * Declares lookups that return dom4j Elements from a data dictionary: a table, data type or enum
 * by name, a data type by id, and all table elements at once.
 */
package info.dravedor.got.datadictionary;

import java.util.Collection;

import org.dom4j.Element;

/**
 * Datadictionary：数据字典接口（枚举、数据类型、表的定义）
 *
 */
public interface Datadictionary {

	Element getTableElement(String tableName);

	Collection<Element> getTableElements();

	Element getDataTypeElement(String dataTypeName);

	Element getDataTypeElementById(String dataTypeId);

	Element getEnumElement(String enumName);
}
