/*
 * A SimpleQueue that can also agree on a fusion mode with its caller.
 */
package app.queue;

public interface QueueFuseable<T> extends SimpleQueue<T> {
    /**
     * Asks for a fusion mode and returns the mode that was set up; implementations define which
     * modes they accept.
     */
    int requestFusion(int mode);

}
