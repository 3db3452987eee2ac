/*
 * Reads and writes the integer flags of Offline_table (offlineMode, goToDownloads, backToSplash)
 * through a Room database. Writes return Completables built with fromCallable, so nothing touches
 * the database until a caller subscribes, and each write then runs in its own transaction on the
 * subscribing thread. Reads come in three forms: a Single that fails when no value exists,
 * LiveData that re-queries whenever Offline_table changes, and a blocking int read. The update and
 * select statements have no WHERE clause, so updates touch every row and reads take only the first
 * row the cursor returns.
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

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfflineDaoImpl implements OfflineDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<OfflineModel> insertAdapter;

  private final SharedSQLiteStatement deleteAllAdapter;

  private final SharedSQLiteStatement updateOfflineModeAdapter;

  private final SharedSQLiteStatement updateGoToDownloadsAdapter;

  private final SharedSQLiteStatement updateBackToSplashAdapter;

  public OfflineDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Binds id, offlineMode, goToDownloads and backToSplash to placeholders 1 to 4 in that order.
    // A row that clashes on a key is replaced instead of making the insert fail.
    this.insertAdapter = new EntityInsertionAdapter<OfflineModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Offline_table` (`id`,`offlineMode`,`goToDownloads`,`backToSplash`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OfflineModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOfflineMode());
        statement.bindLong(3, entity.getGoToDownloads());
        statement.bindLong(4, entity.getBackToSplash());
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Offline_table";
        return _query;
      }
    };
    // Each update statement has no WHERE clause, so running it sets the column on every row of
    // Offline_table. For example, binding 7 in updateOfflineMode leaves offlineMode as 7 in all
    // rows.
    this.updateOfflineModeAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Offline_table SET offlineMode = ?";
        return _query;
      }
    };
    this.updateGoToDownloadsAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Offline_table SET goToDownloads = ?";
        return _query;
      }
    };
    this.updateBackToSplashAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Offline_table SET backToSplash = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final OfflineModel offlineModel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // endTransaction runs in finally, and setTransactionSuccessful is reached only if the
        // insert did not throw. A failed insert is therefore rolled back and its error reaches the
        // subscriber.
        database.beginTransaction();
        try {
          insertAdapter.insert(offlineModel);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> getOfflineModeSingle() {
    final String _sql = "SELECT offlineMode FROM Offline_table";
    // The pooled query is kept for as long as the Single exists and is released only in finalize,
    // because the callable can run again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A missing row and a NULL value both end up here as null. That becomes an
          // EmptyResultSetException delivered as the Single's error, rather than a null emission.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getOfflineModeLive() {
    final String _sql = "SELECT offlineMode FROM Offline_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs each time Offline_table is invalidated while the LiveData is observed.
    // The false argument runs the query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"Offline_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // Unlike the Single reader, an empty table or a NULL value is emitted as null, so
            // observers must handle a null Integer.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateOfflineMode(final int offlineMode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The statement is acquired and bound before the transaction starts. Releasing it in
        // finally hands it back for the next update even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = updateOfflineModeAdapter.acquire();
        _stmt.bindLong(1, offlineMode);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateOfflineModeAdapter.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<Integer> getGoToDownloadsLive() {
    final String _sql = "SELECT goToDownloads FROM Offline_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same flow as getOfflineModeLive, re-queried whenever Offline_table changes, but it reads
    // goToDownloads. No row or a NULL value gives null.
    return database.getInvalidationTracker().createLiveData(new String[] {"Offline_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateBackToSplash(final int backToSplash) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Binding happens on each subscription, so subscribing to the same Completable again
        // writes the same backToSplash value again.
        final SupportSQLiteStatement _stmt = updateBackToSplashAdapter.acquire();
        _stmt.bindLong(1, backToSplash);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateBackToSplashAdapter.release(_stmt);
        }
      }
    });
  }

  @Override
  public int getBackToSplash() {
    final String _sql = "SELECT backToSplash FROM Offline_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread, unlike the other reads here, after Room's check
    // that no suspending transaction is in progress.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty table yields 0 rather than null or an exception. The query is released in
        // finally because this read runs only once.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable updateGoToDownloads(final int goToDownloads) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = updateGoToDownloadsAdapter.acquire();
        _stmt.bindLong(1, goToDownloads);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateGoToDownloadsAdapter.release(_stmt);
        }
      }
    });
  }
}
