package app.rx.observer;

import app.queue.DownloadQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The inherited integer holds subclass state. Values never enter through offer, which always
 * throws.
 */
public abstract class BaseQueueSubscription<T> extends AtomicInteger implements DownloadQueue<T> {
    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
