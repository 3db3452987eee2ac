/*
 * Reads user data from three tables, plus a single profile id. getUserData and getIdPerfil each
 * hand a lambda to I1.b_2.g with the caller's $completion. Each lambda calls a private query
 * method that runs one SELECT on the connection it receives and closes the statement in finally.
 * queryUserData splits one joined row into a CommonValuesModel, a DeviceIdModel and an
 * InitDataModel, wraps them in a UserDataModel, and passes several text columns through the
 * converter fields' fromJson. queryIdPerfil reads only the idPerfil column.
 */
package app.database.dao;

import A8.e_2;

import C1.x_2;

import I1.k_2;

import K1.b_2;
import K1.d_2;

import app.database.converters.ActivePackageListConverter;
import app.database.converters.ActivePurchaseListConverter;
import app.database.converters.InsertionPoint;
import app.database.converters.PurchaseItemListConverter;
import app.database.converters.TvRightsConverter;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.Collections;
import java.util.List;

public final class UserDataDaoImpl implements LoginDao {
  /**
   * Handle that both public methods pass to I1.b_2.g.
   */
  private final x_2 __db;

  /**
   * This converter and the ones below are created once per DAO and reused by every queryUserData
   * call. Each turns one stored text column into the value its InitDataModel setter takes.
   */
  private final ActivePurchaseListConverter activePurchasesConverter = new ActivePurchaseListConverter();

  private final ActivePackageListConverter activePackagesConverter = new ActivePackageListConverter();

  /**
   * Used for both tvRights and distilledTvRights, so both columns must hold text this converter's
   * fromJson can read.
   */
  private final TvRightsConverter tvRightsConverter = new TvRightsConverter();

  private final PurchaseItemListConverter purchaseItemsConverter = new PurchaseItemListConverter();

  /**
   * An InsertionPoint instance; its fromJson result is what setPartners receives.
   */
  private final InsertionPoint partnersConverter = new InsertionPoint();

  public UserDataDaoImpl(final x_2 __db) {
    this.__db = __db;
  }

  /**
   * Returns the shared, unmodifiable empty list from Collections.emptyList.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a UserDataModel from the row of the joined tables, or returns null when H0() returns
   * false. Columns are found by name with k_2.c, so the order of columns across the three tables
   * does not matter here.
   */
  private UserDataModel queryUserData(final b_2 _connection) {
    // The three tables are joined with no WHERE clause, giving every combination of their rows.
    // With one row in each table the join has 1 × 1 × 1 = 1 row. If any one table is empty, the
    // join has no rows even when the other two hold data. With 2 InitData rows the join has 2
    // rows, and only one is mapped.
    final String _sql = "SELECT * FROM CommonValues_table, DeviceId_table, InitData_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      // Every index is looked up before H0() is called; the names cover the columns of all three
      // tables.
      final int _columnIndexOfKey = k_2.c(_stmt, "key");
      final int _columnIndexOfUser = k_2.c(_stmt, "user");
      final int _columnIndexOfSelectedProfileId = k_2.c(_stmt, "selectedProfileId");
      final int _columnIndexOfAvatarImageId = k_2.c(_stmt, "avatarImageId");
      final int _columnIndexOfAvatarName = k_2.c(_stmt, "avatarName");
      final int _columnIndexOfIsKid = k_2.c(_stmt, "isKid");
      final int _columnIndexOfVoucher = k_2.c(_stmt, "voucher");
      final int _columnIndexOfVoucherToken = k_2.c(_stmt, "voucherToken");
      final int _columnIndexOfControlKey = k_2.c(_stmt, "controlKey");
      final int _columnIndexOfDeviceId = k_2.c(_stmt, "deviceId");
      final int _columnIndexOfPrimaryKey = k_2.c(_stmt, "primaryKey");
      final int _columnIndexOfPid = k_2.c(_stmt, "pid");
      final int _columnIndexOfSecurePid = k_2.c(_stmt, "securePid");
      final int _columnIndexOfLocality = k_2.c(_stmt, "locality");
      final int _columnIndexOfAccountUID = k_2.c(_stmt, "accountUID");
      final int _columnIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
      final int _columnIndexOfAdministrativo = k_2.c(_stmt, "administrativo");
      final int _columnIndexOfCodUsuarioCifrado = k_2.c(_stmt, "codUsuarioCifrado");
      final int _columnIndexOfHashedUserId = k_2.c(_stmt, "hashedUserId");
      final int _columnIndexOfIdPerfil = k_2.c(_stmt, "idPerfil");
      final int _columnIndexOfSegmentacion = k_2.c(_stmt, "segmentacion");
      final int _columnIndexOfUiSegment = k_2.c(_stmt, "uiSegment");
      final int _columnIndexOfPromoSegment = k_2.c(_stmt, "promoSegment");
      final int _columnIndexOfOrigen = k_2.c(_stmt, "origen");
      final int _columnIndexOfNetwork = k_2.c(_stmt, "network");
      final int _columnIndexOfDeviceFriendlyName = k_2.c(_stmt, "deviceFriendlyName");
      final int _columnIndexOfEf = k_2.c(_stmt, "ef");
      final int _columnIndexOfToken = k_2.c(_stmt, "token");
      final int _columnIndexOfAccessToken = k_2.c(_stmt, "accessToken");
      final int _columnIndexOfLegacyAccessToken = k_2.c(_stmt, "legacyAccessToken");
      final int _columnIndexOfAccessToken4P = k_2.c(_stmt, "accessToken4P");
      final int _columnIndexOfSspToken = k_2.c(_stmt, "sspToken");
      final int _columnIndexOfMultiHogar = k_2.c(_stmt, "multiHogar");
      final int _columnIndexOfCanDownload = k_2.c(_stmt, "canDownload");
      final int _columnIndexOfActivePurchases = k_2.c(_stmt, "activePurchases");
      final int _columnIndexOfSuscripcion = k_2.c(_stmt, "suscripcion");
      final int _columnIndexOfLinearSubscription = k_2.c(_stmt, "linearSubscription");
      final int _columnIndexOfVodSubscription = k_2.c(_stmt, "vodSubscription");
      final int _columnIndexOfActivePackages = k_2.c(_stmt, "activePackages");
      final int _columnIndexOfTvRights = k_2.c(_stmt, "tvRights");
      final int _columnIndexOfDistilledTvRights = k_2.c(_stmt, "distilledTvRights");
      final int _columnIndexOfPurchaseItems = k_2.c(_stmt, "purchaseItems");
      final int _columnIndexOfStatusCode = k_2.c(_stmt, "statusCode");
      final int _columnIndexOfDemarcation = k_2.c(_stmt, "demarcation");
      final int _columnIndexOfIsKidProfile = k_2.c(_stmt, "isKidProfile");
      final int _columnIndexOfPartners = k_2.c(_stmt, "partners");
      UserDataModel _result = null;
      // Once H0() returns true, a UserDataModel is built even if all three embedded models end up
      // null.
      if (_stmt.H0()) {
        // Each embedded model is left null when all of its columns are null.
        final CommonValuesModel _tmpCommonValues;
        // The CommonValuesModel group is the eight columns key through voucherToken; one non-null
        // value among them is enough to build the model.
        if (!(_stmt.isNull(_columnIndexOfKey) && _stmt.isNull(_columnIndexOfUser) && _stmt.isNull(_columnIndexOfSelectedProfileId) && _stmt.isNull(_columnIndexOfAvatarImageId) && _stmt.isNull(_columnIndexOfAvatarName) && _stmt.isNull(_columnIndexOfIsKid) && _stmt.isNull(_columnIndexOfVoucher) && _stmt.isNull(_columnIndexOfVoucherToken))) {
          final int _tmpKey;
          // key, selectedProfileId and avatarImageId are read as plain int with no null check,
          // unlike user or avatarName. The (int) cast keeps the low 32 bits of the stored value.
          _tmpKey = (int) (_stmt.getLong(_columnIndexOfKey));
          final String _tmpUser;
          if (_stmt.isNull(_columnIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = _stmt.c0(_columnIndexOfUser);
          }
          final int _tmpSelectedProfileId;
          _tmpSelectedProfileId = (int) (_stmt.getLong(_columnIndexOfSelectedProfileId));
          final int _tmpAvatarImageId;
          _tmpAvatarImageId = (int) (_stmt.getLong(_columnIndexOfAvatarImageId));
          final String _tmpAvatarName;
          if (_stmt.isNull(_columnIndexOfAvatarName)) {
            _tmpAvatarName = null;
          } else {
            _tmpAvatarName = _stmt.c0(_columnIndexOfAvatarName);
          }
          final boolean _tmpIsKid;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsKid));
          // Any non-zero isKid is true: 1 and 2 both give true, and only 0 gives false.
          _tmpIsKid = _tmp != 0;
          final String _tmpVoucher;
          if (_stmt.isNull(_columnIndexOfVoucher)) {
            _tmpVoucher = null;
          } else {
            _tmpVoucher = _stmt.c0(_columnIndexOfVoucher);
          }
          final String _tmpVoucherToken;
          if (_stmt.isNull(_columnIndexOfVoucherToken)) {
            _tmpVoucherToken = null;
          } else {
            _tmpVoucherToken = _stmt.c0(_columnIndexOfVoucherToken);
          }
          // The constructor takes the eight values in the order key, user, selectedProfileId,
          // avatarImageId, avatarName, isKid, voucher, voucherToken. Swapping two of the int or
          // String arguments would still compile while mixing up the fields.
          _tmpCommonValues = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
        } else {
          _tmpCommonValues = null;
        }
        final DeviceIdModel _tmpDeviceId;
        // The device model is built when either controlKey or deviceId is non-null.
        if (!(_stmt.isNull(_columnIndexOfControlKey) && _stmt.isNull(_columnIndexOfDeviceId))) {
          final String _tmpDeviceId_1;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId_1 = null;
          } else {
            _tmpDeviceId_1 = _stmt.c0(_columnIndexOfDeviceId);
          }
          // deviceId goes through the constructor, while controlKey is applied afterwards with a
          // setter on the constructed object.
          _tmpDeviceId = new DeviceIdModel(_tmpDeviceId_1);
          final int _tmpControlKey;
          // controlKey is read without a null check, even when only a non-null deviceId caused the
          // model to be built.
          _tmpControlKey = (int) (_stmt.getLong(_columnIndexOfControlKey));
          _tmpDeviceId.setControlKey(_tmpControlKey);
        } else {
          _tmpDeviceId = null;
        }
        final InitDataModel _tmpInitData;
        // InitDataModel covers the remaining columns, primaryKey through partners, and is built if
        // any one of them is non-null.
        if (!(_stmt.isNull(_columnIndexOfPrimaryKey) && _stmt.isNull(_columnIndexOfPid) && _stmt.isNull(_columnIndexOfSecurePid) && _stmt.isNull(_columnIndexOfLocality) && _stmt.isNull(_columnIndexOfAccountUID) && _stmt.isNull(_columnIndexOfAccountNumber) && _stmt.isNull(_columnIndexOfAdministrativo) && _stmt.isNull(_columnIndexOfCodUsuarioCifrado) && _stmt.isNull(_columnIndexOfHashedUserId) && _stmt.isNull(_columnIndexOfIdPerfil) && _stmt.isNull(_columnIndexOfSegmentacion) && _stmt.isNull(_columnIndexOfUiSegment) && _stmt.isNull(_columnIndexOfPromoSegment) && _stmt.isNull(_columnIndexOfOrigen) && _stmt.isNull(_columnIndexOfNetwork) && _stmt.isNull(_columnIndexOfDeviceFriendlyName) && _stmt.isNull(_columnIndexOfEf) && _stmt.isNull(_columnIndexOfToken) && _stmt.isNull(_columnIndexOfAccessToken) && _stmt.isNull(_columnIndexOfLegacyAccessToken) && _stmt.isNull(_columnIndexOfAccessToken4P) && _stmt.isNull(_columnIndexOfSspToken) && _stmt.isNull(_columnIndexOfMultiHogar) && _stmt.isNull(_columnIndexOfCanDownload) && _stmt.isNull(_columnIndexOfActivePurchases) && _stmt.isNull(_columnIndexOfSuscripcion) && _stmt.isNull(_columnIndexOfLinearSubscription) && _stmt.isNull(_columnIndexOfVodSubscription) && _stmt.isNull(_columnIndexOfActivePackages) && _stmt.isNull(_columnIndexOfTvRights) && _stmt.isNull(_columnIndexOfDistilledTvRights) && _stmt.isNull(_columnIndexOfPurchaseItems) && _stmt.isNull(_columnIndexOfStatusCode) && _stmt.isNull(_columnIndexOfDemarcation) && _stmt.isNull(_columnIndexOfIsKidProfile) && _stmt.isNull(_columnIndexOfPartners))) {
          // Created empty and filled through setters, one column at a time.
          _tmpInitData = new InitDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          _tmpInitData.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.c0(_columnIndexOfPid);
          }
          _tmpInitData.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (_stmt.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = _stmt.c0(_columnIndexOfSecurePid);
          }
          _tmpInitData.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (_stmt.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _stmt.c0(_columnIndexOfLocality);
          }
          _tmpInitData.setLocality(_tmpLocality);
          // accountUID is a nullable Integer, so SQL NULL stays null instead of becoming a number.
          final Integer _tmpAccountUID;
          if (_stmt.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            // The cast narrows the stored value to int, so a value above 2147483647 wraps:
            // 2147483648 becomes -2147483648.
            _tmpAccountUID = (int) (_stmt.getLong(_columnIndexOfAccountUID));
          }
          _tmpInitData.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.c0(_columnIndexOfAccountNumber);
          }
          _tmpInitData.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (_stmt.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = _stmt.c0(_columnIndexOfAdministrativo);
          }
          _tmpInitData.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (_stmt.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = _stmt.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _tmpInitData.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (_stmt.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = _stmt.c0(_columnIndexOfHashedUserId);
          }
          _tmpInitData.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (_stmt.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = _stmt.c0(_columnIndexOfIdPerfil);
          }
          _tmpInitData.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (_stmt.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = _stmt.c0(_columnIndexOfSegmentacion);
          }
          _tmpInitData.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (_stmt.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = _stmt.c0(_columnIndexOfUiSegment);
          }
          _tmpInitData.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (_stmt.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = _stmt.c0(_columnIndexOfPromoSegment);
          }
          _tmpInitData.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (_stmt.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = _stmt.c0(_columnIndexOfOrigen);
          }
          _tmpInitData.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (_stmt.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _stmt.c0(_columnIndexOfNetwork);
          }
          _tmpInitData.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (_stmt.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = _stmt.c0(_columnIndexOfDeviceFriendlyName);
          }
          _tmpInitData.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (_stmt.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = _stmt.c0(_columnIndexOfEf);
          }
          _tmpInitData.setEf(_tmpEf);
          final String _tmpToken_1;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken_1 = null;
          } else {
            _tmpToken_1 = _stmt.c0(_columnIndexOfToken);
          }
          // token, accessToken, legacyAccessToken, accessToken4P and sspToken are each copied as
          // nullable text with no conversion.
          _tmpInitData.setToken(_tmpToken_1);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.c0(_columnIndexOfAccessToken);
          }
          _tmpInitData.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (_stmt.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = _stmt.c0(_columnIndexOfLegacyAccessToken);
          }
          _tmpInitData.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4p;
          if (_stmt.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4p = null;
          } else {
            _tmpAccessToken4p = _stmt.c0(_columnIndexOfAccessToken4P);
          }
          _tmpInitData.setAccessToken4P(_tmpAccessToken4p);
          final String _tmpSspToken;
          if (_stmt.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = _stmt.c0(_columnIndexOfSspToken);
          }
          _tmpInitData.setSspToken(_tmpSspToken);
          final Boolean _tmpMultiHogar;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfMultiHogar));
          }
          // Nullable flags map three ways: NULL gives null, 0 gives false, and any other value,
          // such as 1 or 5, gives true. multiHogar, canDownload and isKidProfile all follow this
          // rule.
          _tmpMultiHogar = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpInitData.setMultiHogar(_tmpMultiHogar);
          final Boolean _tmpCanDownload;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCanDownload));
          }
          _tmpCanDownload = _tmp_2 == null ? null : _tmp_2 != 0;
          _tmpInitData.setCanDownload(_tmpCanDownload);
          final String _tmpActivePurchases;
          if (_stmt.isNull(_columnIndexOfActivePurchases)) {
            _tmpActivePurchases = null;
          } else {
            _tmpActivePurchases = _stmt.c0(_columnIndexOfActivePurchases);
          }
          // The stored text, or null for SQL NULL, goes to activePurchasesConverter.fromJson, and
          // only its result reaches the model. activePackages, tvRights, distilledTvRights,
          // purchaseItems and partners follow the same path with their own converters.
          _tmpInitData.setActivePurchases(activePurchasesConverter.fromJson(_tmpActivePurchases));
          final String _tmpSuscripcion;
          if (_stmt.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = _stmt.c0(_columnIndexOfSuscripcion);
          }
          _tmpInitData.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (_stmt.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = _stmt.c0(_columnIndexOfLinearSubscription);
          }
          _tmpInitData.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (_stmt.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = _stmt.c0(_columnIndexOfVodSubscription);
          }
          _tmpInitData.setVodSubscription(_tmpVodSubscription);
          final String _tmpActivePackages;
          if (_stmt.isNull(_columnIndexOfActivePackages)) {
            _tmpActivePackages = null;
          } else {
            _tmpActivePackages = _stmt.c0(_columnIndexOfActivePackages);
          }
          _tmpInitData.setActivePackages(activePackagesConverter.fromJson(_tmpActivePackages));
          final String _tmpTvRights;
          if (_stmt.isNull(_columnIndexOfTvRights)) {
            _tmpTvRights = null;
          } else {
            _tmpTvRights = _stmt.c0(_columnIndexOfTvRights);
          }
          _tmpInitData.setTvRights(tvRightsConverter.fromJson(_tmpTvRights));
          final String _tmpDistilledTvRights;
          if (_stmt.isNull(_columnIndexOfDistilledTvRights)) {
            _tmpDistilledTvRights = null;
          } else {
            _tmpDistilledTvRights = _stmt.c0(_columnIndexOfDistilledTvRights);
          }
          _tmpInitData.setDistilledTvRights(tvRightsConverter.fromJson(_tmpDistilledTvRights));
          final String _tmpPurchaseItems;
          if (_stmt.isNull(_columnIndexOfPurchaseItems)) {
            _tmpPurchaseItems = null;
          } else {
            _tmpPurchaseItems = _stmt.c0(_columnIndexOfPurchaseItems);
          }
          _tmpInitData.setPurchaseItems(purchaseItemsConverter.fromJson(_tmpPurchaseItems));
          final int _tmpStatusCode;
          // statusCode is read as a plain int with no null check, unlike accountUID and
          // demarcation, which keep NULL as null.
          _tmpStatusCode = (int) (_stmt.getLong(_columnIndexOfStatusCode));
          _tmpInitData.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (_stmt.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            _tmpDemarcation = (int) (_stmt.getLong(_columnIndexOfDemarcation));
          }
          _tmpInitData.setDemarcation(_tmpDemarcation);
          final Boolean _tmpIsKidProfile;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsKidProfile)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsKidProfile));
          }
          _tmpIsKidProfile = _tmp_3 == null ? null : _tmp_3 != 0;
          _tmpInitData.setKidProfile(_tmpIsKidProfile);
          final String _tmpPartners;
          if (_stmt.isNull(_columnIndexOfPartners)) {
            _tmpPartners = null;
          } else {
            _tmpPartners = _stmt.c0(_columnIndexOfPartners);
          }
          _tmpInitData.setPartners(partnersConverter.fromJson(_tmpPartners));
        } else {
          _tmpInitData = null;
        }
        // The wrapper is assembled last, after all three parts are decided, and any of those parts
        // may be null.
        _result = new UserDataModel();
        _result.setCommonValuesModel(_tmpCommonValues);
        _result.setDeviceIdModel(_tmpDeviceId);
        _result.setInitDataModel(_tmpInitData);
      }
      // Stays null unless H0() returned true.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads only the idPerfil column, by position 0 since it is the sole selected column. Returns
   * null both when H0() returns false and when the stored value is NULL, so callers cannot tell
   * these cases apart.
   */
  private static String queryIdPerfil(final b_2 _connection) {
    // There is no WHERE or ORDER BY, so with several InitData rows the query does not fix which
    // idPerfil comes first.
    final String _sql = "SELECT idPerfil FROM InitData_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      final String _result;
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
      // Closing in finally releases the statement even if a read throws.
      _stmt.close();
    }
  }

  /**
   * Unlike getUserData, this reads one table. It does not depend on CommonValues_table or
   * DeviceId_table having rows, which the cross join in queryUserData needs.
   */
  @Override
  public Object getIdPerfil(final e_2<? super String> $completion) {
    return I1.b_2.g(__db, true, false, (_connection) -> {
      return queryIdPerfil(_connection);
    }, $completion);
  }

  /**
   * Forwards the connection to queryUserData; the flags passed to I1.b_2.g match those used by
   * getIdPerfil.
   */
  @Override
  public Object getUserData(final e_2<? super UserDataModel> $completion) {
    return I1.b_2.g(__db, true, false, (_connection) -> {
      return queryUserData(_connection);
    }, $completion);
  }
}
