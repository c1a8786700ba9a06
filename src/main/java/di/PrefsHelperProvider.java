/*
 * Supplies PrefsHelper by giving the provided DLApplication to
 * ApplicationModule.providePrefsHelper. Both get() and the static method end in that call.
 */
package di;

import app.util.PrefsHelper;
import com.brasaRix.DLApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsHelperProvider implements Factory<PrefsHelper> {
    private final ApplicationModule module;
    private final Provider<DLApplication> applicationProvider;

    public PrefsHelperProvider(ApplicationModule module, Provider<DLApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PrefsHelper get() {
        // The application is resolved from its provider per call; whether the helper is shared is
        // up to the module and the component's scoping.
        return providePrefsHelper(module, applicationProvider.get());
    }

    public static PrefsHelperProvider create(ApplicationModule module, Provider<DLApplication> applicationProvider) {
        return new PrefsHelperProvider(module, applicationProvider);
    }

    public static PrefsHelper providePrefsHelper(ApplicationModule instance, DLApplication application) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providePrefsHelper(application));
    }
}
