/*
 * A LiveData that delivers each value set on it at most once: setValue raises a pending flag, and
 * each observer is wrapped so it passes a value on only if it clears that flag first. clear and
 * call both set null, which observers receive as a new event.
 */
package app.util;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final Companion Companion = new Companion();
    // Set when a new value arrives, cleared once it has been delivered
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final class Companion {
        private Companion() {
        }
    }

    private static final void dispatchIfPending(SingleLiveEvent singleLiveEvent, Observer observer, Object obj) {
        // compareAndSet lets only the first wrapper that runs deliver the value; other observers
        // of that value skip it.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, obj -> dispatchIfPending(this, observer, obj));
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    public final void clear() {
        setValue(null);
    }

    public final void call() {
        setValue(null);
    }
}
