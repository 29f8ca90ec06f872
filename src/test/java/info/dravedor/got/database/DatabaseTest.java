/*
 * Checks Database's default methods with no dialect written: a proxy runs only the interface's
 * default bodies, and then the test asserts the index-name mapping and identifier case
 * sensitivity.
 */
package info.dravedor.got.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class DatabaseTest {

	@Test
	void defaultMethodsNameIndexesAndCase() {
		// invokeDefault runs each interface default body; the first three arguments are null
		// below, and the defaults still give these results.
		Database database = (Database) Proxy.newProxyInstance(Database.class.getClassLoader(), new Class<?>[] { Database.class },
				(proxy, method, arguments) -> InvocationHandler.invokeDefault(proxy, method, arguments));

		// A dotted name sales.order.idx becomes sales_order$idx, while a name without dots such as
		// order_idx comes back unchanged.
		assertEquals("sales_order$idx", database.getDBIndexName(null, null, null, "sales.order.idx"));
		assertEquals("order_idx", database.getDBIndexName(null, null, null, "order_idx"));
		assertTrue(database.isIdentifierCS());
	}
}
