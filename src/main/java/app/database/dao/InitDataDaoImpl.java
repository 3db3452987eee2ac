/*
 * Maps the InitDataModel entity to the 36 columns of InitData_table and back, holding session,
 * token, subscription and rights data. Writes go through one insertion adapter built in the
 * constructor, which binds all 36 columns of an INSERT OR REPLACE. Other writes are single-column
 * UPDATE statements and a DELETE, none with a WHERE clause, so they touch every row. Reads come in
 * synchronous, LiveData and reactive forms, and the three full-row readers repeat the same
 * column-by-column mapping. The converter fields are shared by the adapter and all readers,
 * turning list and rights fields into JSON text and back.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.d_2;

import app.database.converters.ActivePackageListConverter;
import app.database.converters.ActivePurchaseListConverter;
import app.database.converters.InsertionPoint;
import app.database.converters.PurchaseItemListConverter;
import app.database.converters.RightsConverter;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

import v8.u_2;

/**
 * Room DAO implementation for {@link InitDataModel} operations.
 * Stores user session data, subscription info, purchases, packages, and rights.
 *
 * @see InitDataDao
 * @see InitDataModel
 */
public final class InitDataDaoImpl implements InitDataDao {
  /**
   * Database handle given to the constructor; each query method below passes it to the helper that
   * receives its lambda.
   */
  private final x_2 __db;

  /**
   * One instance per DAO, used for the activePurchases column by the insert binding (toJson) and
   * by all three full-row readers (fromJson); a null from toJson is stored as SQL NULL.
   */
  private final ActivePurchaseListConverter purchasesConverter =
      new ActivePurchaseListConverter();

  /**
   * Serves the activePackages column in both directions, as purchasesConverter does; changing its
   * JSON shape means rows already stored must still be readable by its fromJson.
   */
  private final ActivePackageListConverter packagesConverter =
      new ActivePackageListConverter();

  /**
   * A single RightsConverter serves two columns, tvRights and distilledTvRights, so both are
   * written and read with the same JSON shape and a change to it affects both columns at once.
   */
  private final RightsConverter rightsConverter = new RightsConverter();

  /**
   * Handles the purchaseItems column: written at bind position 32 of the insert and read back
   * through fromJson in each full-row reader.
   */
  private final PurchaseItemListConverter itemsConverter = new PurchaseItemListConverter();

  /**
   * Although its type is InsertionPoint, this field is used solely as the converter for the
   * partners column, which is the 36th bound value and the last field the readers set.
   */
  private final InsertionPoint partnersConverter = new InsertionPoint();

  /**
   * Built once in the constructor and reused by insertCompletable and insertSync, so both insert
   * paths share one SQL string and one binding routine.
   */
  private final g_2<InitDataModel> __insertionAdapterOfInitDataModel;

  /**
   * Java runs the field initialisers before this body, so the converter fields are already set
   * when the anonymous adapter captures them for its binding routine.
   */
  public InitDataDaoImpl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfInitDataModel = new g_2<InitDataModel>() {
      @Override
      protected String b() {
        // The column list and the 36 placeholders must stay in the same order as the bind indexes
        // below, because placeholder n receives the value bound at index n. With OR REPLACE, a row
        // that collides with an existing one on a primary key or unique constraint replaces that
        // row instead of failing. If primaryKey is the table's key, inserting a model with an
        // existing primaryKey therefore overwrites the stored row.
        return "INSERT OR REPLACE INTO `InitData_table` (`primaryKey`,`pid`,`securePid`,`locality`,`accountUID`,`accountNumber`,`administrativo`,`codUsuarioCifrado`,`hashedUserId`,`idPerfil`,`segmentacion`,`uiSegment`,`promoSegment`,`origen`,`network`,`deviceFriendlyName`,`ef`,`token`,`accessToken`,`legacyAccessToken`,`accessToken4P`,`sspToken`,`multiHogar`,`canDownload`,`activePurchases`,`suscripcion`,`linearSubscription`,`vodSubscription`,`activePackages`,`tvRights`,`distilledTvRights`,`purchaseItems`,`statusCode`,`demarcation`,`isKidProfile`,`partners`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 36 from the entity, in column-list order. Nullable fields get
      // bindNull when absent, numeric fields go through bindLong, and the remaining non-null
      // String values, plain or converter output, go through the other binder.
      @Override
      protected void a(final d_2 statement,
          final InitDataModel entity) {
        // Bound straight from the getter with no null check, unlike the nullable columns that
        // follow; the readers narrow it back to int.
        statement.bindLong(1, entity.getPrimaryKey());
        // This pattern covers each text column from position 2 to 22 except accountUID: a Java
        // null is stored as SQL NULL, so the readers can tell a missing value from an empty
        // string.
        if (entity.getPid() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getPid());
        }
        if (entity.getSecurePid() == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, entity.getSecurePid());
        }
        if (entity.getLocality() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, entity.getLocality());
        }
        // Apart from primaryKey, accountUID is the only numeric column among the first 22; a
        // non-null value goes through bindLong, and the readers narrow it back with an (int) cast.
        if (entity.getAccountUID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAccountUID());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, entity.getAccountNumber());
        }
        if (entity.getAdministrativo() == null) {
          statement.bindNull(7);
        } else {
          statement.H(7, entity.getAdministrativo());
        }
        if (entity.getCodUsuarioCifrado() == null) {
          statement.bindNull(8);
        } else {
          statement.H(8, entity.getCodUsuarioCifrado());
        }
        if (entity.getHashedUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.H(9, entity.getHashedUserId());
        }
        if (entity.getIdPerfil() == null) {
          statement.bindNull(10);
        } else {
          statement.H(10, entity.getIdPerfil());
        }
        if (entity.getSegmentacion() == null) {
          statement.bindNull(11);
        } else {
          statement.H(11, entity.getSegmentacion());
        }
        if (entity.getUiSegment() == null) {
          statement.bindNull(12);
        } else {
          statement.H(12, entity.getUiSegment());
        }
        if (entity.getPromoSegment() == null) {
          statement.bindNull(13);
        } else {
          statement.H(13, entity.getPromoSegment());
        }
        if (entity.getOrigen() == null) {
          statement.bindNull(14);
        } else {
          statement.H(14, entity.getOrigen());
        }
        if (entity.getNetwork() == null) {
          statement.bindNull(15);
        } else {
          statement.H(15, entity.getNetwork());
        }
        if (entity.getDeviceFriendlyName() == null) {
          statement.bindNull(16);
        } else {
          statement.H(16, entity.getDeviceFriendlyName());
        }
        if (entity.getEf() == null) {
          statement.bindNull(17);
        } else {
          statement.H(17, entity.getEf());
        }
        if (entity.getToken() == null) {
          statement.bindNull(18);
        } else {
          statement.H(18, entity.getToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(19);
        } else {
          statement.H(19, entity.getAccessToken());
        }
        if (entity.getLegacyAccessToken() == null) {
          statement.bindNull(20);
        } else {
          statement.H(20, entity.getLegacyAccessToken());
        }
        if (entity.getAccessToken4P() == null) {
          statement.bindNull(21);
        } else {
          statement.H(21, entity.getAccessToken4P());
        }
        if (entity.getSspToken() == null) {
          statement.bindNull(22);
        } else {
          statement.H(22, entity.getSspToken());
        }
        // A nullable Boolean is stored in three states: null becomes SQL NULL, true becomes 1 and
        // false becomes 0. canDownload (24) and the kid-profile flag (35) use the same encoding,
        // and the readers decode any nonzero value as true.
        final Integer _tmp;
        if (entity.getMultiHogar() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getMultiHogar() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCanDownload() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCanDownload() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        // When toJson returns null the column is stored as NULL, and on the way back the readers
        // pass that null into fromJson; the converter alone decides what a null list turns into.
        final String _tmp_2 = purchasesConverter.toJson(entity.getActivePurchases());
        if (_tmp_2 == null) {
          statement.bindNull(25);
        } else {
          statement.H(25, _tmp_2);
        }
        // Positions 26 to 28 are plain nullable text sitting between the converted columns 25 and
        // 29, so a column inserted into the SQL list must also be bound here at its matching
        // index.
        if (entity.getSuscripcion() == null) {
          statement.bindNull(26);
        } else {
          statement.H(26, entity.getSuscripcion());
        }
        if (entity.getLinearSubscription() == null) {
          statement.bindNull(27);
        } else {
          statement.H(27, entity.getLinearSubscription());
        }
        if (entity.getVodSubscription() == null) {
          statement.bindNull(28);
        } else {
          statement.H(28, entity.getVodSubscription());
        }
        final String _tmp_3 = packagesConverter.toJson(entity.getActivePackages());
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.H(29, _tmp_3);
        }
        // tvRights (30) and distilledTvRights (31) both pass through the same rightsConverter
        // instance.
        final String _tmp_4 = rightsConverter.toJson(entity.getTvRights());
        if (_tmp_4 == null) {
          statement.bindNull(30);
        } else {
          statement.H(30, _tmp_4);
        }
        final String _tmp_5 = rightsConverter.toJson(entity.getDistilledTvRights());
        if (_tmp_5 == null) {
          statement.bindNull(31);
        } else {
          statement.H(31, _tmp_5);
        }
        // purchaseItems is bound at 32 as JSON text; a null result becomes NULL like the other
        // converted columns.
        final String _tmp_6 = itemsConverter.toJson(entity.getPurchaseItems());
        if (_tmp_6 == null) {
          statement.bindNull(32);
        } else {
          statement.H(32, _tmp_6);
        }
        // statusCode is bound without a null check, like primaryKey, and the readers take it back
        // with a plain (int) cast and no isNull test.
        statement.bindLong(33, entity.getStatusCode());
        // demarcation is a nullable integer at position 34, stored through bindLong when present
        // and narrowed with an (int) cast when read.
        if (entity.getDemarcation() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getDemarcation());
        }
        final Integer _tmp_7;
        // The entity's kid-profile flag is stored in the column named isKidProfile at position 35,
        // using the 1/0/NULL encoding of multiHogar; the readers look it up by that column name.
        if (entity.getKidProfile() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getKidProfile() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_7);
        }
        // partners fills the final placeholder, 36; adding a column means extending both the
        // column list and the placeholder count, then binding it at 37.
        final String _tmp_8 = partnersConverter.toJson(entity.getPartners());
        if (_tmp_8 == null) {
          statement.bindNull(36);
        } else {
          statement.H(36, _tmp_8);
        }
      }
    };
  }

  /**
   * Returns an immutable empty list; the converters used in this class are created as its own
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts init data. Completable.
   *
   * @param initData data to insert
   * @return Completable emitting completion status
   */
  @Override
  public io.reactivex.b_2 insertCompletable(final InitDataModel initData) {
    // Writes in this class pass (false, true) as the two flags, and reads pass (true, false); keep
    // that pairing when adding a method. The lambda returns u_2.a, whereas the synchronous writers
    // return null.
    return androidx.room.g_2.a(__db, false, true, (__connection) -> {
      // Delegates to the shared adapter, so this path and insertSync bind the columns identically,
      // including the OR REPLACE overwrite.
      __insertionAdapterOfInitDataModel.d(__connection, initData);
      return u_2.a;
    });
  }

  /**
   * Streams single init data row as LiveData.
   *
   * @return LiveData emitting init data rows
   */
  @Override
  public LiveData<InitDataModel> observeInitData() {
    // The string array names InitData_table, the only table the SQL below reads, and the false
    // flag matches the one observeAccountNumber passes; the lambda holds the full-row query and
    // mapping.
    return __db.x().m(new String[] {"InitData_table"}, false, (__connection) -> {
      // The query has no WHERE, ORDER BY or LIMIT, and the mapping below has no loop, so at most
      // one model is built even if the table holds several rows.
      final String _sql = "SELECT * FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        // Each index comes from the column name as written in the INSERT list, including
        // isKidProfile for the kid-profile flag; a renamed column must be renamed in these
        // strings, in the insert SQL and in all three full-row readers.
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
        final int _columnIndexOfKidProfile = k_2.c(_stmt, "isKidProfile");
        final int _columnIndexOfPartners = k_2.c(_stmt, "partners");
        final InitDataModel _result;
        // No loop follows, so this branch builds a single InitDataModel field by field through its
        // setters; the else branch returns null instead.
        if (_stmt.H0()) {
          _result = new InitDataModel();
          final int _tmpPrimaryKey;
          // Read as a long and narrowed with an (int) cast with no isNull check; a stored value
          // outside the int range would keep only its low 32 bits.
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          _result.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          // Text columns follow this pattern: SQL NULL becomes a Java null and anything else is
          // taken from the column, so a stored empty string stays empty rather than turning into
          // null.
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.c0(_columnIndexOfPid);
          }
          _result.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (_stmt.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = _stmt.c0(_columnIndexOfSecurePid);
          }
          _result.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (_stmt.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _stmt.c0(_columnIndexOfLocality);
          }
          _result.setLocality(_tmpLocality);
          final Integer _tmpAccountUID;
          if (_stmt.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            final int _tmp;
            // The long is narrowed to int and then boxed, so a NULL column gives a null Integer
            // rather than 0.
            _tmp = (int) (_stmt.getLong(_columnIndexOfAccountUID));
            _tmpAccountUID = _tmp;
          }
          _result.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.c0(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (_stmt.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = _stmt.c0(_columnIndexOfAdministrativo);
          }
          _result.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (_stmt.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = _stmt.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _result.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (_stmt.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = _stmt.c0(_columnIndexOfHashedUserId);
          }
          _result.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (_stmt.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = _stmt.c0(_columnIndexOfIdPerfil);
          }
          _result.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (_stmt.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = _stmt.c0(_columnIndexOfSegmentacion);
          }
          _result.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (_stmt.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = _stmt.c0(_columnIndexOfUiSegment);
          }
          _result.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (_stmt.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = _stmt.c0(_columnIndexOfPromoSegment);
          }
          _result.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (_stmt.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = _stmt.c0(_columnIndexOfOrigen);
          }
          _result.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (_stmt.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _stmt.c0(_columnIndexOfNetwork);
          }
          _result.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (_stmt.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = _stmt.c0(_columnIndexOfDeviceFriendlyName);
          }
          _result.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (_stmt.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = _stmt.c0(_columnIndexOfEf);
          }
          _result.setEf(_tmpEf);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.c0(_columnIndexOfToken);
          }
          _result.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.c0(_columnIndexOfAccessToken);
          }
          _result.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (_stmt.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = _stmt.c0(_columnIndexOfLegacyAccessToken);
          }
          _result.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (_stmt.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = _stmt.c0(_columnIndexOfAccessToken4P);
          }
          _result.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (_stmt.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = _stmt.c0(_columnIndexOfSspToken);
          }
          _result.setSspToken(_tmpSspToken);
          // Decodes the 1/0/NULL encoding written by the adapter: NULL gives null and any nonzero
          // value gives true, so a stored 2 reads back as true and 0 as false.
          final Boolean _tmpMultiHogar;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfMultiHogar));
          }
          if (_tmp_1 == null) {
            _tmpMultiHogar = null;
          } else {
            _tmpMultiHogar = _tmp_1 != 0;
          }
          _result.setMultiHogar(_tmpMultiHogar);
          final Boolean _tmpCanDownload;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCanDownload));
          }
          if (_tmp_2 == null) {
            _tmpCanDownload = null;
          } else {
            _tmpCanDownload = _tmp_2 != 0;
          }
          _result.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.c0(_columnIndexOfActivePurchases);
          }
          // The raw JSON text, or null for a NULL column, goes straight into
          // purchasesConverter.fromJson; whatever the converter returns for null is what the model
          // receives.
          _result.setActivePurchases(purchasesConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (_stmt.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = _stmt.c0(_columnIndexOfSuscripcion);
          }
          _result.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (_stmt.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = _stmt.c0(_columnIndexOfLinearSubscription);
          }
          _result.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (_stmt.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = _stmt.c0(_columnIndexOfVodSubscription);
          }
          _result.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.c0(_columnIndexOfActivePackages);
          }
          // activePackages is decoded through packagesConverter, which is the same instance the
          // insert binding used to encode it.
          _result.setActivePackages(packagesConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.c0(_columnIndexOfTvRights);
          }
          // The same rightsConverter decodes tvRights here and distilledTvRights just below.
          _result.setTvRights(rightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.c0(_columnIndexOfDistilledTvRights);
          }
          _result.setDistilledTvRights(rightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.c0(_columnIndexOfPurchaseItems);
          }
          _result.setPurchaseItems(itemsConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          // Read with no isNull check, matching the insert side, which binds statusCode
          // unconditionally.
          _tmpStatusCode = (int) (_stmt.getLong(_columnIndexOfStatusCode));
          _result.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (_stmt.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            final int _tmp_8;
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfDemarcation));
            _tmpDemarcation = _tmp_8;
          }
          _result.setDemarcation(_tmpDemarcation);
          final Boolean _tmpKidProfile;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfKidProfile)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfKidProfile));
          }
          if (_tmp_9 == null) {
            _tmpKidProfile = null;
          } else {
            _tmpKidProfile = _tmp_9 != 0;
          }
          // The value from the isKidProfile column goes to setKidProfile, pairing with the
          // getKidProfile call on the insert side.
          _result.setKidProfile(_tmpKidProfile);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPartners)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.c0(_columnIndexOfPartners);
          }
          _result.setPartners(partnersConverter.fromJson(_tmp_10));
        } else {
          // With the guard false the lambda yields null, so observers of this LiveData must accept
          // a null model.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally whether the mapping returns or a converter throws, so
        // a failing fromJson still releases it.
        _stmt.close();
      }
    });
  }

  /**
   * Clears all init data from the table. Reactive.
   *
   * @return Completable emitting completion
   */
  @Override
  public io.reactivex.b_2 clearAllCompletable() {
    // Uses the write flags (false, true) as insertCompletable does; the lambda executes the DELETE
    // and returns u_2.a.
    return androidx.room.g_2.a(__db, false, true, (__connection) -> {
      // With no WHERE clause every row of InitData_table is removed; context_table, which the
      // key-based token queries read, is not touched.
      final String _sql = "DELETE FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        _stmt.H0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Streams the ef value.
   *
   * @return LiveData emitting the ef value
   */
  @Override
  public LiveData<String> observeAccountNumber() {
    // The SQL selects the ef column, the same query getEf runs once, and the value is read at
    // index 0, the only column in the select list.
    return __db.x().m(new String[] {"InitData_table"}, false, (__connection) -> {
      final String _sql = "SELECT ef FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        final String _result;
        if (_stmt.H0()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.c0(0);
          }
        } else {
          // Both this branch and an SQL NULL in ef yield null, so a null result does not show
          // which of the two cases occurred.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Gets the ef value synchronously.
   *
   * @return ef value or null
   */
  @Override
  public String getEf() {
    // Runs the same SELECT ef query as observeAccountNumber, but once, through I1.b_2.e with the
    // read flags (true, false), returning the value straight to the caller.
    return I1.b_2.e(__db, true, false, (__connection) -> {
      final String _sql = "SELECT ef FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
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
        _stmt.close();
      }
    });
  }

  /**
   * Updates the SSP token synchronously.
   *
   * @param sspToken new SSP token
   */
  @Override
  public void updateSync(final String sspToken) {
    // Same helper as getEf, but with the write flags (false, true); the lambda returns null
    // because the caller receives nothing.
    I1.b_2.e(__db, false, true, (__connection) -> {
      // With no WHERE clause every row gets the new sspToken, and a null argument clears it to
      // NULL through bindNull. Other columns are left alone, unlike insertSync, which rewrites all
      // 36.
      final String _sql = "UPDATE InitData_table SET sspToken = ?";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        int _argIndex = 1;
        if (sspToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, sspToken);
        }
        _stmt.H0();
        // The synchronous helper's result is discarded by this void method, so null is enough
        // here.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Synchronously finds the init data row.
   *
   * @return the init data, or null
   */
  @Override
  public InitDataModel findInitDataSync() {
    // Same full-row query and mapping as observeInitData and findInitData, run once with the read
    // flags; any change to the column mapping must be made in all three and in the insert adapter.
    return I1.b_2.e(__db, true, false, (__connection) -> {
      final String _sql = "SELECT * FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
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
        final int _columnIndexOfKidProfile = k_2.c(_stmt, "isKidProfile");
        final int _columnIndexOfPartners = k_2.c(_stmt, "partners");
        final InitDataModel _result;
        if (_stmt.H0()) {
          _result = new InitDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          _result.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.c0(_columnIndexOfPid);
          }
          _result.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (_stmt.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = _stmt.c0(_columnIndexOfSecurePid);
          }
          _result.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (_stmt.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _stmt.c0(_columnIndexOfLocality);
          }
          _result.setLocality(_tmpLocality);
          final Integer _tmpAccountUID;
          if (_stmt.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfAccountUID));
            _tmpAccountUID = _tmp;
          }
          _result.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.c0(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (_stmt.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = _stmt.c0(_columnIndexOfAdministrativo);
          }
          _result.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (_stmt.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = _stmt.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _result.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (_stmt.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = _stmt.c0(_columnIndexOfHashedUserId);
          }
          _result.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (_stmt.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = _stmt.c0(_columnIndexOfIdPerfil);
          }
          _result.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (_stmt.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = _stmt.c0(_columnIndexOfSegmentacion);
          }
          _result.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (_stmt.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = _stmt.c0(_columnIndexOfUiSegment);
          }
          _result.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (_stmt.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = _stmt.c0(_columnIndexOfPromoSegment);
          }
          _result.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (_stmt.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = _stmt.c0(_columnIndexOfOrigen);
          }
          _result.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (_stmt.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _stmt.c0(_columnIndexOfNetwork);
          }
          _result.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (_stmt.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = _stmt.c0(_columnIndexOfDeviceFriendlyName);
          }
          _result.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (_stmt.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = _stmt.c0(_columnIndexOfEf);
          }
          // ef here is the same column that getEf and observeAccountNumber read on their own.
          _result.setEf(_tmpEf);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.c0(_columnIndexOfToken);
          }
          _result.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.c0(_columnIndexOfAccessToken);
          }
          // accessToken here is the value updateCompletable writes and getValueByKeys may return.
          _result.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (_stmt.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = _stmt.c0(_columnIndexOfLegacyAccessToken);
          }
          _result.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (_stmt.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = _stmt.c0(_columnIndexOfAccessToken4P);
          }
          _result.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (_stmt.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = _stmt.c0(_columnIndexOfSspToken);
          }
          // sspToken reflects the last updateSync call, since that UPDATE writes every row.
          _result.setSspToken(_tmpSspToken);
          final Boolean _tmpMultiHogar;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfMultiHogar));
          }
          if (_tmp_1 == null) {
            _tmpMultiHogar = null;
          } else {
            _tmpMultiHogar = _tmp_1 != 0;
          }
          _result.setMultiHogar(_tmpMultiHogar);
          final Boolean _tmpCanDownload;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCanDownload));
          }
          if (_tmp_2 == null) {
            _tmpCanDownload = null;
          } else {
            _tmpCanDownload = _tmp_2 != 0;
          }
          _result.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.c0(_columnIndexOfActivePurchases);
          }
          _result.setActivePurchases(purchasesConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (_stmt.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = _stmt.c0(_columnIndexOfSuscripcion);
          }
          _result.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (_stmt.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = _stmt.c0(_columnIndexOfLinearSubscription);
          }
          _result.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (_stmt.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = _stmt.c0(_columnIndexOfVodSubscription);
          }
          _result.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.c0(_columnIndexOfActivePackages);
          }
          _result.setActivePackages(packagesConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.c0(_columnIndexOfTvRights);
          }
          _result.setTvRights(rightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.c0(_columnIndexOfDistilledTvRights);
          }
          _result.setDistilledTvRights(rightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.c0(_columnIndexOfPurchaseItems);
          }
          _result.setPurchaseItems(itemsConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          _tmpStatusCode = (int) (_stmt.getLong(_columnIndexOfStatusCode));
          _result.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (_stmt.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            final int _tmp_8;
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfDemarcation));
            _tmpDemarcation = _tmp_8;
          }
          _result.setDemarcation(_tmpDemarcation);
          final Boolean _tmpKidProfile;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfKidProfile)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfKidProfile));
          }
          if (_tmp_9 == null) {
            _tmpKidProfile = null;
          } else {
            _tmpKidProfile = _tmp_9 != 0;
          }
          _result.setKidProfile(_tmpKidProfile);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPartners)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.c0(_columnIndexOfPartners);
          }
          _result.setPartners(partnersConverter.fromJson(_tmp_10));
        } else {
          _result = null;
        }
        // Either the populated model or null reaches the caller directly, after the finally block
        // has closed the statement.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Picks the access token or the legacy access token, depending on which of the
   * two given values matches the context's twp.
   *
   * @param key1 value selecting the access token
   * @param key2 value selecting the legacy access token
   * @return token string, empty if neither matches, or null
   */
  @Override
  public String getValueByKeys(final String key1, final String key2) {
    // Uses the read flags (true, false). Both bound keys are compared against twp from
    // context_table, so the result depends on that second table as well as on InitData_table.
    return I1.b_2.e(__db, true, false, (__connection) -> {
      // CASE checks key1 first. With twp = "A", key1 = "A" and key2 = "B" it returns accessToken;
      // with twp = "B", legacyAccessToken; with twp = "C", ''. If both keys equal twp, the first
      // WHEN wins. A null key is bound as NULL, and NULL == x is not true in SQL, so that WHEN
      // cannot match; an empty context_table makes the subquery NULL, which gives ''.
      // initdata_table is the same table as InitData_table because SQLite table names are
      // case-insensitive.
      final String _sql = "SELECT CASE WHEN (SELECT twp FROM context_table) == ? THEN accessToken WHEN (SELECT twp FROM context_table) == ? THEN legacyAccessToken ELSE '' END AS tokenToUse FROM initdata_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        // Placeholders are numbered by appearance: the first ? (accessToken branch) takes key1 at
        // index 1, and the second ? (legacy branch) takes key2 at index 2. Swapping them swaps
        // which token a match returns.
        int _argIndex = 1;
        if (key1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, key1);
        }
        _argIndex = 2;
        if (key2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, key2);
        }
        final String _result;
        if (_stmt.H0()) {
          // The result is null when the chosen token column is NULL, '' when neither key matches
          // twp, and the token text otherwise; the else branch below also yields null.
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

  /**
   * Inserts init data synchronously.
   *
   * @param initData data to insert
   */
  @Override
  public void insertSync(final InitDataModel initData) {
    // Synchronous counterpart of insertCompletable: same adapter, write flags (false, true), and a
    // lambda that returns null.
    I1.b_2.e(__db, false, true, (__connection) -> {
      __insertionAdapterOfInitDataModel.d(__connection, initData);
      return null;
    });
  }

  /**
   * Updates access token.
   *
   * @param accessToken new token
   * @return Completable emitting completion
   */
  @Override
  public io.reactivex.b_2 updateCompletable(final String accessToken) {
    // Uses the write flags (false, true); only accessToken changes, and legacyAccessToken, which
    // getValueByKeys may pick instead, keeps its old value.
    return androidx.room.g_2.a(__db, false, true, (__connection) -> {
      // With no WHERE clause all rows receive the new accessToken; passing null stores NULL, after
      // which getValueByKeys returns null whenever key1 matches twp.
      final String _sql = "UPDATE InitData_table SET accessToken = ?";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        int _argIndex = 1;
        if (accessToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, accessToken);
        }
        _stmt.H0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Gets the stored token if present.
   *
   * @return token or null
   */
  @Override
  public String getUserName() {
    // Reads the token column, the same column removeByKey writes; a NULL token and the else branch
    // both produce null.
    return I1.b_2.e(__db, true, false, (__connection) -> {
      final String _sql = "SELECT token FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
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
        _stmt.close();
      }
    });
  }

  /**
   * Sets the stored token.
   *
   * @param token new token
   * @return Completable emitting completion
   */
  @Override
  public io.reactivex.b_2 removeByKey(final String token) {
    // The statement is an UPDATE, not a DELETE: it sets token on every row to the argument.
    // Passing null clears the token while the row and its other columns stay in place.
    return androidx.room.g_2.a(__db, false, true, (__connection) -> {
      final String _sql = "UPDATE InitData_table SET token = ?";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        int _argIndex = 1;
        if (token == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, token);
        }
        _stmt.H0();
        return u_2.a;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Gets the id perfil.
   *
   * @return id perfil string
   */
  @Override
  public String getToken() {
    // The SQL selects idPerfil rather than the token column, which getUserName reads. It uses the
    // read flags (true, false).
    return I1.b_2.e(__db, true, false, (__connection) -> {
      final String _sql = "SELECT idPerfil FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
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
        _stmt.close();
      }
    });
  }

  /**
   * Finds init data reactively.
   *
   * @return Single emitting init data
   */
  @Override
  public s_2<InitDataModel> findInitData() {
    // Reactive form of findInitDataSync: the same full-row query and mapping handed to
    // androidx.room.g_2.b with the read flags (true, false). The writers returning
    // io.reactivex.b_2 go through androidx.room.g_2.a instead.
    return androidx.room.g_2.b(__db, true, false, (__connection) -> {
      final String _sql = "SELECT * FROM InitData_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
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
        final int _columnIndexOfKidProfile = k_2.c(_stmt, "isKidProfile");
        final int _columnIndexOfPartners = k_2.c(_stmt, "partners");
        final InitDataModel _result;
        if (_stmt.H0()) {
          _result = new InitDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          _result.setPrimaryKey(_tmpPrimaryKey);
          final String _tmpPid;
          if (_stmt.isNull(_columnIndexOfPid)) {
            _tmpPid = null;
          } else {
            _tmpPid = _stmt.c0(_columnIndexOfPid);
          }
          _result.setPid(_tmpPid);
          final String _tmpSecurePid;
          if (_stmt.isNull(_columnIndexOfSecurePid)) {
            _tmpSecurePid = null;
          } else {
            _tmpSecurePid = _stmt.c0(_columnIndexOfSecurePid);
          }
          _result.setSecurePid(_tmpSecurePid);
          final String _tmpLocality;
          if (_stmt.isNull(_columnIndexOfLocality)) {
            _tmpLocality = null;
          } else {
            _tmpLocality = _stmt.c0(_columnIndexOfLocality);
          }
          _result.setLocality(_tmpLocality);
          final Integer _tmpAccountUID;
          if (_stmt.isNull(_columnIndexOfAccountUID)) {
            _tmpAccountUID = null;
          } else {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfAccountUID));
            _tmpAccountUID = _tmp;
          }
          _result.setAccountUID(_tmpAccountUID);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.c0(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          final String _tmpAdministrativo;
          if (_stmt.isNull(_columnIndexOfAdministrativo)) {
            _tmpAdministrativo = null;
          } else {
            _tmpAdministrativo = _stmt.c0(_columnIndexOfAdministrativo);
          }
          _result.setAdministrativo(_tmpAdministrativo);
          final String _tmpCodUsuarioCifrado;
          if (_stmt.isNull(_columnIndexOfCodUsuarioCifrado)) {
            _tmpCodUsuarioCifrado = null;
          } else {
            _tmpCodUsuarioCifrado = _stmt.c0(_columnIndexOfCodUsuarioCifrado);
          }
          _result.setCodUsuarioCifrado(_tmpCodUsuarioCifrado);
          final String _tmpHashedUserId;
          if (_stmt.isNull(_columnIndexOfHashedUserId)) {
            _tmpHashedUserId = null;
          } else {
            _tmpHashedUserId = _stmt.c0(_columnIndexOfHashedUserId);
          }
          _result.setHashedUserId(_tmpHashedUserId);
          final String _tmpIdPerfil;
          if (_stmt.isNull(_columnIndexOfIdPerfil)) {
            _tmpIdPerfil = null;
          } else {
            _tmpIdPerfil = _stmt.c0(_columnIndexOfIdPerfil);
          }
          // idPerfil here is the value getToken returns on its own.
          _result.setIdPerfil(_tmpIdPerfil);
          final String _tmpSegmentacion;
          if (_stmt.isNull(_columnIndexOfSegmentacion)) {
            _tmpSegmentacion = null;
          } else {
            _tmpSegmentacion = _stmt.c0(_columnIndexOfSegmentacion);
          }
          _result.setSegmentacion(_tmpSegmentacion);
          final String _tmpUiSegment;
          if (_stmt.isNull(_columnIndexOfUiSegment)) {
            _tmpUiSegment = null;
          } else {
            _tmpUiSegment = _stmt.c0(_columnIndexOfUiSegment);
          }
          _result.setUiSegment(_tmpUiSegment);
          final String _tmpPromoSegment;
          if (_stmt.isNull(_columnIndexOfPromoSegment)) {
            _tmpPromoSegment = null;
          } else {
            _tmpPromoSegment = _stmt.c0(_columnIndexOfPromoSegment);
          }
          _result.setPromoSegment(_tmpPromoSegment);
          final String _tmpOrigen;
          if (_stmt.isNull(_columnIndexOfOrigen)) {
            _tmpOrigen = null;
          } else {
            _tmpOrigen = _stmt.c0(_columnIndexOfOrigen);
          }
          _result.setOrigen(_tmpOrigen);
          final String _tmpNetwork;
          if (_stmt.isNull(_columnIndexOfNetwork)) {
            _tmpNetwork = null;
          } else {
            _tmpNetwork = _stmt.c0(_columnIndexOfNetwork);
          }
          _result.setNetwork(_tmpNetwork);
          final String _tmpDeviceFriendlyName;
          if (_stmt.isNull(_columnIndexOfDeviceFriendlyName)) {
            _tmpDeviceFriendlyName = null;
          } else {
            _tmpDeviceFriendlyName = _stmt.c0(_columnIndexOfDeviceFriendlyName);
          }
          _result.setDeviceFriendlyName(_tmpDeviceFriendlyName);
          final String _tmpEf;
          if (_stmt.isNull(_columnIndexOfEf)) {
            _tmpEf = null;
          } else {
            _tmpEf = _stmt.c0(_columnIndexOfEf);
          }
          _result.setEf(_tmpEf);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.c0(_columnIndexOfToken);
          }
          // token is the column removeByKey sets and getUserName reads.
          _result.setToken(_tmpToken);
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.c0(_columnIndexOfAccessToken);
          }
          _result.setAccessToken(_tmpAccessToken);
          final String _tmpLegacyAccessToken;
          if (_stmt.isNull(_columnIndexOfLegacyAccessToken)) {
            _tmpLegacyAccessToken = null;
          } else {
            _tmpLegacyAccessToken = _stmt.c0(_columnIndexOfLegacyAccessToken);
          }
          _result.setLegacyAccessToken(_tmpLegacyAccessToken);
          final String _tmpAccessToken4P;
          if (_stmt.isNull(_columnIndexOfAccessToken4P)) {
            _tmpAccessToken4P = null;
          } else {
            _tmpAccessToken4P = _stmt.c0(_columnIndexOfAccessToken4P);
          }
          _result.setAccessToken4P(_tmpAccessToken4P);
          final String _tmpSspToken;
          if (_stmt.isNull(_columnIndexOfSspToken)) {
            _tmpSspToken = null;
          } else {
            _tmpSspToken = _stmt.c0(_columnIndexOfSspToken);
          }
          _result.setSspToken(_tmpSspToken);
          final Boolean _tmpMultiHogar;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfMultiHogar)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfMultiHogar));
          }
          if (_tmp_1 == null) {
            _tmpMultiHogar = null;
          } else {
            _tmpMultiHogar = _tmp_1 != 0;
          }
          _result.setMultiHogar(_tmpMultiHogar);
          final Boolean _tmpCanDownload;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfCanDownload)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCanDownload));
          }
          if (_tmp_2 == null) {
            _tmpCanDownload = null;
          } else {
            _tmpCanDownload = _tmp_2 != 0;
          }
          _result.setCanDownload(_tmpCanDownload);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfActivePurchases)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.c0(_columnIndexOfActivePurchases);
          }
          _result.setActivePurchases(purchasesConverter.fromJson(_tmp_3));
          final String _tmpSuscripcion;
          if (_stmt.isNull(_columnIndexOfSuscripcion)) {
            _tmpSuscripcion = null;
          } else {
            _tmpSuscripcion = _stmt.c0(_columnIndexOfSuscripcion);
          }
          _result.setSuscripcion(_tmpSuscripcion);
          final String _tmpLinearSubscription;
          if (_stmt.isNull(_columnIndexOfLinearSubscription)) {
            _tmpLinearSubscription = null;
          } else {
            _tmpLinearSubscription = _stmt.c0(_columnIndexOfLinearSubscription);
          }
          _result.setLinearSubscription(_tmpLinearSubscription);
          final String _tmpVodSubscription;
          if (_stmt.isNull(_columnIndexOfVodSubscription)) {
            _tmpVodSubscription = null;
          } else {
            _tmpVodSubscription = _stmt.c0(_columnIndexOfVodSubscription);
          }
          _result.setVodSubscription(_tmpVodSubscription);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfActivePackages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.c0(_columnIndexOfActivePackages);
          }
          _result.setActivePackages(packagesConverter.fromJson(_tmp_4));
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTvRights)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.c0(_columnIndexOfTvRights);
          }
          _result.setTvRights(rightsConverter.fromJson(_tmp_5));
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfDistilledTvRights)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.c0(_columnIndexOfDistilledTvRights);
          }
          _result.setDistilledTvRights(rightsConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPurchaseItems)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.c0(_columnIndexOfPurchaseItems);
          }
          _result.setPurchaseItems(itemsConverter.fromJson(_tmp_7));
          final int _tmpStatusCode;
          _tmpStatusCode = (int) (_stmt.getLong(_columnIndexOfStatusCode));
          _result.setStatusCode(_tmpStatusCode);
          final Integer _tmpDemarcation;
          if (_stmt.isNull(_columnIndexOfDemarcation)) {
            _tmpDemarcation = null;
          } else {
            final int _tmp_8;
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfDemarcation));
            _tmpDemarcation = _tmp_8;
          }
          _result.setDemarcation(_tmpDemarcation);
          final Boolean _tmpKidProfile;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfKidProfile)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfKidProfile));
          }
          if (_tmp_9 == null) {
            _tmpKidProfile = null;
          } else {
            _tmpKidProfile = _tmp_9 != 0;
          }
          _result.setKidProfile(_tmpKidProfile);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfPartners)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.c0(_columnIndexOfPartners);
          }
          _result.setPartners(partnersConverter.fromJson(_tmp_10));
        } else {
          _result = null;
        }
        // The lambda hands the model, or null from the else branch, to androidx.room.g_2.b to
        // become the emitted value.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Reactive variant of {@link #getValueByKeys(String, String)}.
   *
   * @param key1 value selecting the access token
   * @param key2 value selecting the legacy access token
   * @return Single emitting the token string
   */
  @Override
  public s_2<String> findValueByKeys(final String key1, final String key2) {
    // Same SQL, binding order and null or '' outcomes as getValueByKeys, run through
    // androidx.room.g_2.b with the read flags so the result comes back as an s_2.
    return androidx.room.g_2.b(__db, true, false, (__connection) -> {
      final String _sql = "SELECT CASE WHEN (SELECT twp FROM context_table) == ? THEN accessToken WHEN (SELECT twp FROM context_table) == ? THEN legacyAccessToken ELSE '' END AS tokenToUse FROM initdata_table";
      final d_2 _stmt = __connection.M0(_sql);
      try {
        // key1 must stay at index 1 and key2 at index 2, exactly as in getValueByKeys. The two
        // methods each hold their own copy of the SQL, so a change to one must be repeated in the
        // other.
        int _argIndex = 1;
        if (key1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, key1);
        }
        _argIndex = 2;
        if (key2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, key2);
        }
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
        _stmt.close();
      }
    });
  }
}
