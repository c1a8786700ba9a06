/*
 * Stores download progress rows in the ProgressInfo table through Room, keeping the nested video
 * info as a JSON string. insert and update both write through the replace adapter, and delete
 * removes a row by id. getAll emits the whole table as a Flowable that Room re-queries after each
 * change. The shared VideoInfoJsonMapper converts the video info to JSON on write and back on
 * read, so both directions must stay in step with the entity's fields. Each write runs in its own
 * transaction.
 */
package app.data;

import android.database.Cursor;

import app.util.VideoInfoJsonMapper;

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

import io.reactivex.Flowable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.VideoInfo;
import app.data.entity.ProgressInfo;

public final class ProgressInfoDaoImpl implements ProgressInfoDao {

    private final RoomDatabase db;
    private final EntityInsertionAdapter<ProgressInfo> insertionAdapter;

    /**
     * One mapper instance serves both the insert adapter's bind and every getAll read.
     */
    private final VideoInfoJsonMapper videoInfoJsonMapper = new VideoInfoJsonMapper();

    private final EntityDeletionOrUpdateAdapter<ProgressInfo> deletionAdapter;

    public ProgressInfoDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<ProgressInfo>(db) {

            @Override
            protected String createQuery() {
                // Thirteen placeholders are bound in column order. REPLACE overwrites the row
                // whose key conflicts, which is how update rewrites an existing download.
                return "INSERT OR REPLACE INTO `ProgressInfo` (`id`,`downloadId`,`videoInfo`,`bytesDownloaded`,`bytesTotal`,`downloadStatus`,`isM3u8`,`fragmentsDownloaded`,`fragmentsTotal`,`infoLine`,`progress`,`progressSize`,`downloadStatusFormatted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                              final ProgressInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // downloadId is a primitive and always bound; the id at position 1 binds NULL when
                // absent.
                statement.bindLong(2, entity.getDownloadId());
                // The video info is serialised to JSON for column 3. A null result binds NULL, and
                // getAll later passes that NULL back to fromJson.
                final String _tmp = videoInfoJsonMapper.toJson(entity.getVideoInfo());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, entity.getBytesDownloaded());
                statement.bindLong(5, entity.getBytesTotal());
                statement.bindLong(6, entity.getDownloadStatus());
                final int _tmp_1;
                // isM3u8 is stored as 1 or 0 and read back as true for any non-zero value.
                _tmp_1 = entity.isM3u8() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                statement.bindLong(8, entity.getFragmentsDownloaded());
                statement.bindLong(9, entity.getFragmentsTotal());
                if (entity.getInfoLine() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getInfoLine());
                }
                // Positions 11 to 13 hold the entity's derived values: percent goes into progress,
                // progressText into progressSize, and statusText into downloadStatusFormatted.
                statement.bindLong(11, entity.getPercent());
                if (entity.getProgressText() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getProgressText());
                }
                if (entity.getStatusText() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getStatusText());
                }
            }
        };

        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProgressInfo>(db) {

            @Override
            protected String createQuery() {
                // Rows are matched on id only; a null id binds NULL, and "= ?" with NULL matches
                // no row.
                return "DELETE FROM `ProgressInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                              final ProgressInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public Flowable<List<ProgressInfo>> getAll() {
        final String _sql = "SELECT `ProgressInfo`.`id` AS `id`, `ProgressInfo`.`downloadId` AS `downloadId`, `ProgressInfo`.`videoInfo` AS `videoInfo`, `ProgressInfo`.`bytesDownloaded` AS `bytesDownloaded`, `ProgressInfo`.`bytesTotal` AS `bytesTotal`, `ProgressInfo`.`downloadStatus` AS `downloadStatus`, `ProgressInfo`.`isM3u8` AS `isM3u8`, `ProgressInfo`.`fragmentsDownloaded` AS `fragmentsDownloaded`, `ProgressInfo`.`fragmentsTotal` AS `fragmentsTotal`, `ProgressInfo`.`infoLine` AS `infoLine`, `ProgressInfo`.`progress` AS `progress`, `ProgressInfo`.`progressSize` AS `progressSize`, `ProgressInfo`.`downloadStatusFormatted` AS `downloadStatusFormatted` FROM ProgressInfo";
        // One pooled statement per getAll call, kept for every re-run and released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs call after each write to ProgressInfo, so every insert, update or delete
        // makes the Flowable emit the full list again.
        return RxRoom.createFlowable(db, false, new String[]{"ProgressInfo"}, new Callable<List<ProgressInfo>>() {

            @Override
            public List<ProgressInfo> call() {
                final Cursor cursor = DBUtil.query(db, _statement,
                        false, null);
                try {
                    final List<ProgressInfo> result = new ArrayList<ProgressInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ProgressInfo item;
                        final String tmpId;
                        // Columns are read by position in SELECT order, from 0 id through 12
                        // downloadStatusFormatted.
                        if (cursor.isNull(0)) {
                            tmpId = null;
                        } else {
                            tmpId = cursor.getString(0);
                        }
                        final long tmpDownloadId;
                        tmpDownloadId = cursor.getLong(1);
                        final VideoInfo videoInfo;
                        final String tmp;
                        if (cursor.isNull(2)) {
                            tmp = null;
                        } else {
                            tmp = cursor.getString(2);
                        }
                        // fromJson receives null when the column is NULL, and its result goes
                        // straight to the constructor.
                        videoInfo = videoInfoJsonMapper.fromJson(tmp);
                        final int bytesDownloaded;
                        bytesDownloaded = cursor.getInt(3);
                        final int bytesTotal;
                        bytesTotal = cursor.getInt(4);
                        final int downloadStatus;
                        downloadStatus = cursor.getInt(5);
                        final boolean isM3u8;
                        final int tmp_1;
                        tmp_1 = cursor.getInt(6);
                        // Follows the same 1-or-0 flag convention as the insert binding: non-zero
                        // reads as true.
                        isM3u8 = tmp_1 != 0;
                        final int fragmentsDownloaded;
                        fragmentsDownloaded = cursor.getInt(7);
                        final int fragmentsTotal;
                        fragmentsTotal = cursor.getInt(8);
                        final String infoLine;
                        if (cursor.isNull(9)) {
                            infoLine = null;
                        } else {
                            infoLine = cursor.getString(9);
                        }
                        // The constructor takes columns 0 to 9. Columns 10 to 12 hold percent,
                        // progressText and statusText, which the entity derives from the columns
                        // before; only progressText (column 11) has a setter.
                        item = new ProgressInfo(tmpId, tmpDownloadId, videoInfo, bytesDownloaded, bytesTotal, downloadStatus, isM3u8, fragmentsDownloaded, fragmentsTotal, infoLine);
                        // Column 11 is the only derived column restored from the stored row; a
                        // NULL there sets progressText to null.
                        item.setProgressText(cursor.isNull(11) ? null : cursor.getString(11));
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed; the statement stays for the next emission.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void delete(final ProgressInfo progressInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Deletes by id inside a transaction; an id that is not stored deletes nothing and the
            // transaction still commits.
            deletionAdapter.handle(progressInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final ProgressInfo progressInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Replaces any row with the same key in one committed transaction.
            insertionAdapter.insert(progressInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final ProgressInfo progressInfo) {
        // An update is the same REPLACE insert, so updating a row that does not exist creates it.
        insert(progressInfo);
    }
}
