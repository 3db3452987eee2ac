/*
 * Room data-access code for VoucherInfo_table. The constructor builds, on the shared database, an
 * INSERT OR REPLACE adapter for six columns and a statement that deletes every row.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VoucherInfoDaoImpl implements UserStore {
  private final RoomDatabase __db;

  /**
   * Binds deviceId, hotel, room, startDate, endDate and maxDevices at positions 1 to 6, matching
   * the INSERT column order.
   */
  private final EntityInsertionAdapter<VoucherInfoModel> __insertionAdapterOfVoucherInfoModel;

  private final SharedSQLiteStatement __deleteAdapter;

  public VoucherInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucherInfoModel = new EntityInsertionAdapter<VoucherInfoModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VoucherInfo_table` (`deviceId`,`hotel`,`room`,`startDate`,`endDate`,`maxDevices`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoucherInfoModel value) {
        // Each field is bound as a string, or as SQL NULL when its getter returns null.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getHotel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHotel());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoom());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getMaxDevices() == null) {
          stmt.bindNull(6);
        } else {
          // maxDevices is bound as a string, like the other five fields.
          stmt.bindString(6, value.getMaxDevices());
        }
      }
    };
    // Has no WHERE clause, so it removes every voucher row.
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM VoucherInfo_table";
      }
    };
  }

  /**
   * All columns bind as strings, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
