/*
 * Stores and reads VideoInfo rows in the VideoInfo table. insert binds each field into a
 * nine-column INSERT OR REPLACE statement inside a transaction, and the two serializer fields turn
 * the request list and the format list into text. getStatus looks a row up by originalUrl and
 * rebuilds the object with the same serializers in reverse. The column order in the insert query,
 * the bind indexes and the cursor reads must stay in step, and each serializer must read back what
 * it wrote.
 */
package app.data;

import android.database.Cursor;

import app.data.entity.VideoInfo;
import app.data.entity.FormatList;
import app.data.entity.FormatListSerializer;
import app.data.entity.RequestSerializer;

import okhttp3.Request;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoInfoDao_Impl implements DownloadStatusDao {
  // Database used both for the insert transaction and for running the lookup query.
  private final RoomDatabase __db;

  // Built once in the constructor; its bind method fills the insert statement for each VideoInfo
  // passed to insert.
  private final EntityInsertionAdapter<VideoInfo> __insertionAdapterOfVideoInfo;

  // Converts downloadUrls between a list of OkHttp requests and one text column; bind writes with
  // it and getStatus reads with the same instance.
  private final RequestSerializer __urlListConverter = new RequestSerializer();

  private final FormatListSerializer __formatListConverter = new FormatListSerializer();

  public VideoInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoInfo = new EntityInsertionAdapter<VideoInfo>(__db) {
      @Override
      protected String createQuery() {
        // The nine placeholders map to bind indexes 1 to 9 in this column order; a row that
        // conflicts with an existing one replaces it instead of failing.
        return "INSERT OR REPLACE INTO `VideoInfo` (`id`,`downloadUrls`,`title`,`ext`,`thumbnail`,`duration`,`originalUrl`,`formats`,`isRegular`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, VideoInfo value) {
        // Nullable text fields bind SQL NULL rather than a string, and the read path turns NULL
        // back into null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // A null result from the serializer is stored as NULL, and getStatus passes that null back
        // into deserialize.
        final String _tmp = __urlListConverter.serialize(value.getDownloadUrls());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getExt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getExt());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getThumbnail());
        }
        statement.bindLong(6, value.getDuration());
        if (value.getOriginalUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOriginalUrl());
        }
        final String _tmp_1 = __formatListConverter.serialize(value.getFormats());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        // The boolean is stored as 1 or 0; the read path treats any non-zero value as true.
        final int _tmp_2 = value.isRegular() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
      }
    };
  }

  // No converters have to be supplied from outside, since both serializers are created as fields
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final VideoInfo videoInfo) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction in
    // the finally block either commits the row or rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoInfo.insert(videoInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<VideoInfo> getStatus(final String originalUrl) {
    final String _sql = "SELECT * FROM VideoInfo WHERE originalUrl = ?";
    // A pooled statement with one argument slot; the argument is bound now, when getStatus is
    // called, not when the Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (originalUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originalUrl);
    }
    // The query runs on each subscription, on the subscribing thread; a null result makes the
    // Maybe complete without a value, so no matching row gives an empty Maybe.
    return Maybe.fromCallable(new Callable<VideoInfo>() {
      @Override
      public VideoInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is looked up by name, and a missing column throws instead of reading a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrls");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "formats");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final VideoInfo _result;
          // Only the first row is read; if several rows share the same originalUrl, the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadUrls)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadUrls);
            }
            final List<Request> _tmpDownloadUrls = __urlListConverter.deserialize(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpOriginalUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
              _tmpOriginalUrl = null;
            } else {
              _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFormats)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFormats);
            }
            final FormatList _tmpFormats = __formatListConverter.deserialize(_tmp_1);
            final boolean _tmpIsRegular;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_2 != 0;
            _result = new VideoInfo(_tmpId,_tmpDownloadUrls,_tmpTitle,_tmpExt,_tmpThumbnail,_tmpDuration,_tmpOriginalUrl,_tmpFormats,_tmpIsRegular);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when reading or converting a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this callable is collected, so every later
        // subscription can rerun it with the same bound argument.
        _statement.release();
      }
    });
  }
}
