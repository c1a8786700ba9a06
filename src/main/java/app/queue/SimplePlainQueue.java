/*
 * A subtype of SimpleQueue, so code can name this variant by type.
 */
package app.queue;

public interface SimplePlainQueue<T> extends SimpleQueue<T> {
    /**
     * Redeclares poll from SimpleQueue and adds no other methods.
     */
    @Override
    T poll();
}
