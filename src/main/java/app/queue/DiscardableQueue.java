package app.queue;

/**
 * Adds removal of one given item, reporting the result as a boolean.
 */
public interface DiscardableQueue<T> extends vd.g_2<T> {
    boolean discard(T item);
}
