package com.brasaRix.data.local.room;

import app.data.AdHostDao;
import app.data.DownloadStatusDao;
import app.data.HistoryDao;
import app.data.PageInfoDao;
import app.data.ProgressInfoDao;

import androidx.room.RoomDatabase;

/**
 * Each getter's name differs from the DAO type it returns; AppDatabase_Impl shows which class
 * backs each one.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract PageInfoDao getPageInfoDao();

    public abstract DownloadStatusDao getSupportedPageDao();

    public abstract ProgressInfoDao getVideoInfoDao();

    public abstract HistoryDao getProgressInfoDao();

    public abstract AdHostDao getHistoryItemDao();

}
