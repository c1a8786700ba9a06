/*
 * Gives queue-fusion handles an atomic integer to hold their state, and makes offer throw
 * UnsupportedOperationException because items never enter through it.
 */
package app.rx.observer;

import app.queue.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseQueueSubscription<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
