package app.rx.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.operators.QueueFuseable;

// State values: 2 terminated, 4 disposed, 8 fused and empty, 16 fused with a value, 32 fused and consumed.
public class FuseableObserver<T> extends BaseQueueSubscription<T> {
    protected final Observer<? super T> downstream;
    protected T item;
    public FuseableObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        item = null;
    }

    public final void emit(T v) {
        int s = get();
        // 0x36 is 2, 4, 16 and 32 combined: once the observer is terminated, disposed, or holding
        // or past a fused value, further emits are dropped.
        if ((s & 0x36) != 0) {
            return;
        }
        Observer<? super T> observer = downstream;
        // In fused mode the value is parked in item and null is passed on in its place, to be
        // taken later through poll.
        if (s == 8) {
            item = v;
            lazySet(16);
            v = null;
        } else {
            lazySet(2);
        }
        observer.onNext(v);
        // Skips the final downstream call if disposal happened during the first one.
        if (get() != 4) {
            observer.onComplete();
        }
    }

    @Override
    public void dispose() {
        set(4);
        item = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final boolean isEmpty() {
        // Reports a value only while one is parked (state 16).
        return get() != 16;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only the ASYNC mode is accepted. It arms fused delivery (state 8) and reports ASYNC
        // back; otherwise NONE means no fusion.
        if ((mode & QueueFuseable.ASYNC) != 0) {
            lazySet(8);
            return QueueFuseable.ASYNC;
        }
        return QueueFuseable.NONE;
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            T v = item;
            item = null;
            lazySet(32);
            return v;
        }
        return null;
    }
}
