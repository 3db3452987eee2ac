/*
 * Stores scheduled season IDs through Room. The insert runs in its own transaction and writes
 * serialId values with INSERT OR REPLACE. The clear also runs in its own transaction and empties
 * the table through a shared DELETE statement. existsScheduledSeason binds its argument when it is
 * called, but the count query runs only when the returned Single is subscribed.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.acommon.ScheduledSeason;

import androidx.room.util.DBUtil;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScheduledSeasonDaoImpl implements ScheduledSeasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduledSeason> __insertionAdapterOfScheduledSeason;

  private final SharedSQLiteStatement __preparedStmtOfClearScheduledSeasons;

  public ScheduledSeasonDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduledSeason = new EntityInsertionAdapter<ScheduledSeason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Scheduled_Seasons_table` (`serialId`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ScheduledSeason value) {
        // A null ID is stored as SQL NULL; any other value is bound as a long.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearScheduledSeasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Scheduled_Seasons_table";
        return _query;
      }
    };
  }

  @Override
  public void insertScheduledSeasons(final List<ScheduledSeason> items) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // endTransaction() sits in finally, so it runs even when an item fails; setTransactionSuccessful() is reached only after every
      // item in the list was written.
      this.__insertionAdapterOfScheduledSeason.insert(items);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void clearScheduledSeasons() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearScheduledSeasons.acquire();
    this.__db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is ignored.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearScheduledSeasons.release(_stmt);
    }
  }

  @Override
  public Single<Boolean> existsScheduledSeason(final int serialId) {
    // An aggregate query with no GROUP BY returns exactly one row, and SQLite gives 1 or 0 for the
    // comparison; for example, serialId 5 stored once gives COUNT 1, then 1, then true.
    final String _sql = "SELECT COUNT(*) > 0 FROM Scheduled_Seasons_table WHERE serialId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serialId);
    // RxRoom.createSingle runs this Callable on each subscription, so every subscriber reruns the
    // query with the same bound serialId.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any nonzero value maps to true.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row or a NULL value becomes an
          // EmptyResultSetException error instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // release() is left to finalize because every subscription reuses _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because no type converter is needed for these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
