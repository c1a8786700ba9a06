/*
 * Routes Observable signals to four user callbacks and keeps the upstream handle in its own atomic
 * reference. A failure in the next or subscribe callback disposes the upstream and becomes an
 * error signal. Failures in the completion or error callbacks go to RxJavaPlugins.onError, since
 * no one is left to notify.
 */
package app.rx.observer;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The reference holds the upstream handle. Storing DisposableHelper.DISPOSED marks the observer finished,
 * and every later callback is then ignored.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    final Consumer<? super T> onNextConsumer;
    final Consumer<? super Throwable> onErrorConsumer;
    final Action onCompleteAction;
    final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer,
                              Action onCompleteAction, Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking the observer finished before running the action makes later onNext and
            // onComplete calls do nothing, even ones made from inside the action.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                // The reference is not yet DISPOSED here, so this reaches onErrorConsumer and then
                // blocks further items.
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores only the first handle; a second one is disposed instead and this callback
        // is skipped.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // The callback receives this observer rather than the raw upstream, so disposing
                // it also marks this observer finished.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                // The reference still holds the handle rather than DISPOSED, so onError passes the
                // failure to onErrorConsumer.
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        // DisposableHelper.dispose swaps in DISPOSED and disposes the handle it replaced.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Only the first terminal signal reaches onErrorConsumer; errors arriving after that
            // go to RxJavaPlugins.onError instead.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the callback's own failure are reported together.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }
}
