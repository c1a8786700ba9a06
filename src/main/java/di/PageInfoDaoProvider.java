/*
 * Supplies PageInfoDao: the AppDatabase comes from its provider and
 * DatabaseModule.providePageInfoDao turns it into the DAO. create and the static method are the
 * component's entry points.
 */
package di;

import app.data.PageInfoDao;
import com.brasaRix.data.local.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PageInfoDaoProvider implements Factory<PageInfoDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public PageInfoDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public PageInfoDao get() {
        // No DAO is cached here; every get() goes back to the database provider and the module.
        return providePageInfoDao(module, appDatabaseProvider.get());
    }

    public static PageInfoDaoProvider create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new PageInfoDaoProvider(module, appDatabaseProvider);
    }

    public static PageInfoDao providePageInfoDao(DatabaseModule instance, AppDatabase appDatabase) {
        // A null from the module fails with NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providePageInfoDao(appDatabase));
    }
}
