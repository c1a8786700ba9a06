package app.data;

import android.database.Cursor;

import app.data.entity.DownloadStatus;
import app.data.entity.FormatList;
import app.data.entity.FormatListSerializer;
import app.data.entity.RequestSerializer;

import hg.b0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m3.s_2;
import m3.v_2;

import r3.m_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoInfoDao_Impl implements DownloadStatusDao {
  private final s_2 __db;

  private final m3.k_2<DownloadStatus> __insertionAdapterOfDownloadStatus;

  private final RequestSerializer __urlListConverter = new RequestSerializer();

  private final FormatListSerializer __formatListConverter = new FormatListSerializer();

  public VideoInfoDao_Impl(s_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadStatus = new m3.k_2<DownloadStatus>(__db) {
      @Override
      protected String e() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique key, such as the
        // primary key, and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `VideoInfo` (`id`,`downloadUrls`,`title`,`ext`,`thumbnail`,`duration`,`originalUrl`,`formats`,`isRegular`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(m_2 statement, DownloadStatus value) {
        if (value.getId() == null) {
          statement.h0(1);
        } else {
          statement.v(1, value.getId());
        }
        final String _tmp = __urlListConverter.serialize(value.getDownloadUrls());
        if (_tmp == null) {
          statement.h0(2);
        } else {
          statement.v(2, _tmp);
        }
        if (value.getTitle() == null) {
          statement.h0(3);
        } else {
          statement.v(3, value.getTitle());
        }
        if (value.getExt() == null) {
          statement.h0(4);
        } else {
          statement.v(4, value.getExt());
        }
        if (value.getThumbnail() == null) {
          statement.h0(5);
        } else {
          statement.v(5, value.getThumbnail());
        }
        statement.M(6, value.getDuration());
        if (value.getOriginalUrl() == null) {
          statement.h0(7);
        } else {
          statement.v(7, value.getOriginalUrl());
        }
        final String _tmp_1 = __formatListConverter.serialize(value.getFormats());
        if (_tmp_1 == null) {
          statement.h0(8);
        } else {
          statement.v(8, _tmp_1);
        }
        // The flag is stored as 1 or 0.
        final int _tmp_2 = value.isRegular() ? 1 : 0;
        statement.M(9, _tmp_2);
      }
    };
  }

  // Both converters are built as fields of this class, so no converter type is listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public vd.h_2<DownloadStatus> getStatus(final String originalUrl) {
    final String _sql = "SELECT * FROM VideoInfo WHERE originalUrl = ?";
    final v_2 _statement = v_2.g(_sql, 1);
    int _argIndex = 1;
    if (originalUrl == null) {
      _statement.h0(_argIndex);
    } else {
      _statement.v(_argIndex, originalUrl);
    }
    return vd.h_2.b(new Callable<DownloadStatus>() {
      @Override
      public DownloadStatus call() throws Exception {
        final Cursor _cursor = p3.b_2.c(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * does not fix their positions in the query
          // text.
          final int _cursorIndexOfId = p3.a_2.d(_cursor, "id");
          final int _cursorIndexOfDownloadUrls = p3.a_2.d(_cursor, "downloadUrls");
          final int _cursorIndexOfTitle = p3.a_2.d(_cursor, "title");
          final int _cursorIndexOfExt = p3.a_2.d(_cursor, "ext");
          final int _cursorIndexOfThumbnail = p3.a_2.d(_cursor, "thumbnail");
          final int _cursorIndexOfDuration = p3.a_2.d(_cursor, "duration");
          final int _cursorIndexOfOriginalUrl = p3.a_2.d(_cursor, "originalUrl");
          final int _cursorIndexOfFormats = p3.a_2.d(_cursor, "formats");
          final int _cursorIndexOfIsRegular = p3.a_2.d(_cursor, "isRegular");
          final DownloadStatus _result;
          // Only the first matching row is read; any further rows are ignored.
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
            final List<b0_2> _tmpDownloadUrls = __urlListConverter.deserialize(_tmp);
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
            // Duration is read as a 32-bit int.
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
            // Any nonzero stored value reads back as true, not only 1.
            _tmpIsRegular = _tmp_2 != 0;
            _result = new DownloadStatus(_tmpId,_tmpDownloadUrls,_tmpTitle,_tmpExt,_tmpThumbnail,_tmpDuration,_tmpOriginalUrl,_tmpFormats,_tmpIsRegular);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a column or running a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }
}
