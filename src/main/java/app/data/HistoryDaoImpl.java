/*
 * Persists browser history in the HistoryItem table through Room. insert writes or replaces one
 * item, delete removes one by id, clear empties the table, and getAll streams the full table as a
 * Flowable. Each write method blocks, first checks that no suspending transaction is open, and
 * wraps its statement in its own transaction. getAll builds one query up front and re-runs it
 * whenever Room reports a change to HistoryItem, mapping each row back into a HistoryItem.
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
import androidx.room.SharedSQLiteStatement;

import androidx.room.RxRoom;

import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.HistoryItem;

public final class HistoryDaoImpl implements HistoryDao {

    private final RoomDatabase db;
    private final EntityInsertionAdapter<HistoryItem> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryItem> deletionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public HistoryDaoImpl(final RoomDatabase db) {
        this.db = db;
        insertionAdapter = new EntityInsertionAdapter<HistoryItem>(db) {
            @Override
            protected String createQuery() {
                // With REPLACE, inserting an item whose key already exists overwrites that row
                // instead of throwing, so insert also works as an update.
                return "INSERT OR REPLACE INTO `HistoryItem` (`id`,`title`,`url`,`datetime`,`favicon`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                // Placeholders follow the column list: 1 id, 2 title, 3 url, 4 datetime, 5
                // favicon. The nullable strings and the favicon blob bind NULL when absent.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                // datetime is a primitive long, so it is always bound and never NULL.
                stmt.bindLong(4, value.getDatetime());
                if (value.getFavicon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.getFavicon());
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryItem>(db) {
            @Override
            protected String createQuery() {
                // Only the id is bound, so delete removes the stored row with that id whatever the
                // item's other fields hold. A null id binds NULL, and in SQL "= NULL" matches no
                // row.
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // A shared statement, compiled once and handed out through acquire and release; clear uses
        // it.
        this.clearStatement = new SharedSQLiteStatement(db) {

            @Override
            public String createQuery() {
                return "DELETE FROM HistoryItem";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public void insert(final HistoryItem history) {
        // Fails fast when the current thread is inside a coroutine-started transaction, where this
        // blocking call must not run.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            insertionAdapter.insert(history);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Flowable<List<HistoryItem>> getAll() {
        final String _sql = "SELECT `HistoryItem`.`id` AS `id`, `HistoryItem`.`title` AS `title`, `HistoryItem`.`url` AS `url`, `HistoryItem`.`datetime` AS `datetime`, `HistoryItem`.`favicon` AS `favicon` FROM HistoryItem";
        // Acquired once per getAll call and kept for the Flowable's lifetime, because every re-run
        // of the callable reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array lists what Room watches, so any write to HistoryItem re-runs call
        // and emits a new list. The false argument means the query runs outside a transaction.
        return RxRoom.createFlowable(db, false, new String[]{"HistoryItem"}, new Callable<List<HistoryItem>>() {
            @Override
            public List<HistoryItem> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are read by position in SELECT order: 0 id, 1 title, 2 url, 3
                    // datetime, 4 favicon.
                    final List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryItem _item;
                        final String _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(1)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(1);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(2)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(2);
                        }
                        final long _tmpDatetime;
                        _tmpDatetime = _cursor.getLong(3);
                        final byte[] _tmpFavicon;
                        if (_cursor.isNull(4)) {
                            _tmpFavicon = null;
                        } else {
                            _tmpFavicon = _cursor.getBlob(4);
                        }
                        _item = new HistoryItem(_tmpId, _tmpTitle, _tmpUrl, _tmpDatetime, _tmpFavicon);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays alive for later
                    // emissions.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to Room only when this callable is
                // garbage-collected, after the Flowable no longer holds it.
                _statement.release();
            }
        });
    }

    @Override
    public void delete(final HistoryItem item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared slot even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
            db.beginTransaction();
            try {
                // Deletes every row with one statement; on an empty table it affects zero rows and
                // still commits.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearStatement.release(_stmt);
        }
    }
}
