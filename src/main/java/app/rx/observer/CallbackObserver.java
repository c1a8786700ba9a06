package app.rx.observer;

import java.util.concurrent.atomic.AtomicReference;

import vd.o_2;

import wd.c_2;

/**
 * The reference holds the upstream handle. Storing zd.a_2.DISPOSED marks the observer finished,
 * and every later callback is then ignored.
 */
public final class CallbackObserver<T> extends AtomicReference<c_2> implements o_2<T>, c_2 {
    final yd.d_2<? super T> onNextConsumer;
    final yd.d_2<? super Throwable> onErrorConsumer;
    final yd.a_2 onCompleteAction;
    final yd.d_2<? super c_2> onSubscribeConsumer;

    public CallbackObserver(yd.d_2<? super T> onNextConsumer, yd.d_2<? super Throwable> onErrorConsumer,
                              yd.a_2 onCompleteAction, yd.d_2<? super c_2> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void a() {
        if (!i()) {
            // The state is marked finished before the action runs, so a reentrant call is ignored
            // and a failure here cannot reach onErrorConsumer.
            lazySet(zd.a_2.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                xd.b_2.b(ex);
                ne.a_2.s(ex);
            }
        }
    }

    @Override
    public void b(T t) {
        if (!i()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                // A throwing value consumer routes the exception to onError, which finishes the
                // state so later values are dropped.
                xd.b_2.b(ex);
                get().e();
                onError(ex);
            }
        }
    }

    @Override
    public void c(c_2 d) {
        if (zd.a_2.r(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                xd.b_2.b(ex);
                d.e();
                // A throwing onSubscribeConsumer ends the subscription through onError before any
                // value arrives.
                onError(ex);
            }
        }
    }

    @Override
    public void e() {
        zd.a_2.j(this);
    }

    @Override
    public boolean i() {
        return get() == zd.a_2.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        if (!i()) {
            // Only the first terminal signal reaches onErrorConsumer; errors arriving after that
            // go to ne.a_2.s instead.
            lazySet(zd.a_2.DISPOSED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                xd.b_2.b(ex);
                // A failure inside the consumer is passed on together with the original error.
                ne.a_2.s(new xd.a_2(t, ex));
            }
        } else {
            ne.a_2.s(t);
        }
    }
}
