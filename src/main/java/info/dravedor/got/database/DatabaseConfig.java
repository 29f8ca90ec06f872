package info.dravedor.got.database;

/**
 * Declares the DatabaseConfig class in the database package; it has no members.
 */
public class DatabaseConfig {
}
