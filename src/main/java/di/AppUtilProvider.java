/*
 * Dagger factory for AppUtil with no dependencies. Every get() goes through ApplicationModule,
 * which returns a new AppUtil each time, and a null result throws.
 */
package di;

import app.util.AppUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUtilProvider implements Factory<AppUtil> {
    private final ApplicationModule module;

    public AppUtilProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AppUtil get() {
        return provideAppUtil(module);
    }

    public static AppUtilProvider create(ApplicationModule module) {
        return new AppUtilProvider(module);
    }

    public static AppUtil provideAppUtil(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppUtil());
    }
}
