/*
 * Supplies NotificationBuilder by handing the provided DLApplication to
 * ApplicationModule.provideNotificationBuilder. A component can also call the static method
 * directly.
 */
package di;

import app.util.NotificationBuilder;
import com.brasaRix.DLApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationBuilderProvider implements Factory<NotificationBuilder> {
    private final ApplicationModule module;
    private final Provider<DLApplication> applicationProvider;

    public NotificationBuilderProvider(ApplicationModule module, Provider<DLApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public NotificationBuilder get() {
        // The DLApplication is taken from its provider on each get(), and the module decides
        // whether the builder it returns is new or shared.
        return provideNotificationBuilder(module, applicationProvider.get());
    }

    public static NotificationBuilderProvider create(ApplicationModule module, Provider<DLApplication> applicationProvider) {
        return new NotificationBuilderProvider(module, applicationProvider);
    }

    public static NotificationBuilder provideNotificationBuilder(ApplicationModule instance, DLApplication application) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationBuilder(application));
    }
}
