/*
 * A minimal queue: offer, poll, emptiness test and clear.
 */
package app.queue;

public interface SimpleQueue<T> {
    boolean offer(T item);

    T poll();

    boolean isEmpty();

    void clear();

}
