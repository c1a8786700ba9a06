/*
 * Keeps saved pages in the PageInfo table through Room. insert writes or replaces one page. getAll
 * returns an Observable that re-reads the whole table each time Room reports a change to it. Rows
 * map to PageInfo in a fixed column order, and the isSystem flag is stored as an integer 1 or 0
 * and read back as true for any non-zero value.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.RxRoom;

import androidx.room.util.DBUtil;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.PageInfo;

public final class PageInfoDaoImpl implements PageInfoDao {

    private final RoomDatabase db;
    private final EntityInsertionAdapter<PageInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<PageInfo> deletionAdapter;

    public PageInfoDaoImpl(final RoomDatabase db) {
        this.db = db;
        insertionAdapter = new EntityInsertionAdapter<PageInfo>(db) {
            @Override
            protected String createQuery() {
                // REPLACE overwrites a row that conflicts on a key instead of failing the insert.
                return "INSERT OR REPLACE INTO `PageInfo` (`id`,`isSystem`,`name`,`link`,`icon`,`favicon`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PageInfo value) {
                // Binding order follows the column list: 1 id, 2 isSystem, 3 name, 4 link, 5 icon,
                // 6 favicon.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // getAll converts it back with != 0.
                _tmp = value.isSystem() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLink());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIcon());
                }
                // favicon is a byte array bound as a blob, unlike icon above, which is bound as a
                // string.
                if (value.getFavicon() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindBlob(6, value.getFavicon());
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PageInfo>(db) {
            @Override
            protected String createQuery() {
                // Deletion matches on link, not id, so one call removes every row that shares that
                // link.
                return "DELETE FROM `PageInfo` WHERE `link` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PageInfo value) {
                if (value.getLink() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLink());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public Observable<List<PageInfo>> getAll() {
        final String _sql = "SELECT `PageInfo`.`id` AS `id`, `PageInfo`.`isSystem` AS `isSystem`, `PageInfo`.`name` AS `name`, `PageInfo`.`link` AS `link`, `PageInfo`.`icon` AS `icon`, `PageInfo`.`favicon` AS `favicon` FROM PageInfo";
        // Acquired once and reused by each re-run of the callable; it is released only in
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the PageInfo table and re-runs call after each write to it, emitting a
        // fresh list. The false argument means no transaction wraps the read.
        return RxRoom.createObservable(db, false, new String[]{"PageInfo"}, new Callable<List<PageInfo>>() {
            @Override
            public List<PageInfo> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The list is presized to the row count; an empty table emits an empty list.
                    final List<PageInfo> _result = new ArrayList<PageInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PageInfo _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final boolean _tmpIsSystem;
                        final int _tmp;
                        _tmp = _cursor.getInt(1);
                        // Any non-zero integer reads as true: 1 gives true and 0 gives false,
                        // matching how insert stored the flag.
                        _tmpIsSystem = _tmp != 0;
                        final String _tmpName;
                        if (_cursor.isNull(2)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(2);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(3)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(3);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(4)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(4);
                        }
                        final byte[] _tmpFavicon;
                        if (_cursor.isNull(5)) {
                            _tmpFavicon = null;
                        } else {
                            _tmpFavicon = _cursor.getBlob(5);
                        }
                        // Constructor arguments follow the SELECT column order, 0 to 5.
                        _item = new PageInfo(_tmpId, _tmpIsSystem, _tmpName, _tmpLink, _tmpIcon, _tmpFavicon);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing only the cursor keeps the statement available for the next emission.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's pool when the callable is collected, which
                // happens only after the Observable drops it.
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final PageInfo pageInfo) {
        // Rejects a call made inside a coroutine transaction on this thread before opening a
        // blocking one.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(pageInfo);
            // Without this mark, endTransaction rolls back; the mark is reached only when the
            // insert did not throw.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
