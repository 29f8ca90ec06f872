package info.dravedor.got.datadictionary;

/**
 * AbstractDatadictionary：数据字典抽象类
 *
 */
public abstract class AbstractDatadictionary implements Datadictionary {
}
