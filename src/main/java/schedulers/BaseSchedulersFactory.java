/*
 * Dagger factory for BaseSchedulers: create() always returns the one shared factory, but get() and
 * newInstance() build a new BaseSchedulers on every call.
 */
package schedulers;

import dagger.internal.Factory;

public final class BaseSchedulersFactory implements Factory<BaseSchedulers> {
    private static final BaseSchedulersFactory INSTANCE = new BaseSchedulersFactory();

    @Override
    public BaseSchedulers get() {
        return newInstance();
    }

    public static BaseSchedulersFactory create() {
        return INSTANCE;
    }

    public static BaseSchedulers newInstance() {
        return new BaseSchedulers();
    }
}
