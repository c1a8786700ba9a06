/*
 * Supplies IntentUtil from ApplicationModule, with no other dependency, through get() or the
 * static provideIntentUtil.
 */
package di;

import app.util.IntentUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntentUtilProvider implements Factory<IntentUtil> {
    private final ApplicationModule module;

    public IntentUtilProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IntentUtil get() {
        return provideIntentUtil(module);
    }

    public static IntentUtilProvider create(ApplicationModule module) {
        return new IntentUtilProvider(module);
    }

    public static IntentUtil provideIntentUtil(ApplicationModule instance) {
        // A null from the module throws NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideIntentUtil());
    }
}
