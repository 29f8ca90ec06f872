package info.dravedor.got.merge;

import info.dravedor.got.database.Database;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * MergeDBData：合并数据库实现抽象类
 *
 */
public abstract class MergeDBData {

	/**
	 * Keys take the form "<layer>.source.version".
	 */
	private Map<String, String> versionMap = new HashMap<>();

	/**
	 * beforeModifySchema：在合并数据字典之前执行
	 *
	 * @param database
	 */
	protected abstract void beforeModifySchema(Database database);

	/**
	 * afterModifySchema：在合并数据字典之后执行（通过beforeModifySchema方法预处理的数据库必须通过此方法恢复数据库至之前的状态）
	 *
	 * @param database
	 */
	protected abstract void afterModifySchema(Database database);

	/**
	 * getLayerSourceVersion：通过数据库连接名称获取对应的源数据库版本号
	 *
	 * @param layer
	 * @return
	 */
	protected final String getLayerSourceVersion(String layer) {
		// Returns null when no version is recorded for the layer.
		return versionMap.get(String.format("%s.source.version", layer));
	}

	/**
	 * setLayerSourceVersion：记录数据库连接名称对应的源数据库版本号（由执行合并的调用方设置）
	 *
	 * @param layer
	 * @param version
	 */
	public final void setLayerSourceVersion(String layer, String version) {
		versionMap.put(String.format("%s.source.version", layer), version);
	}

	/**
	 * versionCompare：版本比较
	 * 0：version1 == version2
	 * 1：version1 >  version2
	 * -1：version1 < version2
	 *
	 * @param version1
	 * @param version2
	 * @return
	 */
	protected static int versionCompare(String version1, String version2) {
		// A blank version orders below any non-blank one, and two blanks are equal.
		if (StringUtils.isBlank(version1) && StringUtils.isBlank(version2))
			return 0;
		if (StringUtils.isBlank(version1) && StringUtils.isNotBlank(version2))
			return -1;
		if (StringUtils.isNotBlank(version1) && StringUtils.isBlank(version2))
			return 1;

		// Three non-negative integers without leading zeros, optionally followed by ".BetaN", such
		// as "1.2.3" or "1.2.3.Beta4". Input is trimmed first.
		final String versionRegex = "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(\\.Beta\\d+)?$";

		if (!version1.trim().matches(versionRegex))
			throw new IllegalArgumentException(String.format("版本号格式错误：%s", version1));
		if (!version2.trim().matches(versionRegex))
			throw new IllegalArgumentException(String.format("版本号格式错误：%s", version2));

		String[] v1Segments = version1.trim().split("\\.");
		String[] v2Segments = version2.trim().split("\\.");

		// 比较主版本号、次版本号、修订号
		for (int i = 0; i < 3; i++) {
			// Segments are compared as numbers, so "1.10.0" is greater than "1.9.0". A segment
			// beyond int range throws NumberFormatException.
			if (Integer.parseInt(v1Segments[i]) - Integer.parseInt(v2Segments[i]) != 0)
				return Integer.parseInt(v1Segments[i]) - Integer.parseInt(v2Segments[i]) > 0 ? 1 : -1;
		}

		// 比较Beta版本号（带Beta版本号的低于不带的）
		if (v1Segments.length != v2Segments.length)
			return v1Segments.length - v2Segments.length > 0 ? -1 : 1;
		// Here both versions carry Beta or neither does; equal releases are 0. substring(4) strips
		// "Beta", so "Beta2" is less than "Beta10".
		if (v1Segments.length == 3)
			return 0;
		return Integer.valueOf(v1Segments[3].substring(4)).compareTo(Integer.valueOf(v2Segments[3].substring(4)));
	}
}
