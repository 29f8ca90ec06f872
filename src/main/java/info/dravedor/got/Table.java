/*
 * Declares the Table class in the info.dravedor.got package; it has no members.
 */
package info.dravedor.got;

public class Table {
}
