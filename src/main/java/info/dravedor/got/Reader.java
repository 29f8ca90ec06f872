package info.dravedor.got;

/**
 * Reader：可关闭的读取接口
 *
 */
public interface Reader extends AutoCloseable {
}
