/*
 * Blocks a caller until an Observable signals. Subclasses decide what onNext and onError store,
 * while completion, cancellation and blockingGet are shared. The latch release makes the error and
 * value written before countDown visible to the waiting thread.
 */
package app.rx.observer;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BlockingSingleObserverBase<T> extends CountDownLatch implements Observer<T>, Disposable {
    Throwable error;
    Disposable upstream;
    volatile boolean cancelled;
    T value;

    public BlockingSingleObserverBase() {
        super(1);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // Covers dispose running before subscription, when upstream was still null.
        if (cancelled) {
            d.dispose();
        }
    }

    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // The interrupted wait cancels the upstream, so it stops emitting to a caller that
                // has left.
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable ex = error;
        // A stored error takes precedence over any value.
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }
}
