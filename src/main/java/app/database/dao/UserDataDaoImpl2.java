/*
 * Saves a signed-in session and reads back a combined user-data record from SQL tables.
 * AuthenticateByTokenModel rows go into AuthenticateByToken_table through the insertion adapter
 * built in the constructor, and clearSession empties that whole table with a plain DELETE; the
 * login and codUsuarioCifrado columns are read back as single strings. A UserDataModel is
 * assembled from CommonValues_table, DeviceId_table and InitData_table, and the converter fields
 * turn its JSON text columns into lists for every query that reads them. Each public instance
 * method hands a private helper to a database helper as a lambda, passing the flag pair false,
 * true for the two writes and true, false for the reads.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.b_2;
import K1.d_2;

import app.database.converters.OfferListConverter;
import app.database.converters.PurchaseItemListConverter;
import app.database.converters.TvRightsListConverter;
import app.database.converters.ActivePackageListConverter;
import app.database.converters.ActivePurchaseListConverter;
import app.database.converters.InsertionPoint;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

/**
 * Implements SessionStore over the database given to the constructor. The instance keeps no query
 * results in fields: its state is the database, the insertion adapter and six converter objects,
 * all set during construction and never reassigned.
 */
public final class UserDataDaoImpl2 implements SessionStore {
  /**
   * Every public method passes this database to I1.b_2.e, androidx.room.g_2.b or database.x(), so
   * all reads and writes go through the one instance given to the constructor.
   */
  private final x_2 database;

  /**
   * Writes AuthenticateByTokenModel rows. It is built in the constructor as an anonymous subclass,
   * so its binding code can reach this instance's offersConverter through getOffersConverter.
   */
  private final g_2<AuthenticateByTokenModel> insertionAdapter;

  /**
   * Used only on the write path. The insert adapter calls toJson on the entity's offers list and
   * stores the resulting text in placeholder 7; no query in this class reads an offers column
   * back.
   */
  private final OfferListConverter offersConverter = new OfferListConverter();

  /**
   * Shared by the three user-data queries. Each one passes the activePurchases column text, or
   * null when the column is SQL NULL, to fromJson and hands the result to setActivePurchases.
   */
  private final ActivePurchaseListConverter activePurchasesConverter = new ActivePurchaseListConverter();

  /**
   * Used the same way as activePurchasesConverter, but for the activePackages column and
   * setActivePackages.
   */
  private final ActivePackageListConverter activePackagesConverter = new ActivePackageListConverter();

  /**
   * A single instance serves two columns, tvRights and distilledTvRights. Both columns must
   * therefore hold text in the one format that this converter's fromJson reads.
   */
  private final TvRightsListConverter tvRightsConverter = new TvRightsListConverter();

  /**
   * Decodes the purchaseItems column for setPurchaseItems in each user-data query.
   */
  private final PurchaseItemListConverter purchaseItemsConverter = new PurchaseItemListConverter();

  /**
   * Each user-data query calls fromJson on the partners column text and passes the result to
   * setPartners, as it does with the list converters above.
   */
  private final InsertionPoint partnersConverter = new InsertionPoint();

  /**
   * Field initializers run before this body, so the six converters already exist when the adapter
   * is created. The adapter only reaches offersConverter later, when it binds an entity, not while
   * it is being constructed.
   */
  public UserDataDaoImpl2(final x_2 database) {
    this.database = database;
    // The anonymous g_2 subclass supplies two overrides: b returns the INSERT statement text, and
    // a binds one entity's fields into that statement's seven placeholders.
    this.insertionAdapter = new g_2<AuthenticateByTokenModel>() {
      @Override
      protected String b() {
        // INSERT OR REPLACE means SQLite deletes any existing row that clashes with the new one on
        // a primary key or unique constraint and then writes the new row, so a repeated save
        // replaces the old row instead of failing. The column order here fixes the placeholder
        // numbers that a binds; a new column needs a new placeholder and a bind at the matching
        // index.
        return "INSERT OR REPLACE INTO `AuthenticateByToken_table` (`primaryKey`,`codUsuario`,`codUsuarioCifrado`,`login`,`email`,`tipo`,`offers`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds by position, matching the column list in b: 1 primaryKey, 2 codUsuario, 3
      // codUsuarioCifrado, 4 login, 5 email, 6 tipo, 7 offers. Swapping two bind indices would
      // silently store one field in the other's column.
      @Override
      protected void a(final d_2 statement,
          final AuthenticateByTokenModel entity) {
        // primaryKey is the only field bound without a null check, through bindLong. An entity
        // whose getPrimaryKey gives 3 writes 3 to the primaryKey column.
        statement.bindLong(1, entity.getPrimaryKey());
        // Every nullable text field follows the same rule: a null getter result is written with
        // bindNull, and otherwise the string goes through H at the same index. For example, a null
        // codUsuario leaves placeholder 2 as SQL NULL rather than the four-letter text null.
        if (entity.getCodUsuario() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getCodUsuario());
        }
        if (entity.getCodUsuarioCifrado() == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, entity.getCodUsuarioCifrado());
        }
        if (entity.getLogin() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, entity.getLogin());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, entity.getEmail());
        }
        if (entity.getTipo() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, entity.getTipo());
        }
        // The offers list is turned into text first, and that string, not the list, is what gets
        // bound. getOffersConverter receives UserDataDaoImpl2.this because a bare this inside the
        // anonymous class refers to the adapter, not to the outer instance.
        final String _tmp = getOffersConverter(UserDataDaoImpl2.this).toJson(entity.getOffers());
        // When toJson returns null the column gets SQL NULL, the same outcome as a null text field
        // above.
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.H(7, _tmp);
        }
      }
    };
  }

  // Gives the insertion adapter access to the offers converter.
  static OfferListConverter getOffersConverter(UserDataDaoImpl2 dao) {
    return dao.offersConverter;
  }

  /**
   * Returns Collections.emptyList(), a shared immutable empty list, so a caller that tries to add
   * to it gets an UnsupportedOperationException.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns null only so that it fits the value-returning lambda that saveAuthentication passes to
   * I1.b_2.e. The write itself is the adapter's d call with the connection and the entity.
   */
  private Object insertAuthenticateByToken(final AuthenticateByTokenModel entity,
      b_2 conn) {
    insertionAdapter.d(conn, entity);
    return null;
  }

  /**
   * The DELETE has no WHERE clause, so every row of AuthenticateByToken_table goes, whatever its
   * primaryKey. The method is static because it uses no instance state, and it returns null only
   * to fit clearSession's lambda.
   */
  private static Object clearAuthenticateByTokenTable(b_2 conn) {
    d_2 s = conn.M0("DELETE FROM AuthenticateByToken_table");
    // close sits in finally, so the statement from M0 is closed even when H0 throws.
    try { s.H0(); } finally { s.close(); }
    return null;
  }

  /**
   * Builds at most one UserDataModel from the three tables read by a plain join; getUserData is
   * its caller. It first resolves every column index, then calls H0 once, then builds each of the
   * three parts or leaves it null, and only then wraps them. It returns null when H0 returns
   * false.
   */
  private UserDataModel queryUserData(b_2 connection) {
    // A comma-separated FROM with no condition is a cross join, so the result has as many rows as
    // the product of the three tables' row counts. With 1, 1 and 0 rows that is 0 rows, so the
    // method returns null even though CommonValues_table has data. With 2, 1 and 1 rows there are
    // 2 rows, but H0 is called only once, so at most one model is built.
    final String sql = "SELECT * FROM CommonValues_table, DeviceId_table, InitData_table";
    final d_2 statement = connection.M0(sql);
    try {
      // Every index is resolved by column name through k_2.c before any value is read. The mapping
      // below therefore does not depend on where SELECT * places each table's columns.
      final int _columnIndexOfKey = k_2.c(statement, "key");
      final int _columnIndexOfUser = k_2.c(statement, "user");
      final int _columnIndexOfSelectedProfileId = k_2.c(statement, "selectedProfileId");
      final int _columnIndexOfAvatarImageId = k_2.c(statement, "avatarImageId");
      final int _columnIndexOfAvatarName = k_2.c(statement, "avatarName");
      final int _columnIndexOfIsKid = k_2.c(statement, "isKid");
      final int _columnIndexOfVoucher = k_2.c(statement, "voucher");
      final int _columnIndexOfVoucherToken = k_2.c(statement, "voucherToken");
      final int _columnIndexOfControlKey = k_2.c(statement, "controlKey");
      final int _columnIndexOfDeviceId = k_2.c(statement, "deviceId");
      final int _columnIndexOfPrimaryKey = k_2.c(statement, "primaryKey");
      final int _columnIndexOfPid = k_2.c(statement, "pid");
      final int _columnIndexOfSecurePid = k_2.c(statement, "securePid");
      final int _columnIndexOfLocality = k_2.c(statement, "locality");
      final int _columnIndexOfAccountUID = k_2.c(statement, "accountUID");
      final int _columnIndexOfAccountNumber = k_2.c(statement, "accountNumber");
      final int _columnIndexOfAdministrativo = k_2.c(statement, "administrativo");
      final int _columnIndexOfCodUsuarioCifrado = k_2.c(statement, "codUsuarioCifrado");
      final int _columnIndexOfHashedUserId = k_2.c(statement, "hashedUserId");
      final int _columnIndexOfIdPerfil = k_2.c(statement, "idPerfil");
      final int _columnIndexOfSegmentacion = k_2.c(statement, "segmentacion");
      final int _columnIndexOfUiSegment = k_2.c(statement, "uiSegment");
      final int _columnIndexOfPromoSegment = k_2.c(statement, "promoSegment");
      final int _columnIndexOfOrigen = k_2.c(statement, "origen");
      final int _columnIndexOfNetwork = k_2.c(statement, "network");
      final int _columnIndexOfDeviceFriendlyName = k_2.c(statement, "deviceFriendlyName");
      final int _columnIndexOfEf = k_2.c(statement, "ef");
      final int _columnIndexOfToken = k_2.c(statement, "token");
      final int _columnIndexOfAccessToken = k_2.c(statement, "accessToken");
      final int _columnIndexOfLegacyAccessToken = k_2.c(statement, "legacyAccessToken");
      final int _columnIndexOfAccessToken4P = k_2.c(statement, "accessToken4P");
      final int _columnIndexOfSspToken = k_2.c(statement, "sspToken");
      final int _columnIndexOfMultiHogar = k_2.c(statement, "multiHogar");
      final int _columnIndexOfCanDownload = k_2.c(statement, "canDownload");
      final int _columnIndexOfActivePurchases = k_2.c(statement, "activePurchases");
      final int _columnIndexOfSuscripcion = k_2.c(statement, "suscripcion");
      final int _columnIndexOfLinearSubscription = k_2.c(statement, "linearSubscription");
      final int _columnIndexOfVodSubscription = k_2.c(statement, "vodSubscription");
      final int _columnIndexOfActivePackages = k_2.c(statement, "activePackages");
      final int _columnIndexOfTvRights = k_2.c(statement, "tvRights");
      final int _columnIndexOfDistilledTvRights = k_2.c(statement, "distilledTvRights");
      final int _columnIndexOfPurchaseItems = k_2.c(statement, "purchaseItems");
      final int _columnIndexOfStatusCode = k_2.c(statement, "statusCode");
      final int _columnIndexOfDemarcation = k_2.c(statement, "demarcation");
      final int _columnIndexOfIsKidProfile = k_2.c(statement, "isKidProfile");
      final int _columnIndexOfPartners = k_2.c(statement, "partners");
      // Stays null unless H0 returns true. That null is what getUserData hands back to its caller.
      UserDataModel _item = null;
      if (statement.H0()) {
        final CommonValuesModel _commonValues;
        // CommonValuesModel is built unless all eight of its columns are NULL. In this plain join
        // a row exists only when every table has one, so the all-NULL case arises only from stored
        // NULLs. A row where just avatarName is set still produces a model.
        if (!(statement.isNull(_columnIndexOfKey) && statement.isNull(_columnIndexOfUser) && statement.isNull(_columnIndexOfSelectedProfileId) && statement.isNull(_columnIndexOfAvatarImageId) && statement.isNull(_columnIndexOfAvatarName) && statement.isNull(_columnIndexOfIsKid) && statement.isNull(_columnIndexOfVoucher) && statement.isNull(_columnIndexOfVoucherToken))) {
          final int _tmpKey;
          // key, selectedProfileId and avatarImageId are read with getLong and no isNull check,
          // then narrowed by an int cast that keeps the low 32 bits. A stored 4294967297 becomes
          // 1, and 2147483648 becomes -2147483648.
          _tmpKey = (int) statement.getLong(_columnIndexOfKey);
          final String _tmpUser;
          if (statement.isNull(_columnIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = statement.c0(_columnIndexOfUser);
          }
          final int _tmpSelectedProfileId;
          _tmpSelectedProfileId = (int) statement.getLong(_columnIndexOfSelectedProfileId);
          final int _tmpAvatarImageId;
          _tmpAvatarImageId = (int) statement.getLong(_columnIndexOfAvatarImageId);
          final String _tmpAvatarName;
          if (statement.isNull(_columnIndexOfAvatarName)) {
            _tmpAvatarName = null;
          } else {
            _tmpAvatarName = statement.c0(_columnIndexOfAvatarName);
          }
          final boolean _tmpIsKid;
          final int _tmp;
          // isKid is stored as an integer and maps to a primitive boolean: 0 gives false, and 1, 2
          // or -1 all give true.
          _tmp = (int) statement.getLong(_columnIndexOfIsKid);
          _tmpIsKid = _tmp != 0;
          final String _tmpVoucher;
          if (statement.isNull(_columnIndexOfVoucher)) {
            _tmpVoucher = null;
          } else {
            _tmpVoucher = statement.c0(_columnIndexOfVoucher);
          }
          final String _tmpVoucherToken;
          if (statement.isNull(_columnIndexOfVoucherToken)) {
            _tmpVoucherToken = null;
          } else {
            _tmpVoucherToken = statement.c0(_columnIndexOfVoucherToken);
          }
          // The arguments must follow the CommonValuesModel constructor's order: key, user,
          // selectedProfileId, avatarImageId, avatarName, isKid, voucher, voucherToken. Swapping
          // the two int ids would compile and put each value in the other's field.
          _commonValues = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
        } else {
          _commonValues = null;
        }
        final DeviceIdModel _deviceId;
        // The device part is null only when controlKey and deviceId are both NULL. Otherwise
        // deviceId goes to the constructor and controlKey is applied afterwards with
        // setControlKey.
        if (!(statement.isNull(_columnIndexOfControlKey) && statement.isNull(_columnIndexOfDeviceId))) {
          final String _tmpDeviceId;
          if (statement.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = statement.c0(_columnIndexOfDeviceId);
          }
          _deviceId = new DeviceIdModel(_tmpDeviceId);
          final int _tmpControlKey;
          _tmpControlKey = (int) statement.getLong(_columnIndexOfControlKey);
          _deviceId.setControlKey(_tmpControlKey);
        } else {
          _deviceId = null;
        }
        final InitDataModel _initData;
        // InitDataModel is skipped only when all 36 of its columns are NULL; if even one column,
        // such as locality, holds a value, the model is built. It is created with the no-argument
        // constructor and then filled with setters. A new column needs an index lookup above, a
        // term in this condition, and a read-and-set step below.
        if (!(statement.isNull(_columnIndexOfPrimaryKey) && statement.isNull(_columnIndexOfPid) && statement.isNull(_columnIndexOfSecurePid) && statement.isNull(_columnIndexOfLocality) && statement.isNull(_columnIndexOfAccountUID) && statement.isNull(_columnIndexOfAccountNumber) && statement.isNull(_columnIndexOfAdministrativo) && statement.isNull(_columnIndexOfCodUsuarioCifrado) && statement.isNull(_columnIndexOfHashedUserId) && statement.isNull(_columnIndexOfIdPerfil) && statement.isNull(_columnIndexOfSegmentacion) && statement.isNull(_columnIndexOfUiSegment) && statement.isNull(_columnIndexOfPromoSegment) && statement.isNull(_columnIndexOfOrigen) && statement.isNull(_columnIndexOfNetwork) && statement.isNull(_columnIndexOfDeviceFriendlyName) && statement.isNull(_columnIndexOfEf) && statement.isNull(_columnIndexOfToken) && statement.isNull(_columnIndexOfAccessToken) && statement.isNull(_columnIndexOfLegacyAccessToken) && statement.isNull(_columnIndexOfAccessToken4P) && statement.isNull(_columnIndexOfSspToken) && statement.isNull(_columnIndexOfMultiHogar) && statement.isNull(_columnIndexOfCanDownload) && statement.isNull(_columnIndexOfActivePurchases) && statement.isNull(_columnIndexOfSuscripcion) && statement.isNull(_columnIndexOfLinearSubscription) && statement.isNull(_columnIndexOfVodSubscription) && statement.isNull(_columnIndexOfActivePackages) && statement.isNull(_columnIndexOfTvRights) && statement.isNull(_columnIndexOfDistilledTvRights) && statement.isNull(_columnIndexOfPurchaseItems) && statement.isNull(_columnIndexOfStatusCode) && statement.isNull(_columnIndexOfDemarcation) && statement.isNull(_columnIndexOfIsKidProfile) && statement.isNull(_columnIndexOfPartners))) {
          _initData = new InitDataModel();
          final int _tmpPrimaryKey;
          // primaryKey, and later statusCode, are the two init fields read as primitive ints
          // without an isNull check. The other numeric init fields use Integer and keep SQL NULL
          // as null.
          _tmpPrimaryKey = (int) statement.getLong(_columnIndexOfPrimaryKey);
          _initData.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (statement.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = statement.c0(_columnIndexOfPid);
          }
          _initData.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (statement.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = statement.c0(_columnIndexOfSecurePid);
          }
          _initData.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (statement.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = statement.c0(_columnIndexOfLocality);
          }
          _initData.setLocality(_tmpLocality);
          // A NULL accountUID stays a null Integer instead of becoming 0, so callers can tell a
          // missing value from a stored zero. A stored value goes through the same int narrowing
          // as the other numbers.
          final Integer _tmpAccountUID;
          if (statement.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            _tmpAccountUID = (int) statement.getLong(_columnIndexOfAccountUID);
          }
          _initData.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (statement.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = statement.c0(_columnIndexOfAccountNumber);
          }
          _initData.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (statement.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = statement.c0(_columnIndexOfAdministrativo);
          }
          _initData.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (statement.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = statement.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _initData.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (statement.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = statement.c0(_columnIndexOfHashedUserId);
          }
          _initData.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (statement.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = statement.c0(_columnIndexOfIdPerfil);
          }
          _initData.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (statement.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = statement.c0(_columnIndexOfSegmentacion);
          }
          _initData.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (statement.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = statement.c0(_columnIndexOfUiSegment);
          }
          _initData.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (statement.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = statement.c0(_columnIndexOfPromoSegment);
          }
          _initData.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (statement.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = statement.c0(_columnIndexOfOrigen);
          }
          _initData.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (statement.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = statement.c0(_columnIndexOfNetwork);
          }
          _initData.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (statement.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = statement.c0(_columnIndexOfDeviceFriendlyName);
          }
          _initData.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (statement.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = statement.c0(_columnIndexOfEf);
          }
          _initData.setEf(_tmpEf);
          final String _tmpToken;
          if (statement.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = statement.c0(_columnIndexOfToken);
          }
          _initData.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (statement.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = statement.c0(_columnIndexOfAccessToken);
          }
          _initData.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (statement.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = statement.c0(_columnIndexOfLegacyAccessToken);
          }
          _initData.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (statement.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = statement.c0(_columnIndexOfAccessToken4P);
          }
          _initData.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (statement.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = statement.c0(_columnIndexOfSspToken);
          }
          _initData.setSspToken(_tmpSspToken);
          // multiHogar, canDownload and isKidProfile each take two steps: first the column becomes
          // an Integer or null, then that becomes a Boolean. SQL NULL gives null, 0 gives false,
          // and any other number gives true, so each flag has three possible states.
          final Integer _tmp_1;
          if (statement.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) statement.getLong(_columnIndexOfMultiHogar);
          }
          final Boolean _tmpMultiHogar;
          if(_tmp_1 == null) {
            _tmpMultiHogar = null;
          } else {
            _tmpMultiHogar = _tmp_1 != 0;
          }
          _initData.setMultiHogar(_tmpMultiHogar);
          final Integer _tmp_2;
          if (statement.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) statement.getLong(_columnIndexOfCanDownload);
          }
          final Boolean _tmpCanDownload;
          if(_tmp_2 == null) {
            _tmpCanDownload = null;
          } else {
            _tmpCanDownload = _tmp_2 != 0;
          }
          _initData.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (statement.isNull(_columnIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = statement.c0(_columnIndexOfActivePurchases);
          }
          // Each JSON list column passes its text, or null for SQL NULL, to the matching
          // converter's fromJson. What the model receives for a NULL column is whatever fromJson
          // returns when given null.
          _initData.setActivePurchases(this.activePurchasesConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (statement.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = statement.c0(_columnIndexOfSuscripcion);
          }
          _initData.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (statement.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = statement.c0(_columnIndexOfLinearSubscription);
          }
          _initData.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (statement.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = statement.c0(_columnIndexOfVodSubscription);
          }
          _initData.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (statement.isNull(_columnIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = statement.c0(_columnIndexOfActivePackages);
          }
          _initData.setActivePackages(this.activePackagesConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (statement.isNull(_columnIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = statement.c0(_columnIndexOfTvRights);
          }
          // tvRights and distilledTvRights below are decoded by the same converter instance, one
          // after the other, from two separate columns.
          _initData.setTvRights(this.tvRightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (statement.isNull(_columnIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = statement.c0(_columnIndexOfDistilledTvRights);
          }
          _initData.setDistilledTvRights(this.tvRightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (statement.isNull(_columnIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = statement.c0(_columnIndexOfPurchaseItems);
          }
          _initData.setPurchaseItems(this.purchaseItemsConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          // statusCode has no NULL branch, unlike demarcation just below, which keeps SQL NULL as
          // a null Integer.
          _tmpStatusCode = (int) statement.getLong(_columnIndexOfStatusCode);
          _initData.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (statement.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            _tmpDemarcation = (int) statement.getLong(_columnIndexOfDemarcation);
          }
          _initData.setDemarcation(_tmpDemarcation);
          final Integer _tmp_8;
          if (statement.isNull(_columnIndexOfIsKidProfile)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) statement.getLong(_columnIndexOfIsKidProfile);
          }
          final Boolean _tmpIsKidProfile;
          if(_tmp_8 == null) {
            _tmpIsKidProfile = null;
          } else {
            _tmpIsKidProfile = _tmp_8 != 0;
          }
          _initData.setKidProfile(_tmpIsKidProfile);
          final String _tmp_9;
          if (statement.isNull(_columnIndexOfPartners)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = statement.c0(_columnIndexOfPartners);
          }
          // partners is the last of the 36 init columns read, and it is decoded by
          // partnersConverter the same way as the list columns.
          _initData.setPartners(this.partnersConverter.fromJson(_tmp_9));
        } else {
          _initData = null;
        }
        // The wrapper is created whenever H0 returned true, even if all three parts came out null.
        // A non-null result therefore does not guarantee that any part is non-null.
        _item = new UserDataModel();
        _item.setCommonValuesModel(_commonValues);
        _item.setDeviceIdModel(_deviceId);
        _item.setInitDataModel(_initData);
      }
      return _item;
    } finally {
      // Runs on every path, including an exception thrown by a converter's fromJson, so the
      // statement is always closed before the method exits.
      statement.close();
    }
  }

  /**
   * Runs the same cross-join SQL and the same mapping as queryUserData; fetchUserData passes this
   * helper to androidx.room.g_2.b. A change to the columns or models has to be applied to each of
   * the three user-data helpers, which read the same column set.
   */
  private UserDataModel queryUserDataAgain(b_2 connection) {
    // The same cross-join rule applies here. With one CommonValues_table row and an empty
    // DeviceId_table the product is 0 rows, so this helper returns null and fetchUserData's value
    // is built from that null.
    final String sql = "SELECT * FROM CommonValues_table, DeviceId_table, InitData_table";
    final d_2 statement = connection.M0(sql);
    try {
      final int _columnIndexOfKey = k_2.c(statement, "key");
      final int _columnIndexOfUser = k_2.c(statement, "user");
      final int _columnIndexOfSelectedProfileId = k_2.c(statement, "selectedProfileId");
      final int _columnIndexOfAvatarImageId = k_2.c(statement, "avatarImageId");
      final int _columnIndexOfAvatarName = k_2.c(statement, "avatarName");
      final int _columnIndexOfIsKid = k_2.c(statement, "isKid");
      final int _columnIndexOfVoucher = k_2.c(statement, "voucher");
      final int _columnIndexOfVoucherToken = k_2.c(statement, "voucherToken");
      final int _columnIndexOfControlKey = k_2.c(statement, "controlKey");
      final int _columnIndexOfDeviceId = k_2.c(statement, "deviceId");
      final int _columnIndexOfPrimaryKey = k_2.c(statement, "primaryKey");
      final int _columnIndexOfPid = k_2.c(statement, "pid");
      final int _columnIndexOfSecurePid = k_2.c(statement, "securePid");
      final int _columnIndexOfLocality = k_2.c(statement, "locality");
      final int _columnIndexOfAccountUID = k_2.c(statement, "accountUID");
      final int _columnIndexOfAccountNumber = k_2.c(statement, "accountNumber");
      final int _columnIndexOfAdministrativo = k_2.c(statement, "administrativo");
      final int _columnIndexOfCodUsuarioCifrado = k_2.c(statement, "codUsuarioCifrado");
      final int _columnIndexOfHashedUserId = k_2.c(statement, "hashedUserId");
      final int _columnIndexOfIdPerfil = k_2.c(statement, "idPerfil");
      final int _columnIndexOfSegmentacion = k_2.c(statement, "segmentacion");
      final int _columnIndexOfUiSegment = k_2.c(statement, "uiSegment");
      final int _columnIndexOfPromoSegment = k_2.c(statement, "promoSegment");
      final int _columnIndexOfOrigen = k_2.c(statement, "origen");
      final int _columnIndexOfNetwork = k_2.c(statement, "network");
      final int _columnIndexOfDeviceFriendlyName = k_2.c(statement, "deviceFriendlyName");
      final int _columnIndexOfEf = k_2.c(statement, "ef");
      final int _columnIndexOfToken = k_2.c(statement, "token");
      final int _columnIndexOfAccessToken = k_2.c(statement, "accessToken");
      final int _columnIndexOfLegacyAccessToken = k_2.c(statement, "legacyAccessToken");
      final int _columnIndexOfAccessToken4P = k_2.c(statement, "accessToken4P");
      final int _columnIndexOfSspToken = k_2.c(statement, "sspToken");
      final int _columnIndexOfMultiHogar = k_2.c(statement, "multiHogar");
      final int _columnIndexOfCanDownload = k_2.c(statement, "canDownload");
      final int _columnIndexOfActivePurchases = k_2.c(statement, "activePurchases");
      final int _columnIndexOfSuscripcion = k_2.c(statement, "suscripcion");
      final int _columnIndexOfLinearSubscription = k_2.c(statement, "linearSubscription");
      final int _columnIndexOfVodSubscription = k_2.c(statement, "vodSubscription");
      final int _columnIndexOfActivePackages = k_2.c(statement, "activePackages");
      final int _columnIndexOfTvRights = k_2.c(statement, "tvRights");
      final int _columnIndexOfDistilledTvRights = k_2.c(statement, "distilledTvRights");
      final int _columnIndexOfPurchaseItems = k_2.c(statement, "purchaseItems");
      final int _columnIndexOfStatusCode = k_2.c(statement, "statusCode");
      final int _columnIndexOfDemarcation = k_2.c(statement, "demarcation");
      final int _columnIndexOfIsKidProfile = k_2.c(statement, "isKidProfile");
      final int _columnIndexOfPartners = k_2.c(statement, "partners");
      UserDataModel _item = null;
      // H0 is called once; when it returns false, none of the three parts is built and the null
      // _item is returned.
      if (statement.H0()) {
        final CommonValuesModel _commonValues;
        if (!(statement.isNull(_columnIndexOfKey) && statement.isNull(_columnIndexOfUser) && statement.isNull(_columnIndexOfSelectedProfileId) && statement.isNull(_columnIndexOfAvatarImageId) && statement.isNull(_columnIndexOfAvatarName) && statement.isNull(_columnIndexOfIsKid) && statement.isNull(_columnIndexOfVoucher) && statement.isNull(_columnIndexOfVoucherToken))) {
          final int _tmpKey;
          _tmpKey = (int) statement.getLong(_columnIndexOfKey);
          final String _tmpUser;
          if (statement.isNull(_columnIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = statement.c0(_columnIndexOfUser);
          }
          final int _tmpSelectedProfileId;
          // selectedProfileId, like key and avatarImageId, has no isNull check and is narrowed to
          // int before it reaches CommonValuesModel.
          _tmpSelectedProfileId = (int) statement.getLong(_columnIndexOfSelectedProfileId);
          final int _tmpAvatarImageId;
          _tmpAvatarImageId = (int) statement.getLong(_columnIndexOfAvatarImageId);
          final String _tmpAvatarName;
          if (statement.isNull(_columnIndexOfAvatarName)) {
            _tmpAvatarName = null;
          } else {
            _tmpAvatarName = statement.c0(_columnIndexOfAvatarName);
          }
          final boolean _tmpIsKid;
          final int _tmp;
          _tmp = (int) statement.getLong(_columnIndexOfIsKid);
          _tmpIsKid = _tmp != 0;
          final String _tmpVoucher;
          if (statement.isNull(_columnIndexOfVoucher)) {
            _tmpVoucher = null;
          } else {
            _tmpVoucher = statement.c0(_columnIndexOfVoucher);
          }
          final String _tmpVoucherToken;
          if (statement.isNull(_columnIndexOfVoucherToken)) {
            _tmpVoucherToken = null;
          } else {
            _tmpVoucherToken = statement.c0(_columnIndexOfVoucherToken);
          }
          _commonValues = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
        } else {
          _commonValues = null;
        }
        final DeviceIdModel _deviceId;
        if (!(statement.isNull(_columnIndexOfControlKey) && statement.isNull(_columnIndexOfDeviceId))) {
          final String _tmpDeviceId;
          if (statement.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = statement.c0(_columnIndexOfDeviceId);
          }
          // DeviceIdModel takes only deviceId in its constructor; controlKey is set right after. A
          // NULL deviceId with a non-NULL controlKey still builds a model whose deviceId is null.
          _deviceId = new DeviceIdModel(_tmpDeviceId);
          final int _tmpControlKey;
          _tmpControlKey = (int) statement.getLong(_columnIndexOfControlKey);
          _deviceId.setControlKey(_tmpControlKey);
        } else {
          _deviceId = null;
        }
        final InitDataModel _initData;
        // The 36-column all-NULL test comes before any init read. A row that has values only in
        // DeviceId_table and CommonValues_table therefore gets a null InitDataModel, with no
        // setter called.
        if (!(statement.isNull(_columnIndexOfPrimaryKey) && statement.isNull(_columnIndexOfPid) && statement.isNull(_columnIndexOfSecurePid) && statement.isNull(_columnIndexOfLocality) && statement.isNull(_columnIndexOfAccountUID) && statement.isNull(_columnIndexOfAccountNumber) && statement.isNull(_columnIndexOfAdministrativo) && statement.isNull(_columnIndexOfCodUsuarioCifrado) && statement.isNull(_columnIndexOfHashedUserId) && statement.isNull(_columnIndexOfIdPerfil) && statement.isNull(_columnIndexOfSegmentacion) && statement.isNull(_columnIndexOfUiSegment) && statement.isNull(_columnIndexOfPromoSegment) && statement.isNull(_columnIndexOfOrigen) && statement.isNull(_columnIndexOfNetwork) && statement.isNull(_columnIndexOfDeviceFriendlyName) && statement.isNull(_columnIndexOfEf) && statement.isNull(_columnIndexOfToken) && statement.isNull(_columnIndexOfAccessToken) && statement.isNull(_columnIndexOfLegacyAccessToken) && statement.isNull(_columnIndexOfAccessToken4P) && statement.isNull(_columnIndexOfSspToken) && statement.isNull(_columnIndexOfMultiHogar) && statement.isNull(_columnIndexOfCanDownload) && statement.isNull(_columnIndexOfActivePurchases) && statement.isNull(_columnIndexOfSuscripcion) && statement.isNull(_columnIndexOfLinearSubscription) && statement.isNull(_columnIndexOfVodSubscription) && statement.isNull(_columnIndexOfActivePackages) && statement.isNull(_columnIndexOfTvRights) && statement.isNull(_columnIndexOfDistilledTvRights) && statement.isNull(_columnIndexOfPurchaseItems) && statement.isNull(_columnIndexOfStatusCode) && statement.isNull(_columnIndexOfDemarcation) && statement.isNull(_columnIndexOfIsKidProfile) && statement.isNull(_columnIndexOfPartners))) {
          _initData = new InitDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) statement.getLong(_columnIndexOfPrimaryKey);
          _initData.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (statement.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = statement.c0(_columnIndexOfPid);
          }
          _initData.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (statement.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = statement.c0(_columnIndexOfSecurePid);
          }
          _initData.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (statement.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = statement.c0(_columnIndexOfLocality);
          }
          _initData.setLocality(_tmpLocality);
          final Integer _tmpAccountUID;
          if (statement.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            _tmpAccountUID = (int) statement.getLong(_columnIndexOfAccountUID);
          }
          _initData.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (statement.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = statement.c0(_columnIndexOfAccountNumber);
          }
          _initData.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (statement.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = statement.c0(_columnIndexOfAdministrativo);
          }
          _initData.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (statement.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = statement.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _initData.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (statement.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = statement.c0(_columnIndexOfHashedUserId);
          }
          _initData.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (statement.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = statement.c0(_columnIndexOfIdPerfil);
          }
          _initData.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (statement.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = statement.c0(_columnIndexOfSegmentacion);
          }
          _initData.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (statement.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = statement.c0(_columnIndexOfUiSegment);
          }
          _initData.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (statement.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = statement.c0(_columnIndexOfPromoSegment);
          }
          _initData.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (statement.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = statement.c0(_columnIndexOfOrigen);
          }
          _initData.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (statement.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = statement.c0(_columnIndexOfNetwork);
          }
          _initData.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (statement.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = statement.c0(_columnIndexOfDeviceFriendlyName);
          }
          _initData.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (statement.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = statement.c0(_columnIndexOfEf);
          }
          _initData.setEf(_tmpEf);
          final String _tmpToken;
          if (statement.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = statement.c0(_columnIndexOfToken);
          }
          _initData.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (statement.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = statement.c0(_columnIndexOfAccessToken);
          }
          _initData.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (statement.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = statement.c0(_columnIndexOfLegacyAccessToken);
          }
          _initData.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (statement.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = statement.c0(_columnIndexOfAccessToken4P);
          }
          _initData.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (statement.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = statement.c0(_columnIndexOfSspToken);
          }
          _initData.setSspToken(_tmpSspToken);
          final Integer _tmp_1;
          if (statement.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) statement.getLong(_columnIndexOfMultiHogar);
          }
          final Boolean _tmpMultiHogar;
          if(_tmp_1 == null) {
            _tmpMultiHogar = null;
          } else {
            _tmpMultiHogar = _tmp_1 != 0;
          }
          _initData.setMultiHogar(_tmpMultiHogar);
          final Integer _tmp_2;
          if (statement.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) statement.getLong(_columnIndexOfCanDownload);
          }
          final Boolean _tmpCanDownload;
          if(_tmp_2 == null) {
            _tmpCanDownload = null;
          } else {
            _tmpCanDownload = _tmp_2 != 0;
          }
          _initData.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (statement.isNull(_columnIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = statement.c0(_columnIndexOfActivePurchases);
          }
          // activePurchases reaches the model only after activePurchasesConverter.fromJson decodes
          // the column text; the model never holds the raw string.
          _initData.setActivePurchases(this.activePurchasesConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (statement.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = statement.c0(_columnIndexOfSuscripcion);
          }
          _initData.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (statement.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = statement.c0(_columnIndexOfLinearSubscription);
          }
          _initData.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (statement.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = statement.c0(_columnIndexOfVodSubscription);
          }
          _initData.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (statement.isNull(_columnIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = statement.c0(_columnIndexOfActivePackages);
          }
          _initData.setActivePackages(this.activePackagesConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (statement.isNull(_columnIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = statement.c0(_columnIndexOfTvRights);
          }
          _initData.setTvRights(this.tvRightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (statement.isNull(_columnIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = statement.c0(_columnIndexOfDistilledTvRights);
          }
          _initData.setDistilledTvRights(this.tvRightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (statement.isNull(_columnIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = statement.c0(_columnIndexOfPurchaseItems);
          }
          _initData.setPurchaseItems(this.purchaseItemsConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          // statusCode is read as a primitive without a NULL branch, as in queryUserData.
          _tmpStatusCode = (int) statement.getLong(_columnIndexOfStatusCode);
          _initData.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (statement.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            _tmpDemarcation = (int) statement.getLong(_columnIndexOfDemarcation);
          }
          _initData.setDemarcation(_tmpDemarcation);
          final Integer _tmp_8;
          if (statement.isNull(_columnIndexOfIsKidProfile)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) statement.getLong(_columnIndexOfIsKidProfile);
          }
          final Boolean _tmpIsKidProfile;
          if(_tmp_8 == null) {
            _tmpIsKidProfile = null;
          } else {
            _tmpIsKidProfile = _tmp_8 != 0;
          }
          _initData.setKidProfile(_tmpIsKidProfile);
          final String _tmp_9;
          if (statement.isNull(_columnIndexOfPartners)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = statement.c0(_columnIndexOfPartners);
          }
          _initData.setPartners(this.partnersConverter.fromJson(_tmp_9));
        } else {
          _initData = null;
        }
        // A model is returned whenever H0 returned true, with each of its three parts possibly
        // null, just as in queryUserData.
        _item = new UserDataModel();
        _item.setCommonValuesModel(_commonValues);
        _item.setDeviceIdModel(_deviceId);
        _item.setInitDataModel(_initData);
      }
      return _item;
    } finally {
      statement.close();
    }
  }

  /**
   * The one user-data helper that keeps CommonValues_table as the driving table;
   * fetchUserDataFresh uses it. Because of the LEFT JOINs, a missing DeviceId_table or
   * InitData_table row yields NULL columns instead of removing the whole row, and the all-NULL
   * checks below then turn those parts into null.
   */
  private UserDataModel queryUserDataJoined(b_2 connection) {
    // ON 1=1 pairs every left row with every right row, like the comma join, but LEFT keeps each
    // left row when the right table is empty. With 1, 0 and 1 rows the result is 1 row whose
    // controlKey and deviceId are NULL, so the device part is null and the other two parts are
    // built. With 0 CommonValues_table rows the result is empty and null is returned, whatever the
    // other tables hold.
    final String sql = "SELECT * FROM CommonValues_table LEFT JOIN DeviceId_table ON 1=1 LEFT JOIN InitData_table ON 1=1;";
    final d_2 statement = connection.M0(sql);
    try {
      final int _columnIndexOfKey = k_2.c(statement, "key");
      final int _columnIndexOfUser = k_2.c(statement, "user");
      final int _columnIndexOfSelectedProfileId = k_2.c(statement, "selectedProfileId");
      final int _columnIndexOfAvatarImageId = k_2.c(statement, "avatarImageId");
      final int _columnIndexOfAvatarName = k_2.c(statement, "avatarName");
      final int _columnIndexOfIsKid = k_2.c(statement, "isKid");
      final int _columnIndexOfVoucher = k_2.c(statement, "voucher");
      final int _columnIndexOfVoucherToken = k_2.c(statement, "voucherToken");
      final int _columnIndexOfControlKey = k_2.c(statement, "controlKey");
      final int _columnIndexOfDeviceId = k_2.c(statement, "deviceId");
      final int _columnIndexOfPrimaryKey = k_2.c(statement, "primaryKey");
      final int _columnIndexOfPid = k_2.c(statement, "pid");
      final int _columnIndexOfSecurePid = k_2.c(statement, "securePid");
      final int _columnIndexOfLocality = k_2.c(statement, "locality");
      final int _columnIndexOfAccountUID = k_2.c(statement, "accountUID");
      final int _columnIndexOfAccountNumber = k_2.c(statement, "accountNumber");
      final int _columnIndexOfAdministrativo = k_2.c(statement, "administrativo");
      final int _columnIndexOfCodUsuarioCifrado = k_2.c(statement, "codUsuarioCifrado");
      final int _columnIndexOfHashedUserId = k_2.c(statement, "hashedUserId");
      final int _columnIndexOfIdPerfil = k_2.c(statement, "idPerfil");
      final int _columnIndexOfSegmentacion = k_2.c(statement, "segmentacion");
      final int _columnIndexOfUiSegment = k_2.c(statement, "uiSegment");
      final int _columnIndexOfPromoSegment = k_2.c(statement, "promoSegment");
      final int _columnIndexOfOrigen = k_2.c(statement, "origen");
      final int _columnIndexOfNetwork = k_2.c(statement, "network");
      final int _columnIndexOfDeviceFriendlyName = k_2.c(statement, "deviceFriendlyName");
      final int _columnIndexOfEf = k_2.c(statement, "ef");
      final int _columnIndexOfToken = k_2.c(statement, "token");
      final int _columnIndexOfAccessToken = k_2.c(statement, "accessToken");
      final int _columnIndexOfLegacyAccessToken = k_2.c(statement, "legacyAccessToken");
      final int _columnIndexOfAccessToken4P = k_2.c(statement, "accessToken4P");
      final int _columnIndexOfSspToken = k_2.c(statement, "sspToken");
      final int _columnIndexOfMultiHogar = k_2.c(statement, "multiHogar");
      final int _columnIndexOfCanDownload = k_2.c(statement, "canDownload");
      final int _columnIndexOfActivePurchases = k_2.c(statement, "activePurchases");
      final int _columnIndexOfSuscripcion = k_2.c(statement, "suscripcion");
      final int _columnIndexOfLinearSubscription = k_2.c(statement, "linearSubscription");
      final int _columnIndexOfVodSubscription = k_2.c(statement, "vodSubscription");
      final int _columnIndexOfActivePackages = k_2.c(statement, "activePackages");
      final int _columnIndexOfTvRights = k_2.c(statement, "tvRights");
      final int _columnIndexOfDistilledTvRights = k_2.c(statement, "distilledTvRights");
      final int _columnIndexOfPurchaseItems = k_2.c(statement, "purchaseItems");
      final int _columnIndexOfStatusCode = k_2.c(statement, "statusCode");
      final int _columnIndexOfDemarcation = k_2.c(statement, "demarcation");
      final int _columnIndexOfIsKidProfile = k_2.c(statement, "isKidProfile");
      final int _columnIndexOfPartners = k_2.c(statement, "partners");
      UserDataModel _item = null;
      // H0 is called once; with CommonValues_table empty, the LEFT JOINs still yield no rows, and
      // the method returns null.
      if (statement.H0()) {
        final CommonValuesModel _commonValues;
        // CommonValues_table is the left side here, so the join never blanks its columns; only
        // stored NULLs in all eight columns make this part null.
        if (!(statement.isNull(_columnIndexOfKey) && statement.isNull(_columnIndexOfUser) && statement.isNull(_columnIndexOfSelectedProfileId) && statement.isNull(_columnIndexOfAvatarImageId) && statement.isNull(_columnIndexOfAvatarName) && statement.isNull(_columnIndexOfIsKid) && statement.isNull(_columnIndexOfVoucher) && statement.isNull(_columnIndexOfVoucherToken))) {
          final int _tmpKey;
          _tmpKey = (int) statement.getLong(_columnIndexOfKey);
          final String _tmpUser;
          if (statement.isNull(_columnIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = statement.c0(_columnIndexOfUser);
          }
          final int _tmpSelectedProfileId;
          _tmpSelectedProfileId = (int) statement.getLong(_columnIndexOfSelectedProfileId);
          final int _tmpAvatarImageId;
          _tmpAvatarImageId = (int) statement.getLong(_columnIndexOfAvatarImageId);
          final String _tmpAvatarName;
          if (statement.isNull(_columnIndexOfAvatarName)) {
            _tmpAvatarName = null;
          } else {
            _tmpAvatarName = statement.c0(_columnIndexOfAvatarName);
          }
          final boolean _tmpIsKid;
          final int _tmp;
          _tmp = (int) statement.getLong(_columnIndexOfIsKid);
          _tmpIsKid = _tmp != 0;
          final String _tmpVoucher;
          if (statement.isNull(_columnIndexOfVoucher)) {
            _tmpVoucher = null;
          } else {
            _tmpVoucher = statement.c0(_columnIndexOfVoucher);
          }
          final String _tmpVoucherToken;
          if (statement.isNull(_columnIndexOfVoucherToken)) {
            _tmpVoucherToken = null;
          } else {
            _tmpVoucherToken = statement.c0(_columnIndexOfVoucherToken);
          }
          _commonValues = new CommonValuesModel(_tmpKey,_tmpUser,_tmpSelectedProfileId,_tmpAvatarImageId,_tmpAvatarName,_tmpIsKid,_tmpVoucher,_tmpVoucherToken);
        } else {
          _commonValues = null;
        }
        final DeviceIdModel _deviceId;
        // This check is what turns an empty DeviceId_table into a null DeviceIdModel. Without it,
        // the code would build a model with a null deviceId and read controlKey from a NULL
        // column.
        if (!(statement.isNull(_columnIndexOfControlKey) && statement.isNull(_columnIndexOfDeviceId))) {
          final String _tmpDeviceId;
          if (statement.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = statement.c0(_columnIndexOfDeviceId);
          }
          _deviceId = new DeviceIdModel(_tmpDeviceId);
          final int _tmpControlKey;
          _tmpControlKey = (int) statement.getLong(_columnIndexOfControlKey);
          _deviceId.setControlKey(_tmpControlKey);
        } else {
          _deviceId = null;
        }
        final InitDataModel _initData;
        // When InitData_table is empty, all 36 columns are NULL through the LEFT JOIN, so
        // _initData is null and the primitive reads of primaryKey and statusCode never run on NULL
        // columns.
        if (!(statement.isNull(_columnIndexOfPrimaryKey) && statement.isNull(_columnIndexOfPid) && statement.isNull(_columnIndexOfSecurePid) && statement.isNull(_columnIndexOfLocality) && statement.isNull(_columnIndexOfAccountUID) && statement.isNull(_columnIndexOfAccountNumber) && statement.isNull(_columnIndexOfAdministrativo) && statement.isNull(_columnIndexOfCodUsuarioCifrado) && statement.isNull(_columnIndexOfHashedUserId) && statement.isNull(_columnIndexOfIdPerfil) && statement.isNull(_columnIndexOfSegmentacion) && statement.isNull(_columnIndexOfUiSegment) && statement.isNull(_columnIndexOfPromoSegment) && statement.isNull(_columnIndexOfOrigen) && statement.isNull(_columnIndexOfNetwork) && statement.isNull(_columnIndexOfDeviceFriendlyName) && statement.isNull(_columnIndexOfEf) && statement.isNull(_columnIndexOfToken) && statement.isNull(_columnIndexOfAccessToken) && statement.isNull(_columnIndexOfLegacyAccessToken) && statement.isNull(_columnIndexOfAccessToken4P) && statement.isNull(_columnIndexOfSspToken) && statement.isNull(_columnIndexOfMultiHogar) && statement.isNull(_columnIndexOfCanDownload) && statement.isNull(_columnIndexOfActivePurchases) && statement.isNull(_columnIndexOfSuscripcion) && statement.isNull(_columnIndexOfLinearSubscription) && statement.isNull(_columnIndexOfVodSubscription) && statement.isNull(_columnIndexOfActivePackages) && statement.isNull(_columnIndexOfTvRights) && statement.isNull(_columnIndexOfDistilledTvRights) && statement.isNull(_columnIndexOfPurchaseItems) && statement.isNull(_columnIndexOfStatusCode) && statement.isNull(_columnIndexOfDemarcation) && statement.isNull(_columnIndexOfIsKidProfile) && statement.isNull(_columnIndexOfPartners))) {
          _initData = new InitDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) statement.getLong(_columnIndexOfPrimaryKey);
          _initData.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (statement.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = statement.c0(_columnIndexOfPid);
          }
          _initData.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (statement.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = statement.c0(_columnIndexOfSecurePid);
          }
          _initData.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (statement.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = statement.c0(_columnIndexOfLocality);
          }
          _initData.setLocality(_tmpLocality);
          final Integer _tmpAccountUID;
          if (statement.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            _tmpAccountUID = (int) statement.getLong(_columnIndexOfAccountUID);
          }
          _initData.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (statement.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = statement.c0(_columnIndexOfAccountNumber);
          }
          _initData.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (statement.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = statement.c0(_columnIndexOfAdministrativo);
          }
          _initData.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (statement.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = statement.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _initData.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (statement.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = statement.c0(_columnIndexOfHashedUserId);
          }
          _initData.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (statement.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = statement.c0(_columnIndexOfIdPerfil);
          }
          _initData.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (statement.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = statement.c0(_columnIndexOfSegmentacion);
          }
          _initData.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (statement.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = statement.c0(_columnIndexOfUiSegment);
          }
          _initData.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (statement.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = statement.c0(_columnIndexOfPromoSegment);
          }
          _initData.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (statement.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = statement.c0(_columnIndexOfOrigen);
          }
          _initData.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (statement.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = statement.c0(_columnIndexOfNetwork);
          }
          _initData.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (statement.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = statement.c0(_columnIndexOfDeviceFriendlyName);
          }
          _initData.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (statement.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = statement.c0(_columnIndexOfEf);
          }
          _initData.setEf(_tmpEf);
          final String _tmpToken;
          if (statement.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = statement.c0(_columnIndexOfToken);
          }
          _initData.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (statement.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = statement.c0(_columnIndexOfAccessToken);
          }
          _initData.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (statement.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = statement.c0(_columnIndexOfLegacyAccessToken);
          }
          _initData.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (statement.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = statement.c0(_columnIndexOfAccessToken4P);
          }
          _initData.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (statement.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = statement.c0(_columnIndexOfSspToken);
          }
          _initData.setSspToken(_tmpSspToken);
          final Integer _tmp_1;
          if (statement.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) statement.getLong(_columnIndexOfMultiHogar);
          }
          final Boolean _tmpMultiHogar;
          if(_tmp_1 == null) {
            _tmpMultiHogar = null;
          } else {
            _tmpMultiHogar = _tmp_1 != 0;
          }
          _initData.setMultiHogar(_tmpMultiHogar);
          final Integer _tmp_2;
          if (statement.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) statement.getLong(_columnIndexOfCanDownload);
          }
          final Boolean _tmpCanDownload;
          if(_tmp_2 == null) {
            _tmpCanDownload = null;
          } else {
            _tmpCanDownload = _tmp_2 != 0;
          }
          _initData.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (statement.isNull(_columnIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = statement.c0(_columnIndexOfActivePurchases);
          }
          _initData.setActivePurchases(this.activePurchasesConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (statement.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = statement.c0(_columnIndexOfSuscripcion);
          }
          _initData.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (statement.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = statement.c0(_columnIndexOfLinearSubscription);
          }
          _initData.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (statement.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = statement.c0(_columnIndexOfVodSubscription);
          }
          _initData.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (statement.isNull(_columnIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = statement.c0(_columnIndexOfActivePackages);
          }
          _initData.setActivePackages(this.activePackagesConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (statement.isNull(_columnIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = statement.c0(_columnIndexOfTvRights);
          }
          _initData.setTvRights(this.tvRightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (statement.isNull(_columnIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = statement.c0(_columnIndexOfDistilledTvRights);
          }
          _initData.setDistilledTvRights(this.tvRightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (statement.isNull(_columnIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = statement.c0(_columnIndexOfPurchaseItems);
          }
          _initData.setPurchaseItems(this.purchaseItemsConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          // statusCode has no NULL branch, but it is reached only after the check above has
          // confirmed that at least one init column holds a value.
          _tmpStatusCode = (int) statement.getLong(_columnIndexOfStatusCode);
          _initData.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (statement.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            _tmpDemarcation = (int) statement.getLong(_columnIndexOfDemarcation);
          }
          _initData.setDemarcation(_tmpDemarcation);
          final Integer _tmp_8;
          if (statement.isNull(_columnIndexOfIsKidProfile)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) statement.getLong(_columnIndexOfIsKidProfile);
          }
          final Boolean _tmpIsKidProfile;
          if(_tmp_8 == null) {
            _tmpIsKidProfile = null;
          } else {
            _tmpIsKidProfile = _tmp_8 != 0;
          }
          _initData.setKidProfile(_tmpIsKidProfile);
          final String _tmp_9;
          if (statement.isNull(_columnIndexOfPartners)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = statement.c0(_columnIndexOfPartners);
          }
          _initData.setPartners(this.partnersConverter.fromJson(_tmp_9));
        } else {
          _initData = null;
        }
        // Here a non-null result always carries a row from CommonValues_table, while the device
        // and init parts may each be null when their tables are empty.
        _item = new UserDataModel();
        _item.setCommonValuesModel(_commonValues);
        _item.setDeviceIdModel(_deviceId);
        _item.setInitDataModel(_initData);
      }
      return _item;
    } finally {
      statement.close();
    }
  }

  @Override
  public void saveAuthentication(AuthenticateByTokenModel token) {
    // Passes the insert helper to I1.b_2.e with flags false, true, the same pair clearSession uses
    // and the reverse of the read methods. The value e returns is discarded, since
    // insertAuthenticateByToken always yields null.
    I1.b_2.e(database, false, true, (conn) -> insertAuthenticateByToken(token, conn));
  }

  /**
   * Static and stateless; the SQL selects only login, so column 0 is login. It returns null when
   * H0 returns false or when the stored login is NULL.
   */
  private static String queryLogin(b_2 connection) {
    final String sql = "SELECT login FROM AuthenticateByToken_table";
    final d_2 statement = connection.M0(sql);
    try {
      // && short-circuits, so isNull(0) is checked only after H0 returns true. A stored NULL login
      // and the absence of any value reached both give null, and the caller cannot tell them
      // apart. The SQL has no WHERE or ORDER BY, so when several rows exist this query does not
      // choose which one is read.
      return statement.H0() && !statement.isNull(0) ? statement.c0(0) : null;
    }
    finally {
      statement.close();
    }
  }

  /**
   * Same SQL and the same return rules as queryLogin; getSessionToken uses this one, while
   * getSessionTokenLive uses queryLogin.
   */
  private static String queryLoginAgain(b_2 connection) {
    final String sql = "SELECT login FROM AuthenticateByToken_table";
    final d_2 statement = connection.M0(sql);
    try {
      return statement.H0() && !statement.isNull(0) ? statement.c0(0) : null;
    }
    finally {
      statement.close();
    }
  }

  /**
   * The value is the login column produced by queryLogin; there is no separate token column
   * involved. The table array names AuthenticateByToken_table, the only table that query reads,
   * and the second argument is false.
   */
  @Override
  public LiveData<String> getSessionTokenLive() {
    return database.x().m(
            new String[]{"AuthenticateByToken_table"},
            false,
            conn -> queryLogin(conn)
    );
  };

  /**
   * Returns the text of the login column, or null under queryLogin's rules, by passing
   * queryLoginAgain to I1.b_2.e with the read flags true, false.
   */
  @Override
  public String getSessionToken() {
    return I1.b_2.e(database, true, false, (conn) -> queryLoginAgain(conn));
  }

  /**
   * Uses the cross-join helper, so if any one of the three tables has no rows, the value that
   * androidx.room.g_2.b is given comes from a null model.
   */
  @Override
  public s_2<UserDataModel> fetchUserData() {
    return androidx.room.g_2
        .b(
            database,
            true,
            false,
            (conn) -> queryUserDataAgain(conn)
        );
  };

  /**
   * Reads codUsuarioCifrado from AuthenticateByToken_table, the column that the insert adapter
   * fills from placeholder 3, not the same-named column in InitData_table. It follows the same
   * null rules as queryLogin.
   */
  private static String queryCodUsuarioCifrado(b_2 connection) {
    final String sql = "SELECT codUsuarioCifrado FROM AuthenticateByToken_table";
    final d_2 statement = connection.M0(sql);
    try {
      return statement.H0() && !statement.isNull(0) ? statement.c0(0) : null;
    }
    finally {
      statement.close();
    }
  }

  /**
   * Returns the codUsuarioCifrado text from AuthenticateByToken_table, using the read flags true,
   * false like the other synchronous reads.
   */
  @Override
  public String getSessionKey() {
    return I1.b_2.e(database, true, false, (conn) -> queryCodUsuarioCifrado(conn));
  }

  /**
   * Returns the model directly rather than through LiveData or s_2. Because queryUserData uses the
   * cross join, the result is null when any of the three tables is empty.
   */
  @Override
  public UserDataModel getUserData() {
    return I1.b_2.e(database, true, false, (conn) -> queryUserData(conn));
  };

  /**
   * Differs from fetchUserData only in its helper. Here, one CommonValues_table row with empty
   * DeviceId_table and InitData_table gives a model whose device and init parts are null, where
   * fetchUserData's helper would give null.
   */
  @Override
  public s_2<UserDataModel> fetchUserDataFresh() {
    return androidx.room.g_2
        .b(
            database,
            true,
            false,
            (conn) -> queryUserDataJoined(conn)
        );
  };

  /**
   * Passes the table-wide DELETE to I1.b_2.e with the write flags false, true, so every saved
   * session row is removed, whatever its primaryKey.
   */
  @Override
  public void clearSession() {
    I1.b_2.e(database, false, true, (conn) -> clearAuthenticateByTokenTable(conn));
  }
}
