/*
 * Lets a thread wait for one Single or Maybe result. Each terminal callback stores its outcome and
 * releases a one-count latch. blockingGet waits on that latch, then rethrows a stored error or
 * returns the value, which stays null after an empty completion.
 */
package app.rx.observer;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public final class BlockingLatchObserver<T> extends CountDownLatch implements SingleObserver<T>, MaybeObserver<T> {
    Throwable error;
    Disposable upstream;
    volatile boolean cancelled;
    T value;

    public BlockingLatchObserver() {
        super(1);
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onSuccess(T t) {
        this.value = t;
        countDown();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        // If cancel ran before subscription, the handle arrives after cancellation and is disposed
        // at once.
        if (cancelled) {
            d.dispose();
        }
    }

    public T blockingGet() {
        // A zero count means a signal already arrived, so the wait and its thread check are
        // skipped.
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // Interruption disposes the upstream before the exception is rethrown wrapped.
                cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    void cancel() {
        this.cancelled = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public void onError(Throwable t) {
        this.error = t;
        countDown();
    }
}
