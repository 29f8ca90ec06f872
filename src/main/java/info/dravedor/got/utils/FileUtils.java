/*
 * Turns XML text into a dom4j Document through DocumentHelper.parseText; malformed text raises
 * DocumentException, which the caller must handle.
 */
package info.dravedor.got.utils;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

/**
 * FileUtils：文件工具类
 *
 */
public class FileUtils {

	/**
	 * parseDocument：解析XML文本
	 *
	 * @param text
	 * @return
	 * @throws DocumentException
	 */
	public static Document parseDocument(String text) throws DocumentException {
		return DocumentHelper.parseText(text);
	}
}
