/*
 * Loads one UserDataModel for a Kotlin suspend call by selecting every column of
 * CommonValues_table, DeviceId_table and InitData_table in one query. The query runs through
 * CoroutinesRoom with a cancellation signal. The callable maps the first result row into three
 * nested models, CommonValuesModel, DeviceIdModel and InitDataModel, and leaves each one null when
 * all of its own columns are null. Columns are found by name, JSON-text columns are turned into
 * values by the converter fields, and integer flags become booleans. The cursor and the pooled
 * query are both released when the callable finishes.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import converters.ActivePackageListConverter;
import converters.ActivePurchaseListConverter;
import converters.PartnerListConverter;
import converters.PurchaseItemListConverter;
import converters.TvRightsConverter;

/**
 * Its only state is the database handle plus converter instances that are created once per DAO and
 * reused for every row read.
 */
public final class UserDataDaoImpl implements UserDataDao {
  private final RoomDatabase database;

  /**
   * Each converter field is created once with the DAO and turns one JSON text column into the
   * value passed to the matching InitDataModel setter.
   */
  private final ActivePurchaseListConverter activePurchasesConverter = new ActivePurchaseListConverter();

  private final ActivePackageListConverter activePackagesConverter = new ActivePackageListConverter();

  /**
   * Shared by two columns, tvRights and distilledTvRights, so both are parsed by this same
   * instance and in the same way.
   */
  private final TvRightsConverter tvRightsConverter = new TvRightsConverter();

  private final PurchaseItemListConverter purchaseItemsConverter = new PurchaseItemListConverter();

  private final PartnerListConverter partnersConverter = new PartnerListConverter();

  /**
   * Keeps only the database; no statements are prepared because this class only reads.
   */
  public UserDataDaoImpl(final RoomDatabase __db) {
    this.database = __db;
  }

  /**
   * Returns an empty list; the converters used here are created as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getUserData(final Continuation<? super UserDataModel> continuation) {
    // The comma list is a cross join, giving one row per combination of rows. For example, 1 x 1 x
    // 1 rows give one row, and 2 x 1 x 1 give two rows, of which only the first is mapped. An
    // empty table in any of the three gives no row at all, so the call returns null even if the
    // other two tables hold data.
    final String _sql = "SELECT * FROM CommonValues_table, DeviceId_table, InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the pending work when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction. CoroutinesRoom runs the callable on
    // Room's query executor rather than on the caller's thread.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserDataModel>() {
      @Override
      public UserDataModel call() {
        // The false flag means the cursor is not copied into memory first. The cursor is closed in
        // finally on every path.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Every column is looked up by name before any row is read. A name missing from the
          // joined result makes getColumnIndexOrThrow throw IllegalArgumentException, which fails
          // the whole call, so these names must match the columns of the three tables.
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
          final int _cursorIndexOfIsKidProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidProfile");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
          final UserDataModel _result;
          // moveToFirst is false on an empty result, which leads to the null result below; any
          // rows after the first are ignored.
          if (_cursor.moveToFirst()) {
            // An embedded model stays null when all of its columns are null.
            final CommonValuesModel _tmpCommonValuesModel;
            // The eight columns tested here are exactly the ones read into CommonValuesModel.
            // Adding a field to that model means adding its column both to this test and to the
            // mapping below.
            if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfSelectedProfileId) && _cursor.isNull(_cursorIndexOfAvatarImageId) && _cursor.isNull(_cursorIndexOfAvatarName) && _cursor.isNull(_cursorIndexOfIsKid) && _cursor.isNull(_cursorIndexOfVoucher) && _cursor.isNull(_cursorIndexOfVoucherToken)) {
              _tmpCommonValuesModel = null;
            } else {
              final int _tmpKey;
              // key, selectedProfileId and avatarImageId are held as int and read without a NULL
              // check; only the String fields map NULL to null.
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
              // Stored as an integer: any nonzero value, such as 1, gives true, and 0 gives false.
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
              // Arguments are passed to the constructor by position in the order key, user,
              // selectedProfileId, avatarImageId, avatarName, isKid, voucher, voucherToken.
              // Swapping two arguments of the same type would still compile but would mix up the
              // values.
              _tmpCommonValuesModel = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
            }
            final DeviceIdModel _tmpDeviceIdModel;
            // DeviceIdModel is built when either controlKey or deviceId holds a value, and stays
            // null only when both are NULL.
            if (_cursor.isNull(_cursorIndexOfControlKey) && _cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceIdModel = null;
            } else {
              final String _tmpDeviceId;
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              }
              // deviceId is passed through the constructor, while controlKey is set afterwards
              // with its setter and read as an int without a NULL check.
              _tmpDeviceIdModel = new DeviceIdModel(_tmpDeviceId);
              final int _tmpControlKey;
              _tmpControlKey = _cursor.getInt(_cursorIndexOfControlKey);
              _tmpDeviceIdModel.setControlKey(_tmpControlKey);
            }
            final InitDataModel _tmpInitDataModel;
            // All thirty-six InitDataModel columns must be NULL for the model to stay null. A
            // single non-null column, for example statusCode alone, is enough to build the model,
            // with every other field mapped from its NULL value.
            if (_cursor.isNull(_cursorIndexOfPrimaryKey) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfSecurePid) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfAccountUID) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfAdministrativo) && _cursor.isNull(_cursorIndexOfCodUsuarioCifrado) && _cursor.isNull(_cursorIndexOfHashedUserId) && _cursor.isNull(_cursorIndexOfIdPerfil) && _cursor.isNull(_cursorIndexOfSegmentacion) && _cursor.isNull(_cursorIndexOfUiSegment) && _cursor.isNull(_cursorIndexOfPromoSegment) && _cursor.isNull(_cursorIndexOfOrigen) && _cursor.isNull(_cursorIndexOfNetwork) && _cursor.isNull(_cursorIndexOfDeviceFriendlyName) && _cursor.isNull(_cursorIndexOfEf) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfLegacyAccessToken) && _cursor.isNull(_cursorIndexOfAccessToken4P) && _cursor.isNull(_cursorIndexOfSspToken) && _cursor.isNull(_cursorIndexOfMultiHogar) && _cursor.isNull(_cursorIndexOfCanDownload) && _cursor.isNull(_cursorIndexOfActivePurchases) && _cursor.isNull(_cursorIndexOfSuscripcion) && _cursor.isNull(_cursorIndexOfLinearSubscription) && _cursor.isNull(_cursorIndexOfVodSubscription) && _cursor.isNull(_cursorIndexOfActivePackages) && _cursor.isNull(_cursorIndexOfTvRights) && _cursor.isNull(_cursorIndexOfDistilledTvRights) && _cursor.isNull(_cursorIndexOfPurchaseItems) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfDemarcation) && _cursor.isNull(_cursorIndexOfIsKidProfile) && _cursor.isNull(_cursorIndexOfPartners)) {
              _tmpInitDataModel = null;
            } else {
              // The model is built empty and filled by setters one column at a time, so the order
              // of these steps does not affect the result.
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
              // accountUID, like demarcation further down, is an Integer, so a NULL column gives
              // null rather than 0.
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
              // Nullable booleans go through an Integer first: NULL gives null, 0 gives false, and
              // any other value, such as 2, gives true. canDownload and isKidProfile follow the
              // same steps.
              final Boolean _tmpMultiHogar;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfMultiHogar)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfMultiHogar);
              }
              if (_tmp_1 == null) {
                _tmpMultiHogar = null;
              } else {
                _tmpMultiHogar = _tmp_1 != 0;
              }
              _tmpInitDataModel.setMultiHogar(_tmpMultiHogar);
              final Boolean _tmpCanDownload;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanDownload)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanDownload);
              }
              if (_tmp_2 == null) {
                _tmpCanDownload = null;
              } else {
                _tmpCanDownload = _tmp_2 != 0;
              }
              _tmpInitDataModel.setCanDownload(_tmpCanDownload);
              // JSON-text columns are read as strings. The text, or null for a NULL column, is
              // passed unchanged to the matching converter's fromJson, and whatever fromJson
              // returns is stored through the setter.
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfActivePurchases)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfActivePurchases);
              }
              _tmpInitDataModel.setActivePurchases(activePurchasesConverter.fromJson(_tmp_3));
              final String _tmpSuscripcion;
              if (_cursor.isNull(_cursorIndexOfSuscripcion)) {
                _tmpSuscripcion = null;
              } else {
                _tmpSuscripcion = _cursor.getString(_cursorIndexOfSuscripcion);
              }
              // suscripcion, linearSubscription and vodSubscription are kept as plain strings with
              // no conversion.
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
              // activePackages, purchaseItems and partners follow the same read-then-convert
              // pattern, each with its own converter field.
              _tmpInitDataModel.setActivePackages(activePackagesConverter.fromJson(_tmp_4));
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTvRights)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTvRights);
              }
              _tmpInitDataModel.setTvRights(tvRightsConverter.fromJson(_tmp_5));
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfDistilledTvRights)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfDistilledTvRights);
              }
              _tmpInitDataModel.setDistilledTvRights(tvRightsConverter.fromJson(_tmp_6));
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPurchaseItems)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPurchaseItems);
              }
              _tmpInitDataModel.setPurchaseItems(purchaseItemsConverter.fromJson(_tmp_7));
              final int _tmpStatusCode;
              // statusCode is a primitive int read without a NULL check, unlike the nullable
              // demarcation read next.
              _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
              _tmpInitDataModel.setStatusCode(_tmpStatusCode);
              final Integer _tmpDemarcation;
              if (_cursor.isNull(_cursorIndexOfDemarcation)) {
                _tmpDemarcation = null;
              } else {
                _tmpDemarcation = _cursor.getInt(_cursorIndexOfDemarcation);
              }
              _tmpInitDataModel.setDemarcation(_tmpDemarcation);
              final Boolean _tmpKidProfile;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsKidProfile)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsKidProfile);
              }
              if (_tmp_8 == null) {
                _tmpKidProfile = null;
              } else {
                _tmpKidProfile = _tmp_8 != 0;
              }
              _tmpInitDataModel.setKidProfile(_tmpKidProfile);
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfPartners)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfPartners);
              }
              _tmpInitDataModel.setPartners(partnersConverter.fromJson(_tmp_9));
            }
            // Once a row exists the wrapper is always created, even if all three nested models
            // came out null, so a non-null result does not guarantee that any part is populated.
            _result = new UserDataModel();
            _result.setCommonValuesModel(_tmpCommonValuesModel);
            _result.setDeviceIdModel(_tmpDeviceIdModel);
            _result.setInitDataModel(_tmpInitDataModel);
          } else {
            _result = null;
          }
          // The callable's return value completes the suspended call, so a null here reaches the
          // Kotlin caller as a null UserDataModel.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in finally. They run
          // once whether the mapping succeeds or a column lookup throws, and this query object is
          // not used again after the call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
