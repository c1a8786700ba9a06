/*
 * Supplies ActivityHelper, which has no dependencies. create() always returns the one shared
 * factory, while get() and newInstance() build a new ActivityHelper on every call.
 */
package helper;

import dagger.internal.Factory;

public final class ActivityHelperFactory implements Factory<ActivityHelper> {
    private static final ActivityHelperFactory INSTANCE = new ActivityHelperFactory();

    @Override
    public ActivityHelper get() {
        return newInstance();
    }

    public static ActivityHelperFactory create() {
        return INSTANCE;
    }

    public static ActivityHelper newInstance() {
        return new ActivityHelper();
    }
}
