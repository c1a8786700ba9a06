/*
 * Supplies ProgressInfoDao: the AppDatabase comes from its provider and
 * DatabaseModule.provideProgressInfoDao returns the DAO. create and the static method serve a
 * component that builds the graph.
 */
package di;

import app.data.ProgressInfoDao;
import com.brasaRix.data.local.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressInfoDaoProvider implements Factory<ProgressInfoDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public ProgressInfoDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProgressInfoDao get() {
        // Nothing is cached: each get() asks the database provider and the module again.
        return provideProgressInfoDao(module, appDatabaseProvider.get());
    }

    public static ProgressInfoDaoProvider create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new ProgressInfoDaoProvider(module, appDatabaseProvider);
    }

    public static ProgressInfoDao provideProgressInfoDao(DatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProgressInfoDao(appDatabase));
    }
}
