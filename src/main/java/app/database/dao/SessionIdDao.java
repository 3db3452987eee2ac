/*
 * Stores and reads a session token in SessionId_table. insertSession writes through an
 * insert-or-replace adapter, and getSessionToken returns the sessionId column of the row its query
 * reads, or null. A second adapter built in the constructor holds an UPDATE OR ABORT statement
 * keyed on id. Both calls pass a lambda to b_2.e along with the shared __db.
 */
package app.database.dao;

import C1.e_2;
import C1.g_2;
import C1.x_2;

import I1.b_2;

import K1.d_2;

import com.callarix.android.models.database.entities.sessionModel.SessionId;

import java.util.Collections;
import java.util.List;

public final class SessionIdDao implements SessionDao {
  private final x_2 __db;

  private final g_2<SessionId> __insertionAdapterOfSessionId;

  private final e_2<SessionId> __updateAdapterOfSessionId;

  public SessionIdDao(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionId = new g_2<SessionId>() {
      @Override
      protected String b() {
        return "INSERT OR REPLACE INTO `SessionId_table` (`id`,`sessionId`) VALUES (?,?)";
      }

      @Override
      protected void a(final d_2 statement,
          final SessionId entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getSessionId());
        }
      }
    };
    this.__updateAdapterOfSessionId = new e_2<SessionId>() {
      @Override
      protected String b() {
        // id is both set and matched, and a() binds the same entity id to placeholders 1 and 3, so
        // an update leaves the row's id unchanged; OR ABORT makes a constraint violation abort the
        // statement.
        return "UPDATE OR ABORT `SessionId_table` SET `id` = ?,`sessionId` = ? WHERE `id` = ?";
      }

      @Override
      protected void a(final d_2 statement,
          final SessionId entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getSessionId());
        }
        statement.bindLong(3, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertSession(final SessionId session) {
    b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfSessionId.d(_connection, session);
      return null;
    });
  }

  @Override
  public String getSessionToken() {
    return b_2.e(__db, true, false, (_connection) -> {
      // With no WHERE clause, a table with several rows gives no fixed choice of row; null comes
      // back both when no value is read and when sessionId is NULL.
      final String _sql = "SELECT sessionId FROM SessionId_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        String _result;
        if (_stmt.H0()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.c0(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
