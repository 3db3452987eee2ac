/*
 * Keeps the offline, go-to-downloads and back-to-splash values as numeric columns of
 * Offline_table, through the database passed to the constructor. insertOffline writes a whole row
 * through an INSERT OR REPLACE adapter. The three setters run UPDATE statements without a WHERE
 * clause, so they act on every stored row and change nothing until a row has been inserted. Reads
 * take the first row only: two return null for an empty table or a NULL column, and the
 * back-to-splash read returns 0 for an empty table.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import K1.b_2;
import K1.d_2;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.offlineModel.OfflineModel;

import io.reactivex.Completable;
import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

import v8.u_2;

public final class OfflineDaoImpl implements OfflineDao {
  private final x_2 __db;

  private final g_2<OfflineModel> __offlineInsertionAdapter;

  public OfflineDaoImpl(final x_2 __db) {
    this.__db = __db;
    this.__offlineInsertionAdapter = new g_2<OfflineModel>() {
      @Override
      protected String b() {
        // In SQLite, INSERT OR REPLACE swaps out a row that collides on a key instead of failing.
        return "INSERT OR REPLACE INTO `Offline_table` (`id`,`offlineMode`,`goToDownloads`,`backToSplash`) VALUES (?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement, final OfflineModel entity) {
        // All four values go through bindLong with no null branch, unlike the string columns in
        // MenuDaoImpl.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOfflineMode());
        statement.bindLong(3, entity.getGoToDownloads());
        statement.bindLong(4, entity.getBackToSplash());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertOffline(final OfflineModel offline) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> insertOfflineQuery(offline, _connection));
  }

  @Override
  public Completable setOfflineMode(final int offlineMode) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> updateOfflineMode(offlineMode, _connection));
  }

  @Override
  public s_2<Integer> getOfflineMode() {
    return androidx.room.g_2.b(__db, true, false, _connection -> getCountRxQuery(_connection));
  }

  @Override
  public LiveData<Integer> observeOfflineMode() {
    return __db.x().m(new String[] {"Offline_table"}, false,
        _connection -> getCountLiveQuery(_connection));
  }

  @Override
  public int getBackToSplash() {
    return I1.b_2.e(__db, true, false, _connection -> getTotalBlockingQuery(_connection));
  }

  @Override
  public Completable setBackToSplash(final int backToSplash) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> updateBackToSplash(backToSplash, _connection));
  }

  @Override
  public Completable setGoToDownloads(final int goToDownloads) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> updateGoToDownloads(goToDownloads, _connection));
  }

  @Override
  public LiveData<Integer> observeGoToDownloads() {
    return __db.x().m(new String[] {"Offline_table"}, false,
        _connection -> getGoToDownloadsQuery(_connection));
  }

  private u_2 insertOfflineQuery(final OfflineModel offline, final b_2 _connection) {
    __offlineInsertionAdapter.d(_connection, offline);
    return u_2.a;
  }

  /**
   * Reads offlineMode, whatever the method name says. The first row only is used, and both an
   * empty table and a NULL value give null.
   */
  private static Integer getCountLiveQuery(final b_2 _connection) {
    final String _sql = "SELECT offlineMode FROM Offline_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      final Integer _result;
      if (_stmt.H0()) {
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          // The long is narrowed to int, so a stored value outside the int range would wrap
          // around.
          _result = (int) (_stmt.getLong(0));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same body as getCountLiveQuery; keep both in step.
   */
  private static Integer getCountRxQuery(final b_2 _connection) {
    final String _sql = "SELECT offlineMode FROM Offline_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      final Integer _result;
      if (_stmt.H0()) {
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          _result = (int) (_stmt.getLong(0));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * No WHERE clause, so every row gets the new value. H0 runs the update, and finally closes the
   * statement.
   */
  private static u_2 updateBackToSplash(final int backToSplash, final b_2 _connection) {
    final String _sql = "UPDATE Offline_table SET backToSplash = ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, backToSplash);
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return u_2.a;
  }

  /**
   * Same pattern as updateBackToSplash, for goToDownloads.
   */
  private static u_2 updateGoToDownloads(final int goToDownloads, final b_2 _connection) {
    final String _sql = "UPDATE Offline_table SET goToDownloads = ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, goToDownloads);
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return u_2.a;
  }

  /**
   * First row's goToDownloads, or null for an empty table or a NULL value.
   */
  private static Integer getGoToDownloadsQuery(final b_2 _connection) {
    final String _sql = "SELECT goToDownloads FROM Offline_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      final Integer _result;
      if (_stmt.H0()) {
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          _result = (int) (_stmt.getLong(0));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same pattern as updateBackToSplash, for offlineMode.
   */
  private static u_2 updateOfflineMode(final int offlineMode, final b_2 _connection) {
    final String _sql = "UPDATE Offline_table SET offlineMode = ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, offlineMode);
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return u_2.a;
  }

  /**
   * Reads backToSplash with no isNull check. An empty table gives 0 rather than null, so
   * getBackToSplash can safely unbox the result.
   */
  private static Integer getTotalBlockingQuery(final b_2 _connection) {
    final String _sql = "SELECT backToSplash FROM Offline_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      final Integer _result;
      if (_stmt.H0()) {
        _result = (int) (_stmt.getLong(0));
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
