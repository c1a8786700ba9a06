package app.rx.observer;

import java.util.concurrent.CountDownLatch;

import ke.d_2;
import ke.e_2;

import vd.o_2;

import wd.c_2;

/**
 * A latch of one: blockingGet waits until a value, an error or completion counts it down.
 */
public abstract class BlockingSingleObserverBase<T> extends CountDownLatch implements o_2<T>, c_2 {
    Throwable error;
    c_2 upstream;
    volatile boolean cancelled;
    T value;

    public BlockingSingleObserverBase() {
        super(1);
    }

    @Override
    public final void a() {
        countDown();
    }

    @Override
    public final void c(c_2 d) {
        this.upstream = d;
        // Disposal can happen before the upstream arrives, and this flag makes a late upstream get
        // disposed at once.
        if (cancelled) {
            d.e();
        }
    }

    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                d_2.a();
                await();
            } catch (InterruptedException ex) {
                // An interrupted wait disposes the upstream before rethrowing, so the source does
                // not keep running.
                e();
                throw e_2.f(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw e_2.f(ex);
        }
        // Completion without a value returns null.
        return value;
    }

    @Override
    public final void e() {
        this.cancelled = true;
        c_2 d = this.upstream;
        if (d != null) {
            d.e();
        }
    }

    @Override
    public final boolean i() {
        return cancelled;
    }
}
