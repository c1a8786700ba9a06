package app.queue;

/**
 * An IndexedQueue also typed as Subscription, with no members added.
 */
public interface ExtendedIndexedQueue<T> extends IndexedQueue<T>, org.reactivestreams.Subscription {
}
