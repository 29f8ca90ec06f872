/*
 * Declares TableField with a nested static ArrayItem class; neither class declares members.
 */
package info.dravedor.got;

public class TableField {

	public static class ArrayItem {
	}
}
