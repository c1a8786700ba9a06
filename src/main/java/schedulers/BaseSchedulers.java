/*
 * Hands out RxJava schedulers: io() returns the shared Schedulers.io() pool, and ui() and main()
 * return the same Android main-thread scheduler, so the two are interchangeable.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The schedulers the app's streams run on: io() for work, ui()/main() for the main thread. */
public class BaseSchedulers {
    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
