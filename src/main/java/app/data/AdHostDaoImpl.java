/*
 * Stores and reads ad host names in the AdHost table through Room, which has one bound column,
 * host. The constructor builds the statement adapters once, each tied to the given database.
 * insertHosts runs the replace adapter inside a transaction on Room's coroutine path. getHosts
 * runs a select and maps each row to an AdHost. Both methods return Room's suspend result object
 * and deliver completion through the continuation passed in.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.AdHost;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AdHostDaoImpl implements AdHostDao {

    /**
     * Every adapter and query here runs against this database; each adapter also keeps its own
     * reference from construction.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<AdHost> insertionAdapter;
    /**
     * Uses INSERT OR REPLACE, so a row that conflicts on a key is overwritten rather than aborting
     * the insert.
     */
    private final EntityInsertionAdapter<AdHost> replaceAdapter;
    private final EntityDeletionOrUpdateAdapter<AdHost> deletionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public AdHostDaoImpl(final RoomDatabase db) {
        this.db = db;
        insertionAdapter = new EntityInsertionAdapter<AdHost>(db) {
            @Override
            protected String createQuery() {
                return "INSERT INTO `AdHost` (`host`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AdHost value) {
                // A null host binds SQL NULL at parameter 1, the only placeholder; each adapter
                // below repeats this pattern.
                if (value.getHost() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHost());
                }
            }
        };
        replaceAdapter = new EntityInsertionAdapter<AdHost>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `AdHost` (`host`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AdHost value) {
                if (value.getHost() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHost());
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<AdHost>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `AdHost` WHERE `host` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AdHost value) {
                if (value.getHost() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHost());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {

            @Override
            public String createQuery() {
                return "DELETE FROM AdHost";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public Object insertHosts(final Set<AdHost> hosts, final Continuation<? super Unit> continuation) {
        // The true argument marks this as a transactional call, so Room runs the callable on its
        // transaction dispatcher rather than the query one.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole set goes in one transaction. If any row throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row of
                // this call.
                db.beginTransaction();
                try {
                    replaceAdapter.insert(hosts);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getHosts(final Continuation<? super List<AdHost>> continuation) {
        // Takes zero bind arguments. The statement comes from Room's shared pool and must be
        // released after use, which the finally block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `AdHost`.`host` AS `host` FROM AdHost", 0);
        // Lets the query be cancelled when the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means no transaction is opened for this read.
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<AdHost>>() {
            @Override
            public List<AdHost> call() {
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                try {
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not null.
                    final List<AdHost> _result = new ArrayList<AdHost>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpHost;
                        // Column 0 is host, the only selected column; a NULL value becomes an
                        // AdHost with a null host.
                        if (_cursor.isNull(0)) {
                            _tmpHost = null;
                        } else {
                            _tmpHost = _cursor.getString(0);
                        }
                        _result.add(new AdHost(_tmpHost));
                    }
                    return _result;
                } finally {
                    // Both calls run even if mapping throws, so the cursor and the pooled
                    // statement are freed on every path; getHosts acquires a fresh statement on
                    // each call.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
