package info.dravedor.got.jdbc;

/**
 * Declares the JDBCExecuter interface in the jdbc package; it has no methods.
 */
public interface JDBCExecuter {
}
