package info.dravedor.got;

/**
 * Declares the TableIndex class in the info.dravedor.got package; it has no members.
 */
public class TableIndex {
}
