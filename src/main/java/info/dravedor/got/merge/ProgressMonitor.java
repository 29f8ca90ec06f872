package info.dravedor.got.merge;

/**
 * Declares ProgressMonitor with no methods, so an anonymous class with an empty body can implement
 * it.
 */
public interface ProgressMonitor {
}
