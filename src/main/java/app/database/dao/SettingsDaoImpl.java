package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.b_2;
import I1.k_2;

import K1.d_2;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.settingsModel.SettingsModel;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

/**
 * Maps Settings_table to SettingsModel; all three columns are nullable and the boolean is kept as
 * an integer.
 */
public final class SettingsDaoImpl implements SettingsDao {
  private final x_2 __db;

  private final g_2<SettingsModel> __insertionAdapterOfSettingsModel;

  public SettingsDaoImpl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsModel = new g_2<SettingsModel>() {
      @Override
      protected String b() {
        // Because a conflicting row is replaced, insert also serves as a full overwrite of an
        // existing settings row.
        return "INSERT OR REPLACE INTO `Settings_table` (`id`,`downloadQuality`,`isAllowNotifications`) VALUES (?,?,?)";
      }

      @Override
      protected void a(final d_2 statement,
          final SettingsModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDownloadQuality() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDownloadQuality());
        }
        // The boolean column is stored as 0/1
        final Integer _tmp;
        // A null flag stays NULL, which keeps three states: unset, 0 and 1.
        if (entity.getAllowNotifications() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAllowNotifications() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SettingsModel settings) {
    b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfSettingsModel.d(_connection, settings);
      return null;
    });
  }

  @Override
  public void updateDownloadQuality(final Integer downloadQuality, final Integer id) {
    b_2.e(__db, false, true, (_connection) -> {
      // With a null id, `id = NULL` is never true in SQL, so the update silently changes no row.
      final String _sql = "UPDATE Settings_table SET downloadQuality = ? WHERE id = ?";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        int _argIndex = 1;
        // Passing null clears the stored quality rather than skipping the update.
        if (downloadQuality == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, downloadQuality);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _stmt.H0();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateAllowNotifications(final Boolean isAllowNotifications, final Integer id) {
    b_2.e(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Settings_table SET isAllowNotifications = ? WHERE id = ?";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        int _argIndex = 1;
        final Integer _tmp;
        if (isAllowNotifications == null) {
          _tmp = null;
        } else {
          // true becomes 1, false 0 and null NULL, which matches the insert binding.
          _tmp = isAllowNotifications ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        _stmt.H0();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public SettingsModel getSettings() {
    return b_2.e(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Settings_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // Column positions come from k_2.c using the column names, not from fixed indexes, because
        // SELECT * fixes no order.
        final int _columnIndexOfId = k_2.c(_stmt, "id");
        final int _columnIndexOfDownloadQuality = k_2.c(_stmt, "downloadQuality");
        final int _columnIndexOfAllowNotifications = k_2.c(_stmt, "isAllowNotifications");
        final SettingsModel _result;
        // Only the first row is mapped, and an empty table returns null rather than a default
        // model.
        if (_stmt.H0()) {
          _result = new SettingsModel();
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // getLong is narrowed to int, so an out-of-range value wraps: 4294967297 becomes 1.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _result.setId(_tmpId);
          final Integer _tmpDownloadQuality;
          if (_stmt.isNull(_columnIndexOfDownloadQuality)) {
            _tmpDownloadQuality = null;
          } else {
            _tmpDownloadQuality = (int) (_stmt.getLong(_columnIndexOfDownloadQuality));
          }
          _result.setDownloadQuality(_tmpDownloadQuality);
          final Boolean _tmpAllowNotifications;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfAllowNotifications)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfAllowNotifications));
          }
          if (_tmp == null) {
            _tmpAllowNotifications = null;
          } else {
            // Any nonzero value reads as true, so a stored 2 gives true as well as 1.
            _tmpAllowNotifications = _tmp != 0;
          }
          _result.setAllowNotifications(_tmpAllowNotifications);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<Integer> getDownloadQualityLive() {
    return __db.x().m(new String[] {
      "Settings_table"
    }, false, (_connection) -> {
      final String _sql = "SELECT downloadQuality FROM Settings_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        final Integer _result;
        // An empty table and a NULL downloadQuality both give null.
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
    });
  }

  @Override
  public s_2<Integer> getDownloadQualityRx() {
    // Same query and mapping as getDownloadQualityLive, but returned as s_2 instead of LiveData.
    return androidx.room.g_2.b(__db, true, false, (_connection) -> {
      final String _sql = "SELECT downloadQuality FROM Settings_table";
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
    });
  }

  @Override
  public LiveData<Boolean> getAllowNotificationsLive() {
    return __db.x().m(new String[] {
      "Settings_table"
    }, false, (_connection) -> {
      final String _sql = "SELECT isAllowNotifications FROM Settings_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        final Boolean _result;
        if (_stmt.H0()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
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
        _stmt.close();
      }
    });
  }
}
