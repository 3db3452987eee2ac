/*
 * Stores and reads a CDN token in Cdn_table through Room. The constructor prepares an
 * insert-or-replace adapter and a shared delete statement; insert and deleteAll each run one of
 * these inside their own transaction. getToken returns whichever row the query yields first, so
 * callers expecting one current token depend on the table holding a single row.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.cdnModel.CdnToken;

import java.util.Collections;
import java.util.List;

public final class CdnTokenDaoImpl implements CdnDao {
  private final RoomDatabase __db;

  /**
   * The OR REPLACE clause means an insert that collides on a unique column overwrites the old row
   * instead of throwing.
   */
  private final EntityInsertionAdapter<CdnToken> __insertionAdapterOfCdnToken;

  /**
   * Compiled once; each acquire must be paired with a release so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CdnTokenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCdnToken = new EntityInsertionAdapter<CdnToken>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Cdn_table` (`key`,`accessToken`,`expiresIn`,`tokenType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CdnToken value) {
        statement.bindLong(1, value.getKey());
        if (value.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccessToken());
        }
        statement.bindLong(3, value.getExpiresIn());
        if (value.getTokenType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTokenType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Cdn_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(CdnToken token) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCdnToken.insert(token);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CdnToken getToken() {
    final String _sql = "SELECT * FROM Cdn_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the read does not depend on column order in SELECT *; a
      // missing column throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
      final CdnToken _result;
      // Only the first row is read, and an empty table yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final long _tmpExpiresIn;
        _tmpExpiresIn = _cursor.getLong(_cursorIndexOfExpiresIn);
        final String _tmpTokenType;
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _tmpTokenType = null;
        } else {
          _tmpTokenType = _cursor.getString(_cursorIndexOfTokenType);
        }
        _result = new CdnToken(_tmpKey,_tmpAccessToken,_tmpExpiresIn,_tmpTokenType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction closes, which frees the shared statement for the next
      // deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
