/*
 * Stores and clears rows of Autologin_table through the Room database passed to the constructor.
 * The constructor prepares two reusable statements: an insert-or-replace that binds a model's
 * token fields, and a delete of every row. insert and deleteAll each run one of these statements
 * in its own transaction on the calling thread.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

import java.util.Collections;
import java.util.List;

public final class AutologinDaoImpl implements AutologinDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AutologinModel> insertAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  public AutologinDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Columns are bound by position: 1 is access_token, 2 is token_type and 3 is expires_in. A
    // null string is bound as SQL NULL, while expires_in is always bound as a long with no null
    // case.
    this.insertAdapter = new EntityInsertionAdapter<AutologinModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Autologin_table` (`access_token`,`token_type`,`expires_in`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AutologinModel entity) {
        if (entity.getAccess_token() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccess_token());
        }
        if (entity.getToken_type() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getToken_type());
        }
        statement.bindLong(3, entity.getExpires_in());
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Autologin_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AutologinModel autologinModel) {
    // Blocking: it runs on the caller's thread, after Room checks that no suspending transaction
    // is in progress.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(autologinModel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally, so the next
    // deleteAll can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllAdapter.release(_stmt);
    }
  }
}
