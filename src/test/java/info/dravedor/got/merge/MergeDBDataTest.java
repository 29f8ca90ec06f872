/*
 * Pins down MergeDBData's per-layer store of source versions and the ordering rules of its static
 * versionCompare. A subclass with empty schema callbacks is enough to reach both.
 */
package info.dravedor.got.merge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import info.dravedor.got.database.Database;

import org.junit.jupiter.api.Test;

class MergeDBDataTest {

	static class Hook extends MergeDBData {

		@Override
		protected void beforeModifySchema(Database database) {
		}

		@Override
		protected void afterModifySchema(Database database) {
		}
	}

	@Test
	void readsBackTheVersionRecordedForEachLayer() {
		Hook hook = new Hook();
		hook.setLayerSourceVersion("main", "1.2.3");
		hook.setLayerSourceVersion("report", "2.0.0.Beta1");

		assertEquals("1.2.3", hook.getLayerSourceVersion("main"));
		assertEquals("2.0.0.Beta1", hook.getLayerSourceVersion("report"));
		// A layer that was never set returns null.
		assertNull(hook.getLayerSourceVersion("archive"));
	}

	@Test
	void comparesVersionsByItsRules() {
		// Blank or null counts as no version: two such values are equal, and no version ranks
		// below any real one.
		assertEquals(0, MergeDBData.versionCompare(" ", null));
		assertEquals(-1, MergeDBData.versionCompare("", "0.0.1"));
		assertEquals(1, MergeDBData.versionCompare("0.0.1", null));

		// The second part compares numerically: 10 beats 9.
		assertEquals(1, MergeDBData.versionCompare("1.10.0", "1.9.0"));
		assertEquals(-1, MergeDBData.versionCompare("1.2.3", "1.2.4"));
		// A qualifier such as Beta4 ranks below the plain release with the same three numbers, and
		// Beta numbers compare numerically, so 10 is above 2.
		assertEquals(-1, MergeDBData.versionCompare("1.2.3.Beta4", "1.2.3"));
		assertEquals(1, MergeDBData.versionCompare("1.2.3", "1.2.3.Beta4"));
		assertEquals(1, MergeDBData.versionCompare("1.2.3.Beta10", "1.2.3.Beta2"));

		// Surrounding spaces are ignored.
		assertEquals(0, MergeDBData.versionCompare("1.2.3", " 1.2.3 "));
		assertEquals(0, MergeDBData.versionCompare("1.2.3.Beta2", "1.2.3.Beta2"));

		// Only two parts, or a part written as 02, throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> MergeDBData.versionCompare("1.2", "1.2.3"));
		assertThrows(IllegalArgumentException.class, () -> MergeDBData.versionCompare("1.2.3", "1.02.3"));
	}
}
