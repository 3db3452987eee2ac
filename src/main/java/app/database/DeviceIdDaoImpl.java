/*
 * Stores and reads a device ID through Room. The constructor builds an insertion adapter and a
 * shared DELETE statement over the same RoomDatabase. insertDeviceId runs the adapter inside a
 * transaction, and getDeviceId reads the deviceId column of the first row the query returns.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class DeviceIdDaoImpl implements DeviceIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceIdModel> __insertionAdapterOfDeviceIdModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeviceIds;

  public DeviceIdDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceIdModel = new EntityInsertionAdapter<DeviceIdModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with a stored key replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `DeviceId_table` (`controlKey`,`deviceId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceIdModel value) {
        // controlKey is bound as a long with no null check, unlike deviceId below.
        statement.bindLong(1, value.getControlKey());
        // A null deviceId is written as SQL NULL instead of being passed to bindString.
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDeviceIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceId_table";
        return _query;
      }
    };
  }

  @Override
  public void insertDeviceId(final DeviceIdModel model) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfDeviceIdModel.insert(model);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public String getDeviceId() {
    // The query has no WHERE or ORDER BY clause, so when several rows exist only the first row the
    // cursor yields is read.
    final String _sql = "SELECT deviceId FROM DeviceId_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table and a stored NULL both give null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once here, so release() is called right after the read.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converter is needed for these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
