/*
 * Supplies the DownloadStatusDao to the dependency graph. get() resolves the AppDatabase from its
 * provider and asks DatabaseModule for the DAO. The static provideDownloadStatusDao lets a
 * component make the same call without an instance of this class.
 */
package di;

import app.data.DownloadStatusDao;
import com.brasaRix.data.local.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadStatusDaoProvider implements Factory<DownloadStatusDao> {
    private final DatabaseModule module;
    private final Provider<AppDatabase> appDatabaseProvider;

    public DownloadStatusDaoProvider(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public DownloadStatusDao get() {
        return provideDownloadStatusDao(module, appDatabaseProvider.get());
    }

    public static DownloadStatusDaoProvider create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
        return new DownloadStatusDaoProvider(module, appDatabaseProvider);
    }

    public static DownloadStatusDao provideDownloadStatusDao(DatabaseModule instance, AppDatabase appDatabase) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null DAO never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideDownloadStatusDao(appDatabase));
    }
}
