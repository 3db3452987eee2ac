/*
 * Keeps a device identifier in DeviceId_table: saveDeviceId writes through the insert adapter
 * built in the constructor, getDeviceId reads the deviceId column back, and clearDeviceId empties
 * the table. Each call hands a lambda and the shared __db to b_2.e, with flags true, false for the
 * read and false, true for the writes.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.b_2;

import K1.d_2;

import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;

import java.util.Collections;
import java.util.List;

public final class DeviceIdDao implements DeviceIdStore {
  private final x_2 __db;

  private final g_2<DeviceIdModel> __insertionAdapterOfDeviceIdModel;

  public DeviceIdDao(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceIdModel = new g_2<DeviceIdModel>() {
      @Override
      protected String b() {
        // OR REPLACE makes SQLite replace a row that conflicts on a key instead of failing the
        // save.
        return "INSERT OR REPLACE INTO `DeviceId_table` (`controlKey`,`deviceId`) VALUES (?,?)";
      }

      @Override
      protected void a(final d_2 statement,
          final DeviceIdModel entity) {
        // controlKey is bound with no null check, while a null deviceId becomes SQL NULL at
        // placeholder 2.
        statement.bindLong(1, entity.getControlKey());
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getDeviceId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveDeviceId(final DeviceIdModel deviceId) {
    b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfDeviceIdModel.d(_connection, deviceId);
      return null;
    });
  }

  @Override
  public String getDeviceId() {
    return b_2.e(__db, true, false, (_connection) -> {
      // Without WHERE or ORDER BY, the query fixes no row when several exist; null comes back when
      // the else branch runs or when the column is NULL.
      final String _sql = "SELECT deviceId FROM DeviceId_table";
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

  @Override
  public void clearDeviceId() {
    b_2.e(__db, false, true, (_connection) -> {
      // A DELETE with no WHERE removes every row of the table.
      final String _sql = "DELETE FROM DeviceId_table";
      final d_2 _stmt = _connection.M0(_sql);
      try {
        _stmt.H0();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
