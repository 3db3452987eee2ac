/*
 * Stores and reads session data in a Room database behind the SessionStore interface. Writes touch
 * only AuthenticateByToken_table: saveAuthToken upserts a row through an insertion adapter, and
 * clearSession deletes every row, each inside its own transaction. Reads take the first row of a
 * one-column query, or of a cross join of CommonValues_table, DeviceId_table and InitData_table
 * that is split into three nullable parts of a UserDataModel. The blocking readers return null
 * when nothing is found, the Single readers fail with EmptyResultSetException, and the LiveData
 * reader queries again whenever AuthenticateByToken_table changes. JSON columns pass through
 * converter instances held in fields.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import converters.ActivePackageListConverter;
import converters.ActivePurchaseListConverter;
import converters.OfferListConverter;
import converters.PartnerListConverter;
import converters.PurchaseItemListConverter;
import converters.TvRightsConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Implementation of the {@link SessionStore} contract.
 * <p>
 * This DAO knows about {@link UserDataModel} and {@link AuthenticateByTokenModel}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDaoImpl implements SessionStore {
  // Database that every query, transaction and shared statement in this class runs against. The
  // insertion adapter and the delete statement built in the constructor are tied to this same
  // instance.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for AuthenticateByToken_table and binds one model's
  // fields into it on each insert. Only saveAuthToken uses it, so the bind order below must stay
  // in step with the column list in createQuery.
  private final EntityInsertionAdapter<AuthenticateByTokenModel> __insertionAdapterOfAuthenticateByTokenModel;

  // Used only on the write path, where it turns the offers list into the JSON text stored in
  // column 7. None of the read methods here decode an offers column.
  private final OfferListConverter __offerListConverter = new OfferListConverter();

  // Turns the activePurchases JSON text back into a list in both getUserDataAsync and getUserData.
  // It receives null when the column is NULL.
  private final ActivePurchaseListConverter __activePurchaseListConverter = new ActivePurchaseListConverter();

  // Decodes the activePackages column for both user-data readers, and receives null when the
  // column is NULL.
  private final ActivePackageListConverter __activePackageListConverter = new ActivePackageListConverter();

  // One instance serves two columns, tvRights and distilledTvRights, so both decode to the same
  // type through the same fromJson.
  private final TvRightsConverter __tvRightsConverter = new TvRightsConverter();

  // Decodes the purchaseItems column for both user-data readers.
  private final PurchaseItemListConverter __purchaseItemListConverter = new PurchaseItemListConverter();

  // Decodes the partners column, which is the last field set on InitDataModel in both user-data
  // readers.
  private final PartnerListConverter __partnerListConverter = new PartnerListConverter();

  // Reusable DELETE statement for clearSession. Each caller must pair acquire with release, so the
  // compiled statement goes back to the holder after every use.
  private final SharedSQLiteStatement __preparedStmtOfClearSession;

  // Only builds the two statement holders against the given database. No SQL runs here; each
  // statement is prepared when it is first used.
  public SessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthenticateByTokenModel = new EntityInsertionAdapter<AuthenticateByTokenModel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row that conflicts on its key is deleted and the new row inserted.
        // Saving two models with the same primaryKey therefore leaves one row, which holds the
        // second model's values. The seven placeholders map one to one to bind indices 1 through
        // 7.
        return "INSERT OR REPLACE INTO `AuthenticateByToken_table` (`primaryKey`,`codUsuario`,`codUsuarioCifrado`,`login`,`email`,`tipo`,`offers`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AuthenticateByTokenModel value) {
        // primaryKey goes in as a long with no null branch, unlike the text columns that follow.
        // Index 1 matches the first column in the INSERT list.
        stmt.bindLong(1, value.getPrimaryKey());
        // Android's bindString rejects a null value, so each nullable text field takes an explicit
        // bindNull branch. The same pattern repeats for indices 2 through 6.
        if (value.getCodUsuario() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodUsuario());
        }
        if (value.getCodUsuarioCifrado() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodUsuarioCifrado());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogin());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTipo());
        }
        // Offers are stored as JSON text produced by the converter. If toJson returns null, column
        // 7 is stored as SQL NULL rather than as text.
        final String _tmp = __offerListConverter.toJson(value.getOffers());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    // Shared delete statement, prepared once and handed out by acquire in clearSession.
    this.__preparedStmtOfClearSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in AuthenticateByToken_table is removed, whatever
        // its primaryKey.
        final String _query = "DELETE FROM AuthenticateByToken_table";
        return _query;
      }
    };
  }

  // Returns an empty list, so the database needs no externally supplied type converter instances
  // for this store. The converters used here are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // auth must be non-null, because bind reads its getters straight away. The assert guards against
  // a call made from inside a suspending transaction.
  @Override
  public void saveAuthToken(final AuthenticateByTokenModel auth) {
    // __db.setTransactionSuccessful() is reached only if the adapter call returns without throwing. __db.endTransaction() in finally
    // runs on both paths, and any exception from the insert still propagates after it.
    __db.assertNotSuspendingTransaction();
    // The transaction opens after the assert, so a rejected call never leaves a transaction open.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds auth, runs the insert and returns the
      // statement. With REPLACE, an existing row with the same key is overwritten rather than
      // raising a constraint error.
      __insertionAdapterOfAuthenticateByTokenModel.insert(auth);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData of the login column of the first row in AuthenticateByToken_table. The
  // value is recomputed each time that table is invalidated while the LiveData is active, for
  // example after saveAuthToken or clearSession.
  @Override
  public LiveData<String> observeToken() {
    // There is no ORDER BY, so when the table holds several rows the value comes from whichever
    // row SQLite returns first.
    final String _sql = "SELECT login FROM AuthenticateByToken_table";
    // Zero bind arguments, because the SQL has no placeholders. The same RoomSQLiteQuery object is
    // reused for every recomputation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The single table name is what the invalidation tracker watches. The false flag means the
    // callable does not run each query inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AuthenticateByToken_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // Runs the query on the thread Room uses for LiveData work. No cancellation signal is
        // passed, and the cursor is not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          String _result;
          // An empty table and a NULL login in the first row both give null. Observers cannot tell
          // the two cases apart from the emitted value.
          if(_cursor.moveToFirst()) {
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
          // Closing in finally frees the cursor even if reading throws, because this callable can
          // run many times over the LiveData's life.
          _cursor.close();
        }
      }

      // The statement is shared by every run of the callable, so it cannot be released after one
      // query. It is only returned when the callable object itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes all login rows in one transaction. Nothing is returned, so callers cannot learn how
  // many rows were removed.
  @Override
  public void clearSession() {
    // Checked before the statement is acquired or a transaction begins, so a rejected call holds
    // nothing.
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, but released in the finally block after endTransaction. That way
    // the statement goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSession.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted. The count is discarded, so an
      // already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. Without the earlier setTransactionSuccessful call, the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfClearSession.release(_stmt);
    }
  }

  // Reads idPerfil from InitData_table, not from the login table, and wraps it in a Single. The
  // query runs each time the Single is subscribed to.
  @Override
  public Single<String> getTokenAsync() {
    final String _sql = "SELECT idPerfil FROM InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single cannot emit null, so a missing value is turned into an error inside the callable
    // rather than returned.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, and with no ORDER BY it is whichever row SQLite returns
          // first.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // Both an empty InitData_table and a NULL idPerfil in the first row end here. The
          // subscriber then receives EmptyResultSetException, whose message includes the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused across subscriptions, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a UserDataModel from the first row of the cross join and emits it through a Single. The
  // query runs on subscription, and the Single fails when the join has no rows.
  @Override
  public Single<UserDataModel> getUserDataAsync() {
    // Cross join of the three session tables; only the first row is read.
    final String _sql = "SELECT * FROM CommonValues_table, DeviceId_table, InitData_table";
    // A cross join yields the product of the row counts. With one row in each table there is 1 × 1
    // × 1 = 1 row. If InitData_table is empty there are 1 × 1 × 0 = 0 rows, even when the other
    // two tables hold data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<UserDataModel>() {
      @Override
      public UserDataModel call() throws Exception {
        // Runs the query on the thread the Single is subscribed on, with no copy and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is looked up by name before moveToFirst. A column missing from the
          // joined tables throws here, even when the result set is empty. This block covers
          // CommonValues_table's eight columns.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfSelectedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedProfileId");
          final int _cursorIndexOfAvatarImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarImageId");
          final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarName");
          final int _cursorIndexOfIsKid = CursorUtil.getColumnIndexOrThrow(_cursor, "isKid");
          final int _cursorIndexOfVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher");
          final int _cursorIndexOfVoucherToken = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherToken");
          // Two columns, controlKey and deviceId, belong to the DeviceId part of the row.
          final int _cursorIndexOfControlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "controlKey");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          // The remaining 36 lookups, from primaryKey through partners, feed InitDataModel.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfSecurePid = CursorUtil.getColumnIndexOrThrow(_cursor, "securePid");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfAccountUID = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUID");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
          final int _cursorIndexOfAdministrativo = CursorUtil.getColumnIndexOrThrow(_cursor, "administrativo");
          final int _cursorIndexOfCodUsuarioCifrado = CursorUtil.getColumnIndexOrThrow(_cursor, "codUsuarioCifrado");
          final int _cursorIndexOfHashedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUserId");
          final int _cursorIndexOfIdPerfil = CursorUtil.getColumnIndexOrThrow(_cursor, "idPerfil");
          final int _cursorIndexOfSegmentacion = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentacion");
          final int _cursorIndexOfUiSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "uiSegment");
          final int _cursorIndexOfPromoSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "promoSegment");
          final int _cursorIndexOfOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "origen");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfDeviceFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFriendlyName");
          final int _cursorIndexOfEf = CursorUtil.getColumnIndexOrThrow(_cursor, "ef");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfLegacyAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyAccessToken");
          final int _cursorIndexOfAccessToken4P = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken4P");
          final int _cursorIndexOfSspToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sspToken");
          final int _cursorIndexOfMultiHogar = CursorUtil.getColumnIndexOrThrow(_cursor, "multiHogar");
          final int _cursorIndexOfCanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "canDownload");
          final int _cursorIndexOfActivePurchases = CursorUtil.getColumnIndexOrThrow(_cursor, "activePurchases");
          final int _cursorIndexOfSuscripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "suscripcion");
          final int _cursorIndexOfLinearSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "linearSubscription");
          final int _cursorIndexOfVodSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "vodSubscription");
          final int _cursorIndexOfActivePackages = CursorUtil.getColumnIndexOrThrow(_cursor, "activePackages");
          final int _cursorIndexOfTvRights = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRights");
          final int _cursorIndexOfDistilledTvRights = CursorUtil.getColumnIndexOrThrow(_cursor, "distilledTvRights");
          final int _cursorIndexOfPurchaseItems = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseItems");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfDemarcation = CursorUtil.getColumnIndexOrThrow(_cursor, "demarcation");
          // The isKidProfile column is later handed to setKidProfile, so the cursor variable
          // follows the setter's name rather than the column's.
          final int _cursorIndexOfKidProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidProfile");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
          final UserDataModel _result;
          // Only the first joined row is used. If one table holds two rows, the join returns two
          // rows and the second is ignored.
          if(_cursor.moveToFirst()) {
            final CommonValuesModel _tmpCommonValuesModel;
            // The CommonValues part becomes null only when all eight of its columns are NULL. A
            // single non-null column, such as user, is enough to build the object, and the others
            // are then read as usual.
            if ((_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfSelectedProfileId) && _cursor.isNull(_cursorIndexOfAvatarImageId) && _cursor.isNull(_cursorIndexOfAvatarName) && _cursor.isNull(_cursorIndexOfIsKid) && _cursor.isNull(_cursorIndexOfVoucher) && _cursor.isNull(_cursorIndexOfVoucherToken))) {
              _tmpCommonValuesModel = null;
            } else {
              final int _tmpKey;
              // key, selectedProfileId and avatarImageId are read with getInt and no null check.
              // The nullable text columns in between each take an isNull branch.
              _tmpKey = _cursor.getInt(_cursorIndexOfKey);
              final String _tmpUser;
              if (_cursor.isNull(_cursorIndexOfUser)) {
                _tmpUser = null;
              } else {
                _tmpUser = _cursor.getString(_cursorIndexOfUser);
              }
              final int _tmpSelectedProfileId;
              _tmpSelectedProfileId = _cursor.getInt(_cursorIndexOfSelectedProfileId);
              final int _tmpAvatarImageId;
              _tmpAvatarImageId = _cursor.getInt(_cursorIndexOfAvatarImageId);
              final String _tmpAvatarName;
              if (_cursor.isNull(_cursorIndexOfAvatarName)) {
                _tmpAvatarName = null;
              } else {
                _tmpAvatarName = _cursor.getString(_cursorIndexOfAvatarName);
              }
              final boolean _tmpIsKid;
              final int _tmp;
              // Stored integer flags become a primitive boolean by comparing against zero. 0 maps
              // to false; 1, or any other non-zero value such as 2, maps to true.
              _tmp = _cursor.getInt(_cursorIndexOfIsKid);
              _tmpIsKid = _tmp != 0;
              final String _tmpVoucher;
              if (_cursor.isNull(_cursorIndexOfVoucher)) {
                _tmpVoucher = null;
              } else {
                _tmpVoucher = _cursor.getString(_cursorIndexOfVoucher);
              }
              final String _tmpVoucherToken;
              if (_cursor.isNull(_cursorIndexOfVoucherToken)) {
                _tmpVoucherToken = null;
              } else {
                _tmpVoucherToken = _cursor.getString(_cursorIndexOfVoucherToken);
              }
              // Arguments go to the constructor by position, so their order must match
              // CommonValuesModel's constructor parameters.
              _tmpCommonValuesModel = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
            }
            final DeviceIdModel _tmpDeviceIdModel;
            // DeviceIdModel is null only when both controlKey and deviceId are NULL. If only
            // deviceId is NULL, the model is still built with a null id.
            if ((_cursor.isNull(_cursorIndexOfControlKey) && _cursor.isNull(_cursorIndexOfDeviceId))) {
              _tmpDeviceIdModel = null;
            } else {
              final String _tmpDeviceId;
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              }
              // deviceId goes through the constructor, while controlKey is set afterwards through
              // its setter.
              _tmpDeviceIdModel = new DeviceIdModel(_tmpDeviceId);
              final int _tmpControlKey;
              _tmpControlKey = _cursor.getInt(_cursorIndexOfControlKey);
              _tmpDeviceIdModel.setControlKey(_tmpControlKey);
            }
            final InitDataModel _tmpInitDataModel;
            // InitDataModel is skipped only when all 36 of its columns are NULL. If any one of
            // them, such as statusCode, holds a value, the model is built and every field is set
            // from the row.
            if ((_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfSecurePid) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfAccountUID) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfAdministrativo) && _cursor.isNull(_cursorIndexOfCodUsuarioCifrado) && _cursor.isNull(_cursorIndexOfHashedUserId) && _cursor.isNull(_cursorIndexOfIdPerfil) && _cursor.isNull(_cursorIndexOfSegmentacion) && _cursor.isNull(_cursorIndexOfUiSegment) && _cursor.isNull(_cursorIndexOfPromoSegment) && _cursor.isNull(_cursorIndexOfOrigen) && _cursor.isNull(_cursorIndexOfNetwork) && _cursor.isNull(_cursorIndexOfDeviceFriendlyName) && _cursor.isNull(_cursorIndexOfEf) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfLegacyAccessToken) && _cursor.isNull(_cursorIndexOfAccessToken4P) && _cursor.isNull(_cursorIndexOfSspToken) && _cursor.isNull(_cursorIndexOfMultiHogar) && _cursor.isNull(_cursorIndexOfCanDownload) && _cursor.isNull(_cursorIndexOfActivePurchases) && _cursor.isNull(_cursorIndexOfSuscripcion) && _cursor.isNull(_cursorIndexOfLinearSubscription) && _cursor.isNull(_cursorIndexOfVodSubscription) && _cursor.isNull(_cursorIndexOfActivePackages) && _cursor.isNull(_cursorIndexOfTvRights) && _cursor.isNull(_cursorIndexOfDistilledTvRights) && _cursor.isNull(_cursorIndexOfPurchaseItems) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfDemarcation) && _cursor.isNull(_cursorIndexOfKidProfile) && _cursor.isNull(_cursorIndexOfPartners))) {
              _tmpInitDataModel = null;
            } else {
              // Unlike CommonValuesModel, this model is built empty and then filled field by field
              // through setters, so the order of the setters does not matter.
              _tmpInitDataModel = new InitDataModel();
              final int _tmpPrimaryKey;
              // primaryKey is read with getInt and no null check, unlike the nullable columns
              // after it.
              _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
              _tmpInitDataModel.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpPid;
              if (_cursor.isNull(_cursorIndexOfPid)) {
                _tmpPid = null;
              } else {
                _tmpPid = _cursor.getString(_cursorIndexOfPid);
              }
              _tmpInitDataModel.setPid(_tmpPid);
              final String _tmpSecurePid;
              if (_cursor.isNull(_cursorIndexOfSecurePid)) {
                _tmpSecurePid = null;
              } else {
                _tmpSecurePid = _cursor.getString(_cursorIndexOfSecurePid);
              }
              _tmpInitDataModel.setSecurePid(_tmpSecurePid);
              final String _tmpLocality;
              if (_cursor.isNull(_cursorIndexOfLocality)) {
                _tmpLocality = null;
              } else {
                _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
              }
              _tmpInitDataModel.setLocality(_tmpLocality);
              // accountUID is kept as a nullable Integer. A NULL column becomes null rather than a
              // number.
              final Integer _tmpAccountUID;
              if (_cursor.isNull(_cursorIndexOfAccountUID)) {
                _tmpAccountUID = null;
              } else {
                _tmpAccountUID = _cursor.getInt(_cursorIndexOfAccountUID);
              }
              _tmpInitDataModel.setAccountUID(_tmpAccountUID);
              final String _tmpAccountNumber;
              if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
                _tmpAccountNumber = null;
              } else {
                _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
              }
              _tmpInitDataModel.setAccountNumber(_tmpAccountNumber);
              final String _tmpAdministrativo;
              if (_cursor.isNull(_cursorIndexOfAdministrativo)) {
                _tmpAdministrativo = null;
              } else {
                _tmpAdministrativo = _cursor.getString(_cursorIndexOfAdministrativo);
              }
              _tmpInitDataModel.setAdministrativo(_tmpAdministrativo);
              final String _tmpCodUsuarioCifrado;
              if (_cursor.isNull(_cursorIndexOfCodUsuarioCifrado)) {
                _tmpCodUsuarioCifrado = null;
              } else {
                _tmpCodUsuarioCifrado = _cursor.getString(_cursorIndexOfCodUsuarioCifrado);
              }
              _tmpInitDataModel.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
              final String _tmpHashedUserId;
              if (_cursor.isNull(_cursorIndexOfHashedUserId)) {
                _tmpHashedUserId = null;
              } else {
                _tmpHashedUserId = _cursor.getString(_cursorIndexOfHashedUserId);
              }
              _tmpInitDataModel.setHashedUserId(_tmpHashedUserId);
              final String _tmpIdPerfil;
              if (_cursor.isNull(_cursorIndexOfIdPerfil)) {
                _tmpIdPerfil = null;
              } else {
                _tmpIdPerfil = _cursor.getString(_cursorIndexOfIdPerfil);
              }
              _tmpInitDataModel.setIdPerfil(_tmpIdPerfil);
              final String _tmpSegmentacion;
              if (_cursor.isNull(_cursorIndexOfSegmentacion)) {
                _tmpSegmentacion = null;
              } else {
                _tmpSegmentacion = _cursor.getString(_cursorIndexOfSegmentacion);
              }
              _tmpInitDataModel.setSegmentacion(_tmpSegmentacion);
              final String _tmpUiSegment;
              if (_cursor.isNull(_cursorIndexOfUiSegment)) {
                _tmpUiSegment = null;
              } else {
                _tmpUiSegment = _cursor.getString(_cursorIndexOfUiSegment);
              }
              _tmpInitDataModel.setUiSegment(_tmpUiSegment);
              final String _tmpPromoSegment;
              if (_cursor.isNull(_cursorIndexOfPromoSegment)) {
                _tmpPromoSegment = null;
              } else {
                _tmpPromoSegment = _cursor.getString(_cursorIndexOfPromoSegment);
              }
              _tmpInitDataModel.setPromoSegment(_tmpPromoSegment);
              final String _tmpOrigen;
              if (_cursor.isNull(_cursorIndexOfOrigen)) {
                _tmpOrigen = null;
              } else {
                _tmpOrigen = _cursor.getString(_cursorIndexOfOrigen);
              }
              _tmpInitDataModel.setOrigen(_tmpOrigen);
              final String _tmpNetwork;
              if (_cursor.isNull(_cursorIndexOfNetwork)) {
                _tmpNetwork = null;
              } else {
                _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
              }
              _tmpInitDataModel.setNetwork(_tmpNetwork);
              final String _tmpDeviceFriendlyName;
              if (_cursor.isNull(_cursorIndexOfDeviceFriendlyName)) {
                _tmpDeviceFriendlyName = null;
              } else {
                _tmpDeviceFriendlyName = _cursor.getString(_cursorIndexOfDeviceFriendlyName);
              }
              _tmpInitDataModel.setDeviceFriendlyName(_tmpDeviceFriendlyName);
              final String _tmpEf;
              if (_cursor.isNull(_cursorIndexOfEf)) {
                _tmpEf = null;
              } else {
                _tmpEf = _cursor.getString(_cursorIndexOfEf);
              }
              _tmpInitDataModel.setEf(_tmpEf);
              final String _tmpToken;
              if (_cursor.isNull(_cursorIndexOfToken)) {
                _tmpToken = null;
              } else {
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
              }
              _tmpInitDataModel.setToken(_tmpToken);
              final String _tmpAccessToken;
              if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                _tmpAccessToken = null;
              } else {
                _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
              }
              _tmpInitDataModel.setAccessToken(_tmpAccessToken);
              final String _tmpLegacyAccessToken;
              if (_cursor.isNull(_cursorIndexOfLegacyAccessToken)) {
                _tmpLegacyAccessToken = null;
              } else {
                _tmpLegacyAccessToken = _cursor.getString(_cursorIndexOfLegacyAccessToken);
              }
              _tmpInitDataModel.setLegacyAccessToken(_tmpLegacyAccessToken);
              final String _tmpAccessToken4P;
              if (_cursor.isNull(_cursorIndexOfAccessToken4P)) {
                _tmpAccessToken4P = null;
              } else {
                _tmpAccessToken4P = _cursor.getString(_cursorIndexOfAccessToken4P);
              }
              _tmpInitDataModel.setAccessToken4P(_tmpAccessToken4P);
              final String _tmpSspToken;
              if (_cursor.isNull(_cursorIndexOfSspToken)) {
                _tmpSspToken = null;
              } else {
                _tmpSspToken = _cursor.getString(_cursorIndexOfSspToken);
              }
              _tmpInitDataModel.setSspToken(_tmpSspToken);
              final Boolean _tmpMultiHogar;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfMultiHogar)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfMultiHogar);
              }
              // Nullable flag mapping: NULL gives null, 0 gives false, and any non-zero value,
              // such as 1 or 5, gives true. The same mapping is used for canDownload and
              // isKidProfile.
              _tmpMultiHogar = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpInitDataModel.setMultiHogar(_tmpMultiHogar);
              final Boolean _tmpCanDownload;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanDownload)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanDownload);
              }
              _tmpCanDownload = _tmp_2 == null ? null : _tmp_2 != 0;
              _tmpInitDataModel.setCanDownload(_tmpCanDownload);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfActivePurchases)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfActivePurchases);
              }
              // The converter is called even when the column is NULL, and then receives null.
              // Whatever fromJson returns for null is what the model stores.
              _tmpInitDataModel.setActivePurchases(__activePurchaseListConverter.fromJson(_tmp_3));
              final String _tmpSuscripcion;
              if (_cursor.isNull(_cursorIndexOfSuscripcion)) {
                _tmpSuscripcion = null;
              } else {
                _tmpSuscripcion = _cursor.getString(_cursorIndexOfSuscripcion);
              }
              _tmpInitDataModel.setSuscripcion(_tmpSuscripcion);
              final String _tmpLinearSubscription;
              if (_cursor.isNull(_cursorIndexOfLinearSubscription)) {
                _tmpLinearSubscription = null;
              } else {
                _tmpLinearSubscription = _cursor.getString(_cursorIndexOfLinearSubscription);
              }
              _tmpInitDataModel.setLinearSubscription(_tmpLinearSubscription);
              final String _tmpVodSubscription;
              if (_cursor.isNull(_cursorIndexOfVodSubscription)) {
                _tmpVodSubscription = null;
              } else {
                _tmpVodSubscription = _cursor.getString(_cursorIndexOfVodSubscription);
              }
              _tmpInitDataModel.setVodSubscription(_tmpVodSubscription);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfActivePackages)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfActivePackages);
              }
              _tmpInitDataModel.setActivePackages(__activePackageListConverter.fromJson(_tmp_4));
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTvRights)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTvRights);
              }
              // tvRights and distilledTvRights are two separate columns decoded by the same
              // converter instance.
              _tmpInitDataModel.setTvRights(__tvRightsConverter.fromJson(_tmp_5));
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfDistilledTvRights)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfDistilledTvRights);
              }
              _tmpInitDataModel.setDistilledTvRights(__tvRightsConverter.fromJson(_tmp_6));
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPurchaseItems)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPurchaseItems);
              }
              _tmpInitDataModel.setPurchaseItems(__purchaseItemListConverter.fromJson(_tmp_7));
              final int _tmpStatusCode;
              // statusCode is read as a primitive int with no isNull branch.
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              _tmpInitDataModel.setStatusCode(_tmpStatusCode);
              // demarcation stays a nullable Integer, so a NULL column is passed on as null.
              final Integer _tmpDemarcation;
              if (_cursor.isNull(_cursorIndexOfDemarcation)) {
                _tmpDemarcation = null;
              } else {
                _tmpDemarcation = _cursor.getInt(_cursorIndexOfDemarcation);
              }
              _tmpInitDataModel.setDemarcation(_tmpDemarcation);
              final Boolean _tmpIsKidProfile;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfKidProfile)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfKidProfile);
              }
              _tmpIsKidProfile = _tmp_8 == null ? null : _tmp_8 != 0;
              _tmpInitDataModel.setKidProfile(_tmpIsKidProfile);
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfPartners)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfPartners);
              }
              // partners is the last InitData column. The converter sees null when the column is
              // NULL, as with the other list columns.
              _tmpInitDataModel.setPartners(__partnerListConverter.fromJson(_tmp_9));
            }
            // Whenever a row exists, a UserDataModel is created, even if all three parts came out
            // null. The result is therefore non-null whenever the join returned a row.
            _result = new UserDataModel();
            _result.setCommonValuesModel(_tmpCommonValuesModel);
            _result.setDeviceIdModel(_tmpDeviceIdModel);
            _result.setInitDataModel(_tmpInitDataModel);
          } else {
            _result = null;
          }
          // Reached only when moveToFirst failed, that is when the join had no rows. The Single
          // then errors with EmptyResultSetException instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every subscription, so it is returned only when the callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getTokenAsync. It runs the same idPerfil query on the calling thread
  // but returns null instead of failing.
  @Override
  public String getToken() {
    final String _sql = "SELECT idPerfil FROM InitData_table";
    // A fresh query object is acquired for this one call and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Called before the query runs, so a call from inside a suspending transaction is rejected
    // before any cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty InitData_table and a NULL idPerfil in the first row both return null.
      if(_cursor.moveToFirst()) {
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
      // The cursor is closed before _statement.release() on every path, including when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns codUsuarioCifrado from the first row of AuthenticateByToken_table, or null when the
  // table is empty or the value is NULL. InitData_table has a column with the same name, but it is
  // not read here.
  @Override
  public String getUserId() {
    final String _sql = "SELECT codUsuarioCifrado FROM AuthenticateByToken_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, and the cursor and statement are both released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
      _statement.release();
    }
  }

  // Blocking counterpart of getUserDataAsync. It uses the same cross join and the same column
  // mapping, but returns null when the join has no rows instead of raising an error.
  @Override
  public UserDataModel getUserData() {
    // Cross join of the three session tables; only the first row is read.
    final String _sql = "SELECT * FROM CommonValues_table, DeviceId_table, InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor opens, as in the other blocking readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the async reader, all 46 names are resolved before the first row is read. A missing
      // column throws even when the result is empty.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfSelectedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedProfileId");
      final int _cursorIndexOfAvatarImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarImageId");
      final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarName");
      final int _cursorIndexOfIsKid = CursorUtil.getColumnIndexOrThrow(_cursor, "isKid");
      final int _cursorIndexOfVoucher = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher");
      final int _cursorIndexOfVoucherToken = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherToken");
      final int _cursorIndexOfControlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "controlKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfSecurePid = CursorUtil.getColumnIndexOrThrow(_cursor, "securePid");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfAccountUID = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUID");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
      final int _cursorIndexOfAdministrativo = CursorUtil.getColumnIndexOrThrow(_cursor, "administrativo");
      final int _cursorIndexOfCodUsuarioCifrado = CursorUtil.getColumnIndexOrThrow(_cursor, "codUsuarioCifrado");
      final int _cursorIndexOfHashedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedUserId");
      final int _cursorIndexOfIdPerfil = CursorUtil.getColumnIndexOrThrow(_cursor, "idPerfil");
      final int _cursorIndexOfSegmentacion = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentacion");
      final int _cursorIndexOfUiSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "uiSegment");
      final int _cursorIndexOfPromoSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "promoSegment");
      final int _cursorIndexOfOrigen = CursorUtil.getColumnIndexOrThrow(_cursor, "origen");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfDeviceFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFriendlyName");
      final int _cursorIndexOfEf = CursorUtil.getColumnIndexOrThrow(_cursor, "ef");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfLegacyAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyAccessToken");
      final int _cursorIndexOfAccessToken4P = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken4P");
      final int _cursorIndexOfSspToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sspToken");
      final int _cursorIndexOfMultiHogar = CursorUtil.getColumnIndexOrThrow(_cursor, "multiHogar");
      final int _cursorIndexOfCanDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "canDownload");
      final int _cursorIndexOfActivePurchases = CursorUtil.getColumnIndexOrThrow(_cursor, "activePurchases");
      final int _cursorIndexOfSuscripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "suscripcion");
      final int _cursorIndexOfLinearSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "linearSubscription");
      final int _cursorIndexOfVodSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "vodSubscription");
      final int _cursorIndexOfActivePackages = CursorUtil.getColumnIndexOrThrow(_cursor, "activePackages");
      final int _cursorIndexOfTvRights = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRights");
      final int _cursorIndexOfDistilledTvRights = CursorUtil.getColumnIndexOrThrow(_cursor, "distilledTvRights");
      final int _cursorIndexOfPurchaseItems = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseItems");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfDemarcation = CursorUtil.getColumnIndexOrThrow(_cursor, "demarcation");
      final int _cursorIndexOfKidProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidProfile");
      final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
      final UserDataModel _result;
      // Only the first joined row is mapped, and any further rows from a table with more than one
      // row are ignored.
      if(_cursor.moveToFirst()) {
        final CommonValuesModel _tmpCommonValuesModel;
        // Null only when all eight CommonValues columns are NULL, exactly as in getUserDataAsync.
        if ((_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfSelectedProfileId) && _cursor.isNull(_cursorIndexOfAvatarImageId) && _cursor.isNull(_cursorIndexOfAvatarName) && _cursor.isNull(_cursorIndexOfIsKid) && _cursor.isNull(_cursorIndexOfVoucher) && _cursor.isNull(_cursorIndexOfVoucherToken))) {
          _tmpCommonValuesModel = null;
        } else {
          final int _tmpKey;
          // key is read with no null check, as are selectedProfileId and avatarImageId below.
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
          final String _tmpUser;
          if (_cursor.isNull(_cursorIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
          }
          final int _tmpSelectedProfileId;
          _tmpSelectedProfileId = _cursor.getInt(_cursorIndexOfSelectedProfileId);
          final int _tmpAvatarImageId;
          _tmpAvatarImageId = _cursor.getInt(_cursorIndexOfAvatarImageId);
          final String _tmpAvatarName;
          if (_cursor.isNull(_cursorIndexOfAvatarName)) {
            _tmpAvatarName = null;
          } else {
            _tmpAvatarName = _cursor.getString(_cursorIndexOfAvatarName);
          }
          final boolean _tmpIsKid;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsKid);
          // 0 maps to false; any non-zero stored value maps to true.
          _tmpIsKid = _tmp != 0;
          final String _tmpVoucher;
          if (_cursor.isNull(_cursorIndexOfVoucher)) {
            _tmpVoucher = null;
          } else {
            _tmpVoucher = _cursor.getString(_cursorIndexOfVoucher);
          }
          final String _tmpVoucherToken;
          if (_cursor.isNull(_cursorIndexOfVoucherToken)) {
            _tmpVoucherToken = null;
          } else {
            _tmpVoucherToken = _cursor.getString(_cursorIndexOfVoucherToken);
          }
          // Arguments are positional and must follow CommonValuesModel's constructor order.
          _tmpCommonValuesModel = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
        }
        final DeviceIdModel _tmpDeviceIdModel;
        // Both DeviceId columns must be NULL for this part to be null.
        if ((_cursor.isNull(_cursorIndexOfControlKey) && _cursor.isNull(_cursorIndexOfDeviceId))) {
          _tmpDeviceIdModel = null;
        } else {
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          // The id is passed to the constructor, and controlKey is set afterwards.
          _tmpDeviceIdModel = new DeviceIdModel(_tmpDeviceId);
          final int _tmpControlKey;
          _tmpControlKey = _cursor.getInt(_cursorIndexOfControlKey);
          _tmpDeviceIdModel.setControlKey(_tmpControlKey);
        }
        final InitDataModel _tmpInitDataModel;
        // The same 36-column all-NULL test used in getUserDataAsync.
        if ((_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfSecurePid) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfAccountUID) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfAdministrativo) && _cursor.isNull(_cursorIndexOfCodUsuarioCifrado) && _cursor.isNull(_cursorIndexOfHashedUserId) && _cursor.isNull(_cursorIndexOfIdPerfil) && _cursor.isNull(_cursorIndexOfSegmentacion) && _cursor.isNull(_cursorIndexOfUiSegment) && _cursor.isNull(_cursorIndexOfPromoSegment) && _cursor.isNull(_cursorIndexOfOrigen) && _cursor.isNull(_cursorIndexOfNetwork) && _cursor.isNull(_cursorIndexOfDeviceFriendlyName) && _cursor.isNull(_cursorIndexOfEf) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfLegacyAccessToken) && _cursor.isNull(_cursorIndexOfAccessToken4P) && _cursor.isNull(_cursorIndexOfSspToken) && _cursor.isNull(_cursorIndexOfMultiHogar) && _cursor.isNull(_cursorIndexOfCanDownload) && _cursor.isNull(_cursorIndexOfActivePurchases) && _cursor.isNull(_cursorIndexOfSuscripcion) && _cursor.isNull(_cursorIndexOfLinearSubscription) && _cursor.isNull(_cursorIndexOfVodSubscription) && _cursor.isNull(_cursorIndexOfActivePackages) && _cursor.isNull(_cursorIndexOfTvRights) && _cursor.isNull(_cursorIndexOfDistilledTvRights) && _cursor.isNull(_cursorIndexOfPurchaseItems) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfDemarcation) && _cursor.isNull(_cursorIndexOfKidProfile) && _cursor.isNull(_cursorIndexOfPartners))) {
          _tmpInitDataModel = null;
        } else {
          // Filled through setters, as in getUserDataAsync.
          _tmpInitDataModel = new InitDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
          _tmpInitDataModel.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (_cursor.isNull(_cursorIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _cursor.getString(_cursorIndexOfPid);
          }
          _tmpInitDataModel.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (_cursor.isNull(_cursorIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = _cursor.getString(_cursorIndexOfSecurePid);
          }
          _tmpInitDataModel.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (_cursor.isNull(_cursorIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
          }
          _tmpInitDataModel.setLocality(_tmpLocality);
          // accountUID remains nullable, so NULL maps to null.
          final Integer _tmpAccountUID;
          if (_cursor.isNull(_cursorIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            _tmpAccountUID = _cursor.getInt(_cursorIndexOfAccountUID);
          }
          _tmpInitDataModel.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
          }
          _tmpInitDataModel.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (_cursor.isNull(_cursorIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = _cursor.getString(_cursorIndexOfAdministrativo);
          }
          _tmpInitDataModel.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (_cursor.isNull(_cursorIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = _cursor.getString(_cursorIndexOfCodUsuarioCifrado);
          }
          _tmpInitDataModel.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (_cursor.isNull(_cursorIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = _cursor.getString(_cursorIndexOfHashedUserId);
          }
          _tmpInitDataModel.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (_cursor.isNull(_cursorIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = _cursor.getString(_cursorIndexOfIdPerfil);
          }
          _tmpInitDataModel.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (_cursor.isNull(_cursorIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = _cursor.getString(_cursorIndexOfSegmentacion);
          }
          _tmpInitDataModel.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (_cursor.isNull(_cursorIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = _cursor.getString(_cursorIndexOfUiSegment);
          }
          _tmpInitDataModel.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (_cursor.isNull(_cursorIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = _cursor.getString(_cursorIndexOfPromoSegment);
          }
          _tmpInitDataModel.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (_cursor.isNull(_cursorIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = _cursor.getString(_cursorIndexOfOrigen);
          }
          _tmpInitDataModel.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (_cursor.isNull(_cursorIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
          }
          _tmpInitDataModel.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (_cursor.isNull(_cursorIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = _cursor.getString(_cursorIndexOfDeviceFriendlyName);
          }
          _tmpInitDataModel.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (_cursor.isNull(_cursorIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = _cursor.getString(_cursorIndexOfEf);
          }
          _tmpInitDataModel.setEf(_tmpEf);
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          _tmpInitDataModel.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (_cursor.isNull(_cursorIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
          }
          _tmpInitDataModel.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (_cursor.isNull(_cursorIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = _cursor.getString(_cursorIndexOfLegacyAccessToken);
          }
          _tmpInitDataModel.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (_cursor.isNull(_cursorIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = _cursor.getString(_cursorIndexOfAccessToken4P);
          }
          _tmpInitDataModel.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (_cursor.isNull(_cursorIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = _cursor.getString(_cursorIndexOfSspToken);
          }
          _tmpInitDataModel.setSspToken(_tmpSspToken);
          final Boolean _tmpMultiHogar;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultiHogar);
          }
          // NULL gives null, 0 gives false, and any non-zero value gives true.
          _tmpMultiHogar = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpInitDataModel.setMultiHogar(_tmpMultiHogar);
          final Boolean _tmpCanDownload;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanDownload);
          }
          _tmpCanDownload = _tmp_2 == null ? null : _tmp_2 != 0;
          _tmpInitDataModel.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfActivePurchases);
          }
          // The list converters receive null for NULL columns, and the model stores whatever
          // fromJson returns.
          _tmpInitDataModel.setActivePurchases(__activePurchaseListConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (_cursor.isNull(_cursorIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = _cursor.getString(_cursorIndexOfSuscripcion);
          }
          _tmpInitDataModel.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (_cursor.isNull(_cursorIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = _cursor.getString(_cursorIndexOfLinearSubscription);
          }
          _tmpInitDataModel.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (_cursor.isNull(_cursorIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = _cursor.getString(_cursorIndexOfVodSubscription);
          }
          _tmpInitDataModel.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfActivePackages);
          }
          _tmpInitDataModel.setActivePackages(__activePackageListConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfTvRights);
          }
          // The same converter decodes tvRights here and distilledTvRights just below.
          _tmpInitDataModel.setTvRights(__tvRightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfDistilledTvRights);
          }
          _tmpInitDataModel.setDistilledTvRights(__tvRightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfPurchaseItems);
          }
          _tmpInitDataModel.setPurchaseItems(__purchaseItemListConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          // statusCode is read as a primitive with no null branch.
          _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
          _tmpInitDataModel.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (_cursor.isNull(_cursorIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            _tmpDemarcation = _cursor.getInt(_cursorIndexOfDemarcation);
          }
          _tmpInitDataModel.setDemarcation(_tmpDemarcation);
          final Boolean _tmpIsKidProfile;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfKidProfile)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfKidProfile);
          }
          _tmpIsKidProfile = _tmp_8 == null ? null : _tmp_8 != 0;
          _tmpInitDataModel.setKidProfile(_tmpIsKidProfile);
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfPartners)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfPartners);
          }
          _tmpInitDataModel.setPartners(__partnerListConverter.fromJson(_tmp_9));
        }
        // Created for any existing row, even when all three parts are null.
        _result = new UserDataModel();
        _result.setCommonValuesModel(_tmpCommonValuesModel);
        _result.setDeviceIdModel(_tmpDeviceIdModel);
        _result.setInitDataModel(_tmpInitDataModel);
      } else {
        // An empty join, for example when any one of the three tables has no rows, returns null
        // here instead of raising an error.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the single-use statement is released, on both the return path
      // and the throw path.
      _cursor.close();
      _statement.release();
    }
  }

  // One-off read of the same login column that observeToken watches. It returns the first row's
  // value, or null when the table is empty or the value is NULL.
  @Override
  public String getAccountId() {
    final String _sql = "SELECT login FROM AuthenticateByToken_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread. Unlike observeToken, the statement here is
    // released as soon as the read finishes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
      _statement.release();
    }
  }
}
