package info.dravedor.got;

/**
 * Data types returned by Database.getGOTDataType.
 */
public enum GOTDataType {
}
