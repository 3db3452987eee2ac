/*
 * Implements recording storage on Room's Recordings_table. The constructor builds one
 * insert-or-replace adapter and two shared delete statements, and insertAll, deleteById and
 * deleteAll run these inside their own transactions. existsByIdOrContentId queries on the calling
 * thread and releases its statement at once. observeAllIds and existsByIdSingle instead bind their
 * query up front and hand a Callable to Room's LiveData or RxJava wrapper, which may run it later
 * and more than once.
 */
package app.database;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.acommon.Recording;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordingDaoImpl implements RecordingDao {
  private final RoomDatabase __db;

  /**
   * Rows that collide on a unique column are replaced, so inserting a list that repeats existing
   * keys updates those rows rather than failing.
   */
  private final EntityInsertionAdapter<Recording> __insertionAdapterOfRecording;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Its single placeholder is rebound on every deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecordingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecording = new EntityInsertionAdapter<Recording>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Recordings_table` (`id`,`contentId`,`seasonId`,`serviceUid`,`name`,`state`,`duration`,`fechaEmision`,`duration2`,`beginTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Recording value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getContentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getContentId());
        }
        if (value.getSeasonId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getSeasonId());
        }
        if (value.getServiceUid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getServiceUid());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getState() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getState());
        }
        if (value.getDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getDuration());
        }
        if (value.getFechaEmision() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFechaEmision());
        }
        if (value.getDuration2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getDuration2());
        }
        if (value.getBeginTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getEndTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Recordings_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Recordings_table WHERE id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Boolean existsByIdOrContentId(int id) {
    // One id is matched against both columns, so 42 matches a row with id 42 or one with contentId
    // 42; the comparison yields 1 or 0, which is turned into true or false below.
    final String _sql = "SELECT COUNT(*) > 0 FROM Recordings_table WHERE contentId == ? OR id == ?";
    // Two placeholders, both filled with the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // An empty cursor or a NULL value gives null rather than false, so callers that unbox the
      // Boolean must allow for it.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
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

  @Override
  public void insertAll(List<Recording> allRecordings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any row throws, setTransactionSuccessful
      // is skipped and every row of the batch is rolled back. An empty list simply commits
      // nothing.
      __insertionAdapterOfRecording.insert(allRecordings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // An id with no matching row changes nothing and raises no error; the affected-row count is
    // discarded.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Integer>> observeAllIds() {
    final String _sql = "SELECT id FROM Recordings_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is active, Room re-runs the Callable each time Recordings_table is
    // invalidated; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Recordings_table"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; a NULL id is added as a null element, not
          // skipped.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // `release()` runs only here and not after each `call`, so the same bound statement stays usable
      // however many times the Callable runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> existsByIdSingle(int id) {
    final String _sql = "SELECT COUNT(*) > 0 FROM Recordings_table WHERE id == ?";
    // Bound once here, so every later run of the Callable reuses this bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query does not run now; RxRoom executes the Callable when the Single is subscribed.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // RxJava does not allow a Single to emit null, so a missing result becomes an
          // EmptyResultSetException error carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as the Callable, matching the LiveData query above.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every recording in one statement and transaction, so active observeAllIds observers
    // are notified and receive an empty list.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
