/*
 * Supplies HistoryDao by passing the provided AppDatabase to DatabaseModule.provideHistoryDao.
 * create and the static provide method are the entry points a component uses.
 */
package di;

import app.data.HistoryDao;
import com.brasaRix.data.local.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryDaoProvider implements Factory<HistoryDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public HistoryDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public HistoryDao get() {
        // The database is fetched from its provider on every call, so this class holds no DAO; any
        // sharing comes from how the database and module are scoped.
        return provideHistoryDao(module, appDatabaseProvider.get());
    }

    public static HistoryDaoProvider create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new HistoryDaoProvider(module, appDatabaseProvider);
    }

    public static HistoryDao provideHistoryDao(DatabaseModule instance, AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(appDatabase));
    }
}
