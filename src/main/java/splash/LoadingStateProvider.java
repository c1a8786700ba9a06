/*
 * Dagger factory for LoadingState: create() returns one shared factory, while get() and
 * newInstance() construct a fresh view model on each call.
 */
package splash;

import dagger.internal.Factory;

public final class LoadingStateProvider implements Factory<LoadingState> {
    private static final LoadingStateProvider INSTANCE = new LoadingStateProvider();

    @Override
    public LoadingState get() {
        return newInstance();
    }

    public static LoadingStateProvider create() {
        return INSTANCE;
    }

    public static LoadingState newInstance() {
        return new LoadingState();
    }
}
