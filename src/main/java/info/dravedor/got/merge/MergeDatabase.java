package info.dravedor.got.merge;

import info.dravedor.got.Table;
import info.dravedor.got.database.Database;
import info.dravedor.got.datadictionary.Datadictionary;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * MergeDatabase：合并数据字典接口（实现由特定的数据库完成）
 *
 */
public interface MergeDatabase {

	/**
	 * validateGotDatabase：校验源数据源
	 *
	 * @param sourceDatadictionary
	 * @param sourceDatabase
	 * @param progressMonitor
	 */
	void validateGotDatabase(Datadictionary sourceDatadictionary, Database sourceDatabase, ProgressMonitor progressMonitor);

	/**
	 * syncDatabaseTable：增量同步表的数据库对象（表、表的字段、表的数组字段、表的索引）
	 *
	 * @param table
	 * @param database
	 */
	void syncDatabaseTable(Table table, Database database);

	/**
	 * validateDatabaseData：校验数据
	 *
	 * @param sourceDatadictionary
	 * @param targetDatadictionary
	 * @param targetDatabase
	 * @param progressMonitor
	 */
	void validateDatabaseData(Datadictionary sourceDatadictionary, Datadictionary targetDatadictionary, Database targetDatabase, ProgressMonitor progressMonitor);

	/**
	 * compareGotDatabase：数据库对比，只作对比，不做修改
	 *
	 * @param sourceDatadictionary
	 * @param targetDatadictionary
	 * @param progressMonitor
	 */
	void compareGotDatabase(Datadictionary sourceDatadictionary, Datadictionary targetDatadictionary, ProgressMonitor progressMonitor);

	/**
	 * modifyDatabase：修改数据库
	 *
	 * @param tables
	 * @param sourceDatadictionary
	 * @param targetDatadictionary
	 * @param targetDatabase
	 */
	default void modifyDatabase(Collection<String> tables, Datadictionary sourceDatadictionary, Datadictionary targetDatadictionary, Database targetDatabase, ProgressMonitor progressMonitor) {
		// Passes an immutable empty list, so no MergeDBData hooks take part, and implementations
		// must not add to the list.
		modifyDatabase(tables, sourceDatadictionary, targetDatadictionary, targetDatabase, Collections.emptyList(), progressMonitor);
	}

	/**
	 * modifyDatabase：修改数据库
	 *
	 * @param tables
	 * @param sourceDatadictionary
	 * @param targetDatadictionary
	 * @param targetDatabase
	 */
	void modifyDatabase(Collection<String> tables, Datadictionary sourceDatadictionary, Datadictionary targetDatadictionary, Database targetDatabase, List<MergeDBData> mergeDBDataList, ProgressMonitor progressMonitor);
}
