/*
 * Backs AppDatabase with a concrete Room database over six tables: PageInfo, SupportedPage,
 * VideoInfo, ProgressInfo, HistoryItem and AdHost. createOpenHelper() gives Room a delegate that
 * creates, drops and validates those tables and stamps room_master_table with an identity hash,
 * then wraps it in a SupportSQLiteOpenHelper from the configured factory. The same six table names
 * appear in createAllTables(), dropAllTables(), onValidateSchema(), createInvalidationTracker()
 * and clearAllTables(), so a table added or renamed in one place must be changed in all of them.
 * Each DAO getter builds its implementation on the first call and returns that same instance
 * afterwards. The delegate reads the inherited mCallbacks and sets the inherited mDatabase.
 */
package com.brasaRix.data.local.room;

import app.data.AdHostDao;
import app.data.AdHostDaoContract;
import app.data.AdHostDaoContractImpl;
import app.data.AdHostDaoImpl;
import app.data.DownloadStatusDao;
import app.data.HistoryDao;
import app.data.HistoryDaoImpl;
import app.data.PageInfoDao;
import app.data.PageInfoDaoImpl;
import app.data.ProgressInfoDao;
import app.data.ProgressInfoDaoImpl;
import app.data.VideoInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each DAO field starts null and is set at most once, by its getter under the lock; volatile lets
 * the unlocked first check in a getter see an instance that another thread published under that
 * lock.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile PageInfoDao _pageInfoDao;

    private volatile DownloadStatusDao _downloadStatusDao;

    private volatile ProgressInfoDao _progressInfoDao;

    private volatile HistoryDao _historyDao;

    private volatile AdHostDao _adHostDao;

    /**
     * Room calls this while setting up the database, and the helper returned here is what
     * super.getOpenHelper() later hands to clearAllTables(). Delegate(2) gives the schema version
     * that Room compares with the version stored in the file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The first string after this callback is the same literal that createAllTables() stores
        // as identity_hash in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            // Runs when the file is first created, and again after dropAllTables() on a
            // destructive rebuild; IF NOT EXISTS keeps each statement harmless when its table is
            // already present.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // PageInfo is keyed by link, not id, so a second row with the same link conflicts
                // even when the ids differ, while two rows may share one id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PageInfo` (`id` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `icon` TEXT NOT NULL, `favicon` BLOB, PRIMARY KEY(`link`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedPage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInfo` (`id` TEXT NOT NULL, `downloadUrls` TEXT NOT NULL, `title` TEXT NOT NULL, `ext` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `originalUrl` TEXT NOT NULL, `formats` TEXT NOT NULL, `isRegular` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Every ProgressInfo column is NOT NULL, so each insert must supply all thirteen
                // values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressInfo` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoInfo` TEXT NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `bytesTotal` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `isM3u8` INTEGER NOT NULL, `fragmentsDownloaded` INTEGER NOT NULL, `fragmentsTotal` INTEGER NOT NULL, `infoLine` TEXT NOT NULL, `progress` INTEGER NOT NULL, `progressSize` TEXT NOT NULL, `downloadStatusFormatted` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // title and favicon are the only nullable columns here; onValidateSchema() expects
                // exactly this nullability.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` TEXT NOT NULL, `title` TEXT, `url` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `favicon` BLOB, PRIMARY KEY(`id`))");
                // The only AdHost column is its key, so each host string can be stored once; a
                // repeated host conflicts with the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AdHost` (`host` TEXT NOT NULL, PRIMARY KEY(`host`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table at one
                // row, so running this again overwrites the hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44b4a1a9edd46feef795180f6f5273a3')");
            }

            // Room calls this when it rebuilds the database destructively, after which
            // createAllTables() recreates the empty tables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops all six data tables and their rows; room_master_table is left in place.
                // The entries in mCallbacks are notified only after the drops.
                db.execSQL("DROP TABLE IF EXISTS `PageInfo`");
                db.execSQL("DROP TABLE IF EXISTS `SupportedPage`");
                db.execSQL("DROP TABLE IF EXISTS `VideoInfo`");
                db.execSQL("DROP TABLE IF EXISTS `ProgressInfo`");
                db.execSQL("DROP TABLE IF EXISTS `HistoryItem`");
                db.execSQL("DROP TABLE IF EXISTS `AdHost`");
                // mCallbacks may be unset, so the loops skip it when null. The size is read once, so
                // entries added during the loop are not visited.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Notifies the registered callbacks once the tables exist in a newly created file;
                // the size is again read once before the loop.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs on every open, whether the file was just created, migrated or already current.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) and the callbacks
                // run, so code reached from either already sees this db through mDatabase.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing runs after migrations, because the only pre-migration step, dropping FTS
            // sync triggers, needs no counterpart.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before a migration runs; none of the six tables
                // here is declared as an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase db) {
                // Each block describes a table as created in createAllTables() and compares it
                // with the table read from db; the first mismatch is returned with both texts. The
                // third argument is true for NOT NULL columns, and the fourth is 1 only for the
                // primary key column, for example link in PageInfo. A column changed in
                // createAllTables() but not here makes this check fail.
                final HashMap<String, TableInfo.Column> _columnsPageInfo = new HashMap<>(6);
                // For id the arguments read: type TEXT, NOT NULL true, key position 0 (not part of
                // the key), and a null default because the CREATE statement sets no DEFAULT.
                _columnsPageInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
                _columnsPageInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, 1));
                _columnsPageInfo.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsPageInfo.put("favicon", new TableInfo.Column("favicon", "BLOB", false, 0, null, 1));
                // No foreign keys or indices are declared in createAllTables(), so these sets are
                // empty; adding either there requires adding it here too.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPageInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesPageInfo = new HashSet<>(0);
                // The expected TableInfo bundles the name, the columns, and the empty foreign-key
                // and index sets; equals() compares it with the one read from db.
                final TableInfo _infoPageInfo = new TableInfo("PageInfo", _columnsPageInfo, _foreignKeysPageInfo, _indicesPageInfo);
                final TableInfo _existingPageInfo = TableInfo.read(db, "PageInfo");
                // Any difference in a column's type, nullability or key position fails here, and
                // the method returns without checking the tables that follow.
                if (!_infoPageInfo.equals(_existingPageInfo)) {
                    // The message starts with the table name and the entity class it maps to, for
                    // example "PageInfo(com.brasaRix.data.local.room.entity.PageInfo).", then
                    // prints both descriptions for comparison.
                    return new RoomOpenHelper.ValidationResult(false, "PageInfo(com.brasaRix.data.local.room.entity.PageInfo).\n"
                            + " Expected:\n" + _infoPageInfo + "\n"
                            + " Found:\n" + _existingPageInfo);
                }
                // SupportedPage is keyed by id, so its id column has key position 1 and the other
                // two have 0.
                final HashMap<String, TableInfo.Column> _columnsSupportedPage = new HashMap<>(3);
                _columnsSupportedPage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSupportedPage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSupportedPage.put("pattern", new TableInfo.Column("pattern", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSupportedPage = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSupportedPage = new HashSet<>(0);
                final TableInfo _infoSupportedPage = new TableInfo("SupportedPage", _columnsSupportedPage, _foreignKeysSupportedPage, _indicesSupportedPage);
                final TableInfo _existingSupportedPage = TableInfo.read(db, "SupportedPage");
                if (!_infoSupportedPage.equals(_existingSupportedPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "SupportedPage(com.brasaRix.data.local.room.entity.SupportedPage).\n"
                            + " Expected:\n" + _infoSupportedPage + "\n"
                            + " Found:\n" + _existingSupportedPage);
                }
                // The map capacity of 9 matches the nine VideoInfo columns; id is the key and
                // every column is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsVideoInfo = new HashMap<>(9);
                _columnsVideoInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVideoInfo.put("downloadUrls", new TableInfo.Column("downloadUrls", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsVideoInfo.put("originalUrl", new TableInfo.Column("originalUrl", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("formats", new TableInfo.Column("formats", "TEXT", true, 0, null, 1));
                _columnsVideoInfo.put("isRegular", new TableInfo.Column("isRegular", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesVideoInfo = new HashSet<>(0);
                final TableInfo _infoVideoInfo = new TableInfo("VideoInfo", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo);
                final TableInfo _existingVideoInfo = TableInfo.read(db, "VideoInfo");
                if (!_infoVideoInfo.equals(_existingVideoInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "VideoInfo(com.brasaRix.data.local.room.entity.VideoInfo).\n"
                            + " Expected:\n" + _infoVideoInfo + "\n"
                            + " Found:\n" + _existingVideoInfo);
                }
                // Thirteen ProgressInfo columns, all NOT NULL, with id as the key.
                final HashMap<String, TableInfo.Column> _columnsProgressInfo = new HashMap<>(13);
                _columnsProgressInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsProgressInfo.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("videoInfo", new TableInfo.Column("videoInfo", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("bytesDownloaded", new TableInfo.Column("bytesDownloaded", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("bytesTotal", new TableInfo.Column("bytesTotal", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("isM3u8", new TableInfo.Column("isM3u8", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("fragmentsDownloaded", new TableInfo.Column("fragmentsDownloaded", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("fragmentsTotal", new TableInfo.Column("fragmentsTotal", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("infoLine", new TableInfo.Column("infoLine", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                _columnsProgressInfo.put("progressSize", new TableInfo.Column("progressSize", "TEXT", true, 0, null, 1));
                _columnsProgressInfo.put("downloadStatusFormatted", new TableInfo.Column("downloadStatusFormatted", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProgressInfo = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesProgressInfo = new HashSet<>(0);
                final TableInfo _infoProgressInfo = new TableInfo("ProgressInfo", _columnsProgressInfo, _foreignKeysProgressInfo, _indicesProgressInfo);
                final TableInfo _existingProgressInfo = TableInfo.read(db, "ProgressInfo");
                if (!_infoProgressInfo.equals(_existingProgressInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProgressInfo(com.brasaRix.data.local.room.entity.ProgressInfo).\n"
                            + " Expected:\n" + _infoProgressInfo + "\n"
                            + " Found:\n" + _existingProgressInfo);
                }
                // In HistoryItem the third argument is false for title and favicon, matching the
                // two columns created without NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsHistoryItem = new HashMap<>(5);
                _columnsHistoryItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsHistoryItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsHistoryItem.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsHistoryItem.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("favicon", new TableInfo.Column("favicon", "BLOB", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryItem = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesHistoryItem = new HashSet<>(0);
                final TableInfo _infoHistoryItem = new TableInfo("HistoryItem", _columnsHistoryItem, _foreignKeysHistoryItem, _indicesHistoryItem);
                final TableInfo _existingHistoryItem = TableInfo.read(db, "HistoryItem");
                if (!_infoHistoryItem.equals(_existingHistoryItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryItem(com.brasaRix.data.local.room.entity.HistoryItem).\n"
                            + " Expected:\n" + _infoHistoryItem + "\n"
                            + " Found:\n" + _existingHistoryItem);
                }
                // AdHost has one column, host, which is also the key at position 1.
                final HashMap<String, TableInfo.Column> _columnsAdHost = new HashMap<>(1);
                _columnsAdHost.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdHost = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesAdHost = new HashSet<>(0);
                final TableInfo _infoAdHost = new TableInfo("AdHost", _columnsAdHost, _foreignKeysAdHost, _indicesAdHost);
                final TableInfo _existingAdHost = TableInfo.read(db, "AdHost");
                if (!_infoAdHost.equals(_existingAdHost)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdHost(com.brasaRix.data.local.room.entity.AdHost).\n"
                            + " Expected:\n" + _infoAdHost + "\n"
                            + " Found:\n" + _existingAdHost);
                }
                // Reached only when all six tables matched; a null message marks success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "44b4a1a9edd46feef795180f6f5273a3", "3ca66ee6250fe0dbb556d23a745e9633");
        // The file name comes from config.name, and _openCallback is wired in so the helper calls
        // back into the delegate above when it creates, opens or migrates the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps have capacity 0 because neither shadow tables nor views exist here.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The names listed here are the tables whose changes are tracked; they must match the
        // tables created in createAllTables(). There are no shadow tables or views, so both maps
        // are empty.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "PageInfo","SupportedPage","VideoInfo","ProgressInfo","HistoryItem","AdHost");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Keys are DAO types and values come from the implementation class that backs them. For
        // example, DownloadStatusDao maps to VideoInfoDao_Impl, the class getDownloadStatusDao()
        // builds. AdHostDaoContract has an entry although no getter returns it.
        _typeConvertersMap.put(AdHostDaoContract.class, AdHostDaoContractImpl.getRequiredConverters());
        // The key must be the DAO type a caller asks for, so DownloadStatusDao's entry below reads
        // its converter list from VideoInfoDao_Impl.
        _typeConvertersMap.put(AdHostDao.class, AdHostDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PageInfoDao.class, PageInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DownloadStatusDao.class, VideoInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProgressInfoDao.class, ProgressInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * There are no auto-migrations: this set and the list from getAutoMigrations() are both empty.
     */
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set is built on each call, so callers get no shared instance.
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a new empty list; the spec map is not read because there are no specs to apply.
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    /**
     * Empties all six data tables but keeps the tables themselves and room_master_table; unlike
     * dropAllTables(), it notifies no callbacks.
     */
    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless the configuration allows
        // main-thread queries.
        super.assertNotMainThread();
        // The writable database is fetched before the transaction starts, so the finally block can
        // use _db even if the deletes fail.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through the database rather than _db directly, so Room's
            // own transaction handling wraps all six deletes.
            super.beginTransaction();
            // No foreign keys are declared, so the order of these deletes does not matter.
            _db.execSQL("DELETE FROM `PageInfo`");
            _db.execSQL("DELETE FROM `SupportedPage`");
            _db.execSQL("DELETE FROM `VideoInfo`");
            _db.execSQL("DELETE FROM `ProgressInfo`");
            _db.execSQL("DELETE FROM `HistoryItem`");
            _db.execSQL("DELETE FROM `AdHost`");
            // If any DELETE throws, this line is skipped and endTransaction() rolls back all six,
            // leaving every table as it was.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs on success and on failure, so the checkpoint and the VACUUM
            // attempt happen either way.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file; the cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; when this method runs within an outer
            // transaction, endTransaction() leaves that transaction open and the VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PageInfoDao getPageInfoDao() {
        // Fast path: once the DAO exists, the volatile read returns it without taking the lock.
        if (_pageInfoDao != null) {
            return _pageInfoDao;
        } else {
            // All five getters lock on this same object, so creating one DAO briefly blocks
            // threads that are creating any of the others.
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // while this one was waiting, which keeps it to one instance per database.
                if(_pageInfoDao == null) {
                    // The DAO receives this database, so its queries run through this object's
                    // open helper and transactions.
                    _pageInfoDao = new PageInfoDaoImpl(this);
                }
                return _pageInfoDao;
            }
        }
    }

    @Override
    public DownloadStatusDao getDownloadStatusDao() {
        // Same two-check pattern as getPageInfoDao(), applied to the DownloadStatusDao field.
        if (_downloadStatusDao != null) {
            return _downloadStatusDao;
        } else {
            synchronized (this) {
                if(_downloadStatusDao == null) {
                    // A VideoInfoDao_Impl is returned as the DownloadStatusDao.
                    _downloadStatusDao = new VideoInfoDao_Impl(this);
                }
                return _downloadStatusDao;
            }
        }
    }

    @Override
    public ProgressInfoDao getProgressInfoDao() {
        // Same pattern for ProgressInfoDao: an unlocked read, then a second check and creation
        // under the lock.
        if (_progressInfoDao != null) {
            return _progressInfoDao;
        } else {
            synchronized (this) {
                if(_progressInfoDao == null) {
                    _progressInfoDao = new ProgressInfoDaoImpl(this);
                }
                return _progressInfoDao;
            }
        }
    }

    @Override
    public HistoryDao getHistoryDao() {
        // Same pattern for HistoryDao; the instance created here is returned to every later
        // caller.
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized (this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDaoImpl(this);
                }
                return _historyDao;
            }
        }
    }

    @Override
    public AdHostDao getAdHostDao() {
        // Same pattern for AdHostDao, backed by AdHostDaoImpl and the AdHost table.
        if (_adHostDao != null) {
            return _adHostDao;
        } else {
            synchronized (this) {
                if(_adHostDao == null) {
                    _adHostDao = new AdHostDaoImpl(this);
                }
                return _adHostDao;
            }
        }
    }
}
