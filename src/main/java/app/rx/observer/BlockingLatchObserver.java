package app.rx.observer;

import java.util.concurrent.CountDownLatch;

import ke.d_2;
import ke.e_2;

import vd.i_2;
import vd.r_2;

import wd.c_2;

/**
 * Uses the same latch scheme as the single observer, but nothing is disposed when a value arrives,
 * and a later value overwrites an earlier one.
 */
public final class BlockingLatchObserver<T> extends CountDownLatch implements r_2<T>, i_2<T> {
    Throwable error;
    c_2 upstream;
    volatile boolean cancelled;
    T value;

    public BlockingLatchObserver() {
        super(1);
    }

    @Override
    public void a() {
        countDown();
    }

    @Override
    public void b(T t) {
        // The latch opens on the first signal, so blockingGet returns whichever value is stored
        // when it reads.
        this.value = t;
        countDown();
    }

    @Override
    public void c(c_2 d) {
        this.upstream = d;
        if (cancelled) {
            d.e();
        }
    }

    public T blockingGet() {
        if (getCount() != 0) {
            try {
                d_2.a();
                await();
            } catch (InterruptedException ex) {
                cancel();
                throw e_2.f(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw e_2.f(ex);
        }
        return value;
    }

    void cancel() {
        this.cancelled = true;
        c_2 d = this.upstream;
        if (d != null) {
            d.e();
        }
    }

    @Override
    public void onError(Throwable t) {
        // The error is stored before countDown, so the waiter sees it after await returns.
        this.error = t;
        countDown();
    }
}
