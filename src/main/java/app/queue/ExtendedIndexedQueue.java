package app.queue;

/**
 * An IndexedQueue also typed as sh.c_2, with no members added.
 */
public interface ExtendedIndexedQueue<T> extends IndexedQueue<T>, sh.c_2 {
}
