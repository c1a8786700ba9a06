/*
 * Dagger factory for AdHostDao. Each get() pulls the database from its provider and asks
 * DatabaseModule for the DAO, with no caching of its own. The static provideAdHostDao lets callers
 * use the module without a factory instance. checkNotNullFromProvides throws if the module returns
 * null.
 */
package di;

import app.data.AdHostDao;
import com.brasaRix.data.local.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdHostDaoProvider implements Factory<AdHostDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public AdHostDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public AdHostDao get() {
        return provideAdHostDao(module, appDatabaseProvider.get());
    }

    public static AdHostDaoProvider create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new AdHostDaoProvider(module, appDatabaseProvider);
    }

    public static AdHostDao provideAdHostDao(DatabaseModule instance, AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdHostDao(appDatabase));
    }
}
