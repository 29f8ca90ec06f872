/*
 * Uses the library as a caller would. It fills a MemoryDatadictionary from XML strings and prints
 * the lookups, then runs Database's default naming methods through a proxy. Finally it drives
 * MergeDatabase through a proxy whose handler plays the merge: for each hook it records a source
 * version, then calls beforeModifySchema and afterModifySchema in that order.
 */
package info.dravedor.got.merge;

import info.dravedor.got.database.Database;
import info.dravedor.got.datadictionary.MemoryDatadictionary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Example：以调用方的身份使用本库（在合并包内，因为合并实现要调用钩子的beforeModifySchema/afterModifySchema）
 *
 */
public class Example {

	/**
	 * PrintingHook：调用方的合并钩子，打印记录的源版本号及其比较结果
	 *
	 */
	static class PrintingHook extends MergeDBData {

		@Override
		protected void beforeModifySchema(Database database) {
			// Reads back the version that the merge handler recorded for layer main just before
			// this call (1.9.0 here); versionCompare ranks 1.10.0 above 1.9.0, so parts compare as
			// numbers, not as text.
			String version = getLayerSourceVersion("main");
			System.out.println("before: source version of main = " + version + ", compared with 1.10.0 = " + versionCompare(version, "1.10.0"));
		}

		@Override
		protected void afterModifySchema(Database database) {
			System.out.println("after: schema modified");
		}
	}

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		MemoryDatadictionary dictionary = new MemoryDatadictionary();
		dictionary.addEnumDocuments("<enum id=\"e1\" name=\"Status\"/>");
		dictionary.addDataTypeDocuments("<dataType id=\"d1\" name=\"Money\"/>");
		dictionary.addTableDocuments("<table id=\"t1\" name=\"sales_order\"/>", "<table id=\"t2\" name=\"invoice\"/>");
		// Lookups return null for unknown names, so asXML would throw here; each name used was
		// added above.
		System.out.println("table sales_order: " + dictionary.getTableElement("sales_order").asXML());
		System.out.println("data type Money: " + dictionary.getDataTypeElement("Money").asXML());
		System.out.println("data type d1: " + dictionary.getDataTypeElementById("d1").asXML());
		System.out.println("enum Status: " + dictionary.getEnumElement("Status").asXML());
		System.out.println("tables: " + dictionary.getTableElements().size());

		// A caller's dialect is not written here: only the default methods run.
		Database database = (Database) Proxy.newProxyInstance(Database.class.getClassLoader(), new Class<?>[] { Database.class },
				(proxy, method, arguments) -> InvocationHandler.invokeDefault(proxy, method, arguments));
		// The default turns sales.order.idx into sales_order$idx and leaves order_idx unchanged.
		System.out.println("index sales.order.idx: " + database.getDBIndexName("t1", "sales_order", "i1", "sales.order.idx"));
		System.out.println("index order_idx: " + database.getDBIndexName("t1", "sales_order", "i2", "order_idx"));
		System.out.println("identifiers case-sensitive: " + database.isIdentifierCS());

		// The caller's merge: records the source version on each hook and runs it around the change.
		MergeDatabase merge = (MergeDatabase) Proxy.newProxyInstance(MergeDatabase.class.getClassLoader(), new Class<?>[] { MergeDatabase.class },
				(proxy, method, arguments) -> {
					// Default methods, including the five-argument modifyDatabase, run the
					// interface body; only the six-argument form reaches the code below.
					if (method.isDefault())
						return InvocationHandler.invokeDefault(proxy, method, arguments);
					// Index 4 holds the hook list in the order tables, source, target, database,
					// hooks, monitor.
					List<MergeDBData> hooks = (List<MergeDBData>) arguments[4];
					System.out.println("modifyDatabase " + arguments[0] + " with " + hooks.size() + " hook(s)");
					for (MergeDBData hook : hooks) {
						// The version must be set before beforeModifySchema, because the hook
						// reads it there.
						hook.setLayerSourceVersion("main", "1.9.0");
						hook.beforeModifySchema((Database) arguments[3]);
						hook.afterModifySchema((Database) arguments[3]);
					}
					return null;
				});
		// Prints "modifyDatabase [sales_order] with 1 hook(s)" and then the hook's before and
		// after lines; the monitor is null.
		merge.modifyDatabase(List.of("sales_order"), dictionary, dictionary, database, List.of(new PrintingHook()), null);
		// The five-argument default forwards with an empty hook list, so this call prints "with 0
		// hook(s)" and the loop does nothing.
		merge.modifyDatabase(List.of("invoice"), dictionary, dictionary, database, null);
	}
}
