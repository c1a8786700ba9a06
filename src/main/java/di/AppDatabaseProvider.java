/*
 * Dagger factory for AppDatabase. Each get() takes the application from its provider and has
 * DatabaseModule build a database, which happens anew on every call. Whether one database is
 * shared depends on how this factory is wrapped. checkNotNullFromProvides rejects a null result.
 */
package di;

import com.brasaRix.DLApplication;
import com.brasaRix.data.local.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory<AppDatabase> {
    private final DatabaseModule module;
    private final Provider<DLApplication> applicationProvider;

    public AppDatabaseProvider(DatabaseModule module, Provider<DLApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        return provideAppDatabase(module, applicationProvider.get());
    }

    public static AppDatabaseProvider create(DatabaseModule module, Provider<DLApplication> applicationProvider) {
        return new AppDatabaseProvider(module, applicationProvider);
    }

    public static AppDatabase provideAppDatabase(DatabaseModule instance, DLApplication application) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(application));
    }
}
