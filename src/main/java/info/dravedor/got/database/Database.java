/*
 * Declares the operations a database connection offers beyond reading, JDBC execution and
 * transactions: creating, dropping, renaming and changing databases, tables, columns and indexes,
 * synchronizing a Table, column statistics and data-type mapping. Column operations take either a
 * TableField or a TableField.ArrayItem. Only getDBIndexName and isIdentifierCS carry code, as
 * default methods that implementations may override.
 */
package info.dravedor.got.database;

import info.dravedor.got.GOTDataType;
import info.dravedor.got.Reader;
import info.dravedor.got.Table;
import info.dravedor.got.TableField;
import info.dravedor.got.TableIndex;
import info.dravedor.got.jdbc.JDBCExecuter;
import info.dravedor.got.jdbc.JDBCTransaction;

public interface Database extends Reader, JDBCExecuter, JDBCTransaction {

	DatabaseType getDatabaseType();

	boolean exitDatabase(String databaseName);

	boolean exitColumn(String tableName, String columnName);

	boolean exitIndex(String tableName, String indexName);

	String getDatabaseName();

	void createDatabase(String databaseName);

	void createTable(Table table);

	void createColumn(TableField field, TableField afterField);

	void createColumn(TableField.ArrayItem field, TableField afterField);

	void createColumn(TableField.ArrayItem field, TableField.ArrayItem afterField);

	void createIndex(TableIndex index);

	void dropTable(String tableName);

	void dropColumn(TableField field);

	void dropColumn(TableField.ArrayItem field);

	void dropColumn(String tableName, String columnName);

	void dropIndex(TableIndex index);

	void dropIndex(String tableName, String indexName);

	void renameTable(String oldTableName, String newTableName);

	void renameColumn(TableField field, String newName);

	void renameColumn(TableField.ArrayItem field, String tableName, String newName);

	void changeColumn(TableField field);

	void changeColumn(TableField.ArrayItem field);

	void synchronizeTable(Table table);

	void synchronizeColumnOrder(Table table);

	int maximumLength(String tableName, String columnName);

	int maximumScale(String tableName, String columnName);

	boolean isUniqueColumn(String table, String[] lowerCaseColumn);

	int getRowCount(String tableName);

	int queryColumnDataNullCount(String tableName, String columnName);

	GOTDataType getGOTDataType(String dataType);

	String getColumnDataType(TableField field, TableField.ArrayItem arrayItem);

	/**
	 * Redeclared without a throws clause, so callers of Database.close() need not handle a checked
	 * exception.
	 */
	@Override
	void close();

	DatabaseConfig getDatabaseConfig();

	default String getDBIndexName(String tableId, String tableName, String indexId, String indexName) {

		// A dotted name is split at its last dot: for "a.b.idx" the prefix "a.b" becomes "a_b" and
		// the result is "a_b$idx". A name without a dot is returned unchanged, and a null
		// indexName throws NullPointerException here.
		if (indexName.contains(".")) {
			String fullName = indexName.substring(0, indexName.lastIndexOf("."));
			return fullName.replace(".", "_") + "$" + indexName.substring(indexName.lastIndexOf(".") + 1);
		}

		return indexName;
	}

	/**
	 * 标识符是否大小写敏感
	 * @return
	 */
	default boolean isIdentifierCS(){
		// The default answer is true; an implementation changes it only by overriding this method.
		return true;
	}
}
