/*
 * Prepares an insert-or-replace adapter for VoucherInfo_table around the shared __db and declares
 * no type converters.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import K1.d_2;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import java.util.Collections;
import java.util.List;

public final class VoucherInfoDaoImpl implements VoucherInfoDao {
  private final x_2 __db;

  private final g_2<VoucherInfoModel> __insertionAdapterOfVoucherInfoModel;

  public VoucherInfoDaoImpl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucherInfoModel = new g_2<VoucherInfoModel>() {
      @Override
      protected String b() {
        // Placeholders 1 to 6 follow this column order, and a() binds each field after one null
        // check, so a null field is stored as SQL NULL.
        return "INSERT OR REPLACE INTO `VoucherInfo_table` (`deviceId`,`hotel`,`room`,`startDate`,`endDate`,`maxDevices`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement,
          final VoucherInfoModel entity) {
        // Every field, including startDate, endDate and maxDevices, goes through the same H call
        // as the text fields, and any change to the column list requires reordering these indexes.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.H(1, entity.getDeviceId());
        }
        if (entity.getHotel() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getHotel());
        }
        if (entity.getRoom() == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, entity.getRoom());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, entity.getEndDate());
        }
        if (entity.getMaxDevices() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, entity.getMaxDevices());
        }
      }
    };
  }

  /**
   * No converter classes are listed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
