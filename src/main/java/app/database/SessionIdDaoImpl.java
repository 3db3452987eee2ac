/*
 * Implements session-id storage on a Room database, backed by SessionId_table with the columns id
 * and sessionId. The read and the insert run on the caller's thread after asserting it is not the
 * main thread.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.sessionModel.SessionId;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionIdDaoImpl implements SessionIdDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SessionId> insertionAdapter;

  // Updates the row whose id matches the entity, binding the id twice: once as the new value and
  // once as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<SessionId> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SessionIdDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SessionId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SessionId_table` (`id`,`sessionId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionId value) {
        // Parameters follow the column order id, sessionId; a null session id is stored as SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionId>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SessionId_table` SET `id` = ?,`sessionId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionId value) {
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SessionId_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // With no WHERE or ORDER BY, the value comes from whichever row SQLite returns first. Null is
  // returned both for an empty table and for a stored null, so callers cannot tell these apart.
  @Override
  public String getSessionId() {
    final String _sql = "SELECT sessionId FROM SessionId_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // INSERT OR REPLACE is keyed on id: an entity whose id already exists overwrites that row
  // instead of failing. The transaction rolls back if the insert throws.
  @Override
  public void insertSessionId(SessionId entity) {
    this.db.assertNotMainThread();
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(entity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
