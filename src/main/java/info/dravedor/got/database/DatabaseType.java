/*
 * Lists the five database kinds a Database reports through getDatabaseType.
 */
package info.dravedor.got.database;

public enum DatabaseType {
	MySQL, PostgreSQL, SQLServer, KingBase, DM
}
