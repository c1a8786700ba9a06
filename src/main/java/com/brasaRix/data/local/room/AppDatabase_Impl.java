package com.brasaRix.data.local.room;

import app.data.AdHostDao;
import app.data.AdHostDaoContract;
import app.data.AdHostDaoContractImpl;
import app.data.AdHostDaoImpl;
import app.data.DownloadStatusDao;
import app.data.HistoryDao;
import app.data.HistoryDaoImpl;
import app.data.PageInfoDao;
import data.PageInfoDaoImpl;
import app.data.ProgressInfoDao;
import app.data.ProgressInfoDaoImpl;
import app.data.VideoInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m3.u_2;

/**
 * Creates six tables, checks their layout on open, and builds one DAO per getter on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread that reads a non-null DAO without the lock also sees it fully
     * constructed.
     */
    private volatile PageInfoDao _pageInfoDao;

    private volatile DownloadStatusDao _supportedPageDao;

    private volatile ProgressInfoDao _videoInfoDao;

    private volatile HistoryDao _progressInfoDao;

    private volatile AdHostDao _historyItemDao;

    @Override
    protected r3.j_2 h(m3.h_2 config) {
        // The first string after this callback is the same literal that a() stores as
        // identity_hash in room_master_table.
        final u_2 _openCallback = new u_2(config, new u_2.b_2(2) {
            @Override
            public void a(r3.i_2 db) {
                // CREATE IF NOT EXISTS leaves an existing table and its rows untouched. PageInfo
                // is keyed by link, not id, so two rows may share an id but never a link.
                db.u("CREATE TABLE IF NOT EXISTS `PageInfo` (`id` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `icon` TEXT NOT NULL, `favicon` BLOB, PRIMARY KEY(`link`))");
                db.u("CREATE TABLE IF NOT EXISTS `SupportedPage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.u("CREATE TABLE IF NOT EXISTS `VideoInfo` (`id` TEXT NOT NULL, `downloadUrls` TEXT NOT NULL, `title` TEXT NOT NULL, `ext` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `originalUrl` TEXT NOT NULL, `formats` TEXT NOT NULL, `isRegular` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.u("CREATE TABLE IF NOT EXISTS `ProgressInfo` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoInfo` TEXT NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `bytesTotal` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `isM3u8` INTEGER NOT NULL, `fragmentsDownloaded` INTEGER NOT NULL, `fragmentsTotal` INTEGER NOT NULL, `infoLine` TEXT NOT NULL, `progress` INTEGER NOT NULL, `progressSize` TEXT NOT NULL, `downloadStatusFormatted` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // title and favicon are the only nullable columns here; g() expects exactly this
                // nullability.
                db.u("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` TEXT NOT NULL, `title` TEXT, `url` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `favicon` BLOB, PRIMARY KEY(`id`))");
                db.u("CREATE TABLE IF NOT EXISTS `AdHost` (`host` TEXT NOT NULL, PRIMARY KEY(`host`))");
                db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row, so running this again
                // overwrites the row instead of failing on the key.
                db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44b4a1a9edd46feef795180f6f5273a3')");
            }

            @Override
            public void b(r3.i_2 db) {
                // Drops all six data tables and their rows; room_master_table is left in place.
                // The entries in h are notified only after the drops.
                db.u("DROP TABLE IF EXISTS `PageInfo`");
                db.u("DROP TABLE IF EXISTS `SupportedPage`");
                db.u("DROP TABLE IF EXISTS `VideoInfo`");
                db.u("DROP TABLE IF EXISTS `ProgressInfo`");
                db.u("DROP TABLE IF EXISTS `HistoryItem`");
                db.u("DROP TABLE IF EXISTS `AdHost`");
                // h may be unset, so the loops skip it when null. The size is read once, so
                // entries added during the loop are not visited.
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(r3.i_2 db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(r3.i_2 db) {
                // a is assigned before w(db) and the callbacks run, so code reached from either
                // already sees this db through a.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.w(db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(r3.i_2 db) {
            }

            @Override
            public void f(r3.i_2 db) {
                p3.b_2.b(db);
            }

            @Override
            public u_2.c_2 g(
                    r3.i_2 db) {
                // Each block describes a table as declared in a() and compares it with the table
                // read from db; the first mismatch is returned with both texts. The third argument
                // is true for NOT NULL columns, and the fourth is 1 only for the primary key
                // column, for example link in PageInfo. A column changed in a() but not here makes
                // this check fail.
                final HashMap<String, p3.e_2.a_2> _columnsPageInfo = new HashMap<>(6);
                _columnsPageInfo.put("id", new p3.e_2.a_2("id", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("isSystem", new p3.e_2.a_2("isSystem", "INTEGER", true, 0, null, 1));
                _columnsPageInfo.put("name", new p3.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("link", new p3.e_2.a_2("link", "TEXT", true, 1, null, 1));
                _columnsPageInfo.put("icon", new p3.e_2.a_2("icon", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("favicon", new p3.e_2.a_2("favicon", "BLOB", false, 0, null, 1));
                // No foreign keys or indices are declared in a(), so these sets are empty; adding
                // either there requires adding it here too.
                final HashSet<p3.e_2.c_2> _foreignKeysPageInfo = new HashSet<>(0);
                final HashSet<p3.e_2.e_3> _indicesPageInfo = new HashSet<>(0);
                final p3.e_2 _infoPageInfo = new p3.e_2("PageInfo", _columnsPageInfo, _foreignKeysPageInfo, _indicesPageInfo);
                final p3.e_2 _existingPageInfo = p3.e_2.a(db, "PageInfo");
                if (!_infoPageInfo.equals(_existingPageInfo)) {
                    return new u_2.c_2(false, "PageInfo(com.brasaRix.data.local.room.entity.PageInfo).\n"
                            + " Expected:\n" + _infoPageInfo + "\n"
                            + " Found:\n" + _existingPageInfo);
                }
                // SupportedPage, unlike PageInfo, uses id as its key, so id carries 1 here.
                final HashMap<String, p3.e_2.a_2> _columnsSupportedPage = new HashMap<>(3);
                _columnsSupportedPage.put("id", new p3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsSupportedPage.put("name", new p3.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsSupportedPage.put("pattern", new p3.e_2.a_2("pattern", "TEXT", true, 0, null, 1));
                final HashSet<p3.e_2.c_2> _foreignKeysSupportedPage = new HashSet<>(0);
                final HashSet<p3.e_2.e_3> _indicesSupportedPage = new HashSet<>(0);
                final p3.e_2 _infoSupportedPage = new p3.e_2("SupportedPage", _columnsSupportedPage, _foreignKeysSupportedPage, _indicesSupportedPage);
                final p3.e_2 _existingSupportedPage = p3.e_2.a(db, "SupportedPage");
                if (!_infoSupportedPage.equals(_existingSupportedPage)) {
                    return new u_2.c_2(false, "SupportedPage(com.brasaRix.data.local.room.entity.SupportedPage).\n"
                            + " Expected:\n" + _infoSupportedPage + "\n"
                            + " Found:\n" + _existingSupportedPage);
                }
                final HashMap<String, p3.e_2.a_2> _columnsVideoInfo = new HashMap<>(9);
                _columnsVideoInfo.put("id", new p3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsVideoInfo.put("downloadUrls", new p3.e_2.a_2("downloadUrls", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("title", new p3.e_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("ext", new p3.e_2.a_2("ext", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("thumbnail", new p3.e_2.a_2("thumbnail", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("duration", new p3.e_2.a_2("duration", "INTEGER", true, 0, null, 1));
                _columnsVideoInfo.put("originalUrl", new p3.e_2.a_2("originalUrl", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("formats", new p3.e_2.a_2("formats", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("isRegular", new p3.e_2.a_2("isRegular", "INTEGER", true, 0, null, 1));
                final HashSet<p3.e_2.c_2> _foreignKeysVideoInfo = new HashSet<>(0);
                final HashSet<p3.e_2.e_3> _indicesVideoInfo = new HashSet<>(0);
                final p3.e_2 _infoVideoInfo = new p3.e_2("VideoInfo", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
                final p3.e_2 _existingVideoInfo = p3.e_2.a(db, "VideoInfo");
                if (!_infoVideoInfo.equals(_existingVideoInfo)) {
                    return new u_2.c_2(false, "VideoInfo(com.brasaRix.data.local.room.entity.VideoInfo).\n"
                            + " Expected:\n" + _infoVideoInfo + "\n"
                            + " Found:\n" + _existingVideoInfo);
                }
                // The 13 entries match the 13 columns in the ProgressInfo CREATE statement; the
                // map is sized to that count.
                final HashMap<String, p3.e_2.a_2> _columnsProgressInfo = new HashMap<>(13);
                _columnsProgressInfo.put("id", new p3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsProgressInfo.put("downloadId", new p3.e_2.a_2("downloadId", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("videoInfo", new p3.e_2.a_2("videoInfo", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("bytesDownloaded", new p3.e_2.a_2("bytesDownloaded", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("bytesTotal", new p3.e_2.a_2("bytesTotal", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("downloadStatus", new p3.e_2.a_2("downloadStatus", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("isM3u8", new p3.e_2.a_2("isM3u8", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("fragmentsDownloaded", new p3.e_2.a_2("fragmentsDownloaded", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("fragmentsTotal", new p3.e_2.a_2("fragmentsTotal", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("infoLine", new p3.e_2.a_2("infoLine", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("progress", new p3.e_2.a_2("progress", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("progressSize", new p3.e_2.a_2("progressSize", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("downloadStatusFormatted", new p3.e_2.a_2("downloadStatusFormatted", "TEXT", true, 0, null, 1));
                final HashSet<p3.e_2.c_2> _foreignKeysProgressInfo = new HashSet<>(0);
                final HashSet<p3.e_2.e_3> _indicesProgressInfo = new HashSet<>(0);
                final p3.e_2 _infoProgressInfo = new p3.e_2("ProgressInfo", _columnsProgressInfo, _foreignKeysProgressInfo, _indicesProgressInfo);
                final p3.e_2 _existingProgressInfo = p3.e_2.a(db, "ProgressInfo");
                if (!_infoProgressInfo.equals(_existingProgressInfo)) {
                    return new u_2.c_2(false, "ProgressInfo(com.brasaRix.data.local.room.entity.ProgressInfo).\n"
                            + " Expected:\n" + _infoProgressInfo + "\n"
                            + " Found:\n" + _existingProgressInfo);
                }
                final HashMap<String, p3.e_2.a_2> _columnsHistoryItem = new HashMap<>(5);
                _columnsHistoryItem.put("id", new p3.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsHistoryItem.put("title", new p3.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsHistoryItem.put("url", new p3.e_2.a_2("url", "TEXT", true, 0, null, 1));
                _columnsHistoryItem.put("datetime", new p3.e_2.a_2("datetime", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("favicon", new p3.e_2.a_2("favicon", "BLOB", false, 0, null, 1));
                final HashSet<p3.e_2.c_2> _foreignKeysHistoryItem = new HashSet<>(0);
                final HashSet<p3.e_2.e_3> _indicesHistoryItem = new HashSet<>(0);
                final p3.e_2 _infoHistoryItem = new p3.e_2("HistoryItem", _columnsHistoryItem, _foreignKeysHistoryItem, _indicesHistoryItem);
                final p3.e_2 _existingHistoryItem = p3.e_2.a(db, "HistoryItem");
                if (!_infoHistoryItem.equals(_existingHistoryItem)) {
                    return new u_2.c_2(false, "HistoryItem(com.brasaRix.data.local.room.entity.HistoryItem).\n"
                            + " Expected:\n" + _infoHistoryItem + "\n"
                            + " Found:\n" + _existingHistoryItem);
                }
                final HashMap<String, p3.e_2.a_2> _columnsAdHost = new HashMap<>(1);
                _columnsAdHost.put("host", new p3.e_2.a_2("host", "TEXT", true, 1, null, 1));
                final HashSet<p3.e_2.c_2> _foreignKeysAdHost = new HashSet<>(0);
                final HashSet<p3.e_2.e_3> _indicesAdHost = new HashSet<>(0);
                final p3.e_2 _infoAdHost = new p3.e_2("AdHost", _columnsAdHost, _foreignKeysAdHost, _indicesAdHost);
                final p3.e_2 _existingAdHost = p3.e_2.a(db, "AdHost");
                if (!_infoAdHost.equals(_existingAdHost)) {
                    return new u_2.c_2(false, "AdHost(com.brasaRix.data.local.room.entity.AdHost).\n"
                            + " Expected:\n" + _infoAdHost + "\n"
                            + " Found:\n" + _existingAdHost);
                }
                // Reached only when all six tables matched.
                return new u_2.c_2(true, null);
            }
        }, "44b4a1a9edd46feef795180f6f5273a3", "3ca66ee6250fe0dbb556d23a745e9633");
        final r3.j_2.b_2 _sqliteConfig = r3.j_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
        final r3.j_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.InvalidationTracker g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The names listed here are the tables whose changes are tracked; they must match the
        // tables created in a(). There are no shadow tables or views, so both maps are empty.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "PageInfo","SupportedPage","VideoInfo","ProgressInfo","HistoryItem","AdHost");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Keys are DAO types and values come from the implementation class that backs them. For
        // example, DownloadStatusDao maps to VideoInfoDao_Impl, the class getSupportedPageDao()
        // builds. AdHostDaoContract has an entry although no getter returns it.
        _typeConvertersMap.put(AdHostDaoContract.class, AdHostDaoContractImpl.getRequiredConverters());
        _typeConvertersMap.put(AdHostDao.class, AdHostDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PageInfoDao.class, PageInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DownloadStatusDao.class, VideoInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProgressInfoDao.class, ProgressInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * There are no auto-migrations: this set and the list from j() are both empty.
     */
    @Override
    public Set<Class<? extends n3.a_2>> p() {
        final HashSet<Class<? extends n3.a_2>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<n3.b_2> j(
            final Map<Class<? extends n3.a_2>, n3.a_2> autoMigrationSpecs) {
        final List<n3.b_2> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public PageInfoDao getPageInfoDao() {
        // The unlocked check serves the common case. The second check under the lock stops two
        // racing threads from each creating a DAO. All five getters lock on this, so first-time
        // creation is serialized across them.
        if (_pageInfoDao != null) {
            return _pageInfoDao;
        } else {
            synchronized (this) {
                if(_pageInfoDao == null) {
                    _pageInfoDao = new PageInfoDaoImpl(this);
                }
                return _pageInfoDao;
            }
        }
    }

    @Override
    public DownloadStatusDao getSupportedPageDao() {
        if (_supportedPageDao != null) {
            return _supportedPageDao;
        } else {
            synchronized (this) {
                if(_supportedPageDao == null) {
                    // A VideoInfoDao_Impl is returned as the DownloadStatusDao, despite the
                    // getter's name.
                    _supportedPageDao = new VideoInfoDao_Impl(this);
                }
                return _supportedPageDao;
            }
        }
    }

    @Override
    public ProgressInfoDao getVideoInfoDao() {
        if (_videoInfoDao != null) {
            return _videoInfoDao;
        } else {
            synchronized (this) {
                if(_videoInfoDao == null) {
                    // A ProgressInfoDaoImpl is returned here, in the field named _videoInfoDao.
                    _videoInfoDao = new ProgressInfoDaoImpl(this);
                }
                return _videoInfoDao;
            }
        }
    }

    @Override
    public HistoryDao getProgressInfoDao() {
        if (_progressInfoDao != null) {
            return _progressInfoDao;
        } else {
            synchronized (this) {
                if(_progressInfoDao == null) {
                    // A HistoryDaoImpl is returned here, in the field named _progressInfoDao.
                    _progressInfoDao = new HistoryDaoImpl(this);
                }
                return _progressInfoDao;
            }
        }
    }

    @Override
    public AdHostDao getHistoryItemDao() {
        if (_historyItemDao != null) {
            return _historyItemDao;
        } else {
            synchronized (this) {
                if(_historyItemDao == null) {
                    // An AdHostDaoImpl is returned here, in the field named _historyItemDao.
                    _historyItemDao = new AdHostDaoImpl(this);
                }
                return _historyItemDao;
            }
        }
    }
}
