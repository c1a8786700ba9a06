package app.queue;

public interface IndexedQueue<T> extends SimpleQueue<T> {
    /**
     * Maps an index to the next one; implementations define the rule.
     */
    int nextIndex(int index);

}
