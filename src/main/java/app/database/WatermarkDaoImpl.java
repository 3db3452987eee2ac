/*
 * Persists watermark lists as JSON text in Watermarks_table and exposes them as observable
 * LiveData, paired with an account number from InitData_table. insert and deleteAll are blocking
 * calls, each in its own transaction, and use statements prepared once in the constructor. The
 * read side re-queries whenever either table changes. The single WatermarkDatesConverter field
 * serializes lists on the way in and parses them on the way out.
 */
package app.database;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.watermark.WatermarkDates;
import com.callarix.android.models.database.entities.watermark.WatermarkModel;
import com.callarix.android.models.database.entities.watermark.WatermarksWithAccount;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import converters.WatermarkDatesConverter;

public final class WatermarkDaoImpl implements WatermarkDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WatermarkModel> insertAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  /**
   * One instance serves both directions, so toJson output must stay readable by fromJson.
   */
  private final WatermarkDatesConverter watermarksConverter = new WatermarkDatesConverter();

  public WatermarkDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<WatermarkModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Watermarks_table` (`id`,`watermarks`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatermarkModel entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp;
        // The list is turned into JSON text before binding. A null result from toJson is bound as
        // SQL NULL, and anything else is bound as a string in the watermarks column.
        _tmp = watermarksConverter.toJson(entity.getWatermarks());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Watermarks_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in finally, so it
    // can be reused even after a failed delete.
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

  @Override
  public void insert(final WatermarkModel watermarkModel) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(watermarkModel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<WatermarksWithAccount> getWatermarksWithAccount() {
    // A LEFT JOIN with no ON clause pairs each watermark row with every InitData_table row. When
    // InitData_table is empty, it keeps the watermark row with a NULL accountNumber. An empty
    // Watermarks_table gives no row, and the LiveData then emits null. Only the first joined row
    // is mapped.
    final String _sql = "SELECT w.watermarks, i.accountNumber FROM Watermarks_table w LEFT JOIN InitData_table i";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so a change to the account data re-runs the query just as a change
    // to the watermarks does.
    return database.getInvalidationTracker().createLiveData(new String[] {"Watermarks_table",
        "InitData_table"}, false, new Callable<WatermarksWithAccount>() {
      @Override
      public WatermarksWithAccount call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final WatermarksWithAccount _result;
          if (_cursor.moveToFirst()) {
            final List<WatermarkDates> _tmpWatermarks;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpWatermarks = watermarksConverter.fromJson(_tmp);
            final String _tmpAccountNumber;
            if (_cursor.isNull(1)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(1);
            }
            _result = new WatermarksWithAccount(_tmpWatermarks,_tmpAccountNumber);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the observer's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
