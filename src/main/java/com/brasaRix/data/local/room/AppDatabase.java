package com.brasaRix.data.local.room;

import app.data.AdHostDao;
import app.data.DownloadStatusDao;
import app.data.HistoryDao;
import app.data.PageInfoDao;
import app.data.ProgressInfoDao;

import androidx.room.RoomDatabase;

/**
 * The app's Room database, one getter per DAO; AppDatabase_Impl shows which class backs each one.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract PageInfoDao getPageInfoDao();

    public abstract DownloadStatusDao getDownloadStatusDao();

    public abstract ProgressInfoDao getProgressInfoDao();

    public abstract HistoryDao getHistoryDao();

    public abstract AdHostDao getAdHostDao();

}
