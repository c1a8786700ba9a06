package app.queue;

/**
 * Adds removal of one given item, reporting the result as a boolean.
 */
public interface DiscardableQueue<T> extends io.reactivex.rxjava3.core.FlowableSubscriber<T> {
    boolean discard(T item);
}
