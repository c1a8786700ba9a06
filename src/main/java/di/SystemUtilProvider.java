/*
 * Supplies SystemUtil from ApplicationModule, with no other dependency, through get() or the
 * static provideSystemUtil.
 */
package di;

import app.util.SystemUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemUtilProvider implements Factory<SystemUtil> {
    private final ApplicationModule module;

    public SystemUtilProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SystemUtil get() {
        return provideSystemUtil(module);
    }

    public static SystemUtilProvider create(ApplicationModule module) {
        return new SystemUtilProvider(module);
    }

    public static SystemUtil provideSystemUtil(ApplicationModule instance) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideSystemUtil());
    }
}
