/*
 * Room-based settings store backed by Settings_table, whose three columns are id, downloadQuality
 * and isAllowNotifications. Writes and the full read run synchronously through
 * DBUtil.performBlocking on the shared RoomDatabase, with writes in a transaction and reads
 * read-only. The two observe methods build LiveData through the invalidation tracker, so their
 * query reruns whenever Settings_table changes, while getIntValueSingle wraps the same
 * downloadQuality query in a Single. Nullable Boolean values cross the database as 1, 0 or NULL in
 * both directions.
 */
package app.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.settingsModel.SettingsModel;

import app.database.SettingsDao;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public final class SettingsDaoImpl implements SettingsDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertSettings; its bind order must match the
   * column list in createQuery.
   */
  private final EntityInsertAdapter<SettingsModel> __insertionAdapterOfSettingsModel;

  public SettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsModel = new EntityInsertAdapter<SettingsModel>() {
      @Override
      protected String createQuery() {
        // OR REPLACE lets SQLite delete a row that conflicts on a key and insert the new one, so
        // inserting settings again with an existing id overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `Settings_table` (`id`,`downloadQuality`,`isAllowNotifications`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SettingsModel entity) {
        // id and downloadQuality are nullable Integers, so each becomes SQL NULL here instead of
        // throwing when bindLong would unbox it.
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
        if (entity.getAllowNotifications() == null) {
          _tmp = null;
        } else {
          // For example, true binds 1 and false binds 0, while a null flag takes the bindNull path
          // below.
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
  public void insertSettings(final SettingsModel settings) {
    // The arguments false, true request a writable connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertionAdapterOfSettingsModel.insert(_connection, settings);
      return null;
    });
  }

  @Override
  public void updateIntPair(final Integer downloadQuality, final Integer id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With a null id the WHERE compares against NULL, which is never true in SQL, so no row
      // changes; a null downloadQuality clears the column in the matching row.
      final String _sql = "UPDATE Settings_table SET downloadQuality = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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
        // step() runs the update and its result is ignored, so an id that matches no row passes
        // silently.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateBooleanAndInt(final Boolean isAllowNotifications, final Integer id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Settings_table SET isAllowNotifications = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final Integer _tmp;
        if (isAllowNotifications == null) {
          _tmp = null;
        } else {
          // Uses the same 0/1 encoding as the insert adapter, so getSettings and
          // observeBooleanValue read the flag back consistently.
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
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public SettingsModel getSettings() {
    // The arguments true, false request a read-only connection without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM Settings_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions come from getColumnIndexOrThrow using the column names, not from fixed indexes, because
        // SELECT * fixes no order.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDownloadQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadQuality");
        final int _columnIndexOfAllowNotifications = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllowNotifications");
        final SettingsModel _result;
        // Only the first row returned is mapped; an empty table yields null, not a default
        // SettingsModel.
        if (_stmt.step()) {
          _result = new SettingsModel();
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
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
            // Any nonzero value reads as true, so a stored 1 gives true, 0 gives false and, say, 2
            // would also give true.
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
  public LiveData<Integer> observeIntValue() {
    // Observes Settings_table. The argument false runs the query outside a transaction, and the
    // callable reruns when the tracker reports that the table changed, emitting null when the
    // table is empty or the column is NULL.
    return __db.getInvalidationTracker().createLiveData(new String[] {
      "Settings_table"
    }, false, (_connection) -> {
      final String _sql = "SELECT downloadQuality FROM Settings_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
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
  public Single<Integer> getIntValueSingle() {
    // Same query and mapping as observeIntValue, but returned as Single instead of LiveData.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final String _sql = "SELECT downloadQuality FROM Settings_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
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
  public LiveData<Boolean> observeBooleanValue() {
    // Builds the same tracker-driven LiveData as observeIntValue, mapping the stored integer back
    // to a Boolean with nonzero meaning true.
    return __db.getInvalidationTracker().createLiveData(new String[] {
      "Settings_table"
    }, false, (_connection) -> {
      final String _sql = "SELECT isAllowNotifications FROM Settings_table";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Boolean _result;
        if (_stmt.step()) {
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
