/*
 * Shows that the five-argument modifyDatabase is a default method. It forwards to the six-argument
 * form and inserts an empty, unmodifiable hook list just before the monitor.
 */
package info.dravedor.got.merge;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import info.dravedor.got.database.Database;
import info.dravedor.got.datadictionary.MemoryDatadictionary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.jupiter.api.Test;

class MergeDatabaseTest {

	@Test
	@SuppressWarnings("unchecked")
	void fiveArgumentFormRunsWithNoHooks() {
		// The one-slot array lets the lambda store the forwarded arguments, because captured
		// locals must be effectively final.
		Object[][] received = new Object[1][];
		MergeDatabase merge = (MergeDatabase) Proxy.newProxyInstance(MergeDatabase.class.getClassLoader(), new Class<?>[] { MergeDatabase.class },
				(proxy, method, arguments) -> {
					if (method.isDefault())
						return InvocationHandler.invokeDefault(proxy, method, arguments);
					received[0] = arguments;
					return null;
				});
		List<String> tables = List.of("sales_order");
		MemoryDatadictionary source = new MemoryDatadictionary();
		MemoryDatadictionary target = new MemoryDatadictionary();
		// This proxy returns null for every call; it is only passed along and compared by
		// identity.
		Database database = (Database) Proxy.newProxyInstance(Database.class.getClassLoader(), new Class<?>[] { Database.class }, (proxy, method, arguments) -> null);
		ProgressMonitor monitor = new ProgressMonitor() {
		};

		merge.modifyDatabase(tables, source, target, database, monitor);

		List<MergeDBData> hooks = (List<MergeDBData>) received[0][4];
		// The other five arguments arrive unchanged, and the hook list sits fifth.
		assertArrayEquals(new Object[] { tables, source, target, database, hooks, monitor }, received[0]);
		assertTrue(hooks.isEmpty());
		// The supplied hook list rejects additions.
		assertThrows(UnsupportedOperationException.class, () -> hooks.add(new MergeDBDataTest.Hook()));
	}
}
