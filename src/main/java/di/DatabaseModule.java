/*
 * Builds the Room database and hands out its DAOs. Each DAO method only asks the database it is
 * given, so DAOs taken from one database share it. The database method builds a new instance per
 * call, so callers decide whether it is shared.
 */
package di;

import android.content.Context;

import androidx.room.Room;

import com.brasaRix.data.local.room.AppDatabase;

import app.data.AdHostDao;
import app.data.DownloadStatusDao;
import app.data.HistoryDao;
import app.data.PageInfoDao;
import app.data.ProgressInfoDao;

/** The database and its DAOs. */
public class DatabaseModule {

    public AppDatabase provideAppDatabase(Context context) {
        // app_database is the database file name; the builder adds no migrations or other options.
        return Room.databaseBuilder(context, AppDatabase.class, "app_database").build();
    }

    public DownloadStatusDao provideDownloadStatusDao(AppDatabase appDatabase) {
        return appDatabase.getDownloadStatusDao();
    }

    public ProgressInfoDao provideProgressInfoDao(AppDatabase appDatabase) {
        return appDatabase.getProgressInfoDao();
    }

    public PageInfoDao providePageInfoDao(AppDatabase appDatabase) {
        return appDatabase.getPageInfoDao();
    }

    public AdHostDao provideAdHostDao(AppDatabase appDatabase) {
        return appDatabase.getAdHostDao();
    }

    public HistoryDao provideHistoryDao(AppDatabase appDatabase) {
        return appDatabase.getHistoryDao();
    }
}
