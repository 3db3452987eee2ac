/*
 * Stores and reads one wide record in the SQLite table InitData_table through Room, as the
 * implementation of InitDataDao. Whole records go in through a single INSERT OR REPLACE adapter
 * that flattens an InitDataModel into 36 bound columns, with list and rights fields turned into
 * JSON strings by the converter fields. They come back out by looking up every column index by
 * name and mapping only the first cursor row into a new model. Single-column writes reuse shared
 * UPDATE or DELETE statements that have no WHERE clause, so each one touches every row in the
 * table, and short reads return the first column of the first row. Completable and Single results
 * do nothing until subscribed, LiveData results re-run whenever InitData_table changes, and the
 * plain methods block the calling thread.
 */
package app.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import com.callarix.android.models.database.entities.initDataModel.ActivePackage;
import com.callarix.android.models.database.entities.initDataModel.ActivePurchase;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import converters.ActivePackageListConverter;
import converters.ActivePurchaseListConverter;
import converters.PartnerListConverter;
import converters.PurchaseItemListConverter;
import converters.TvRightsConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All converters, the insertion adapter and the shared statements are created once per instance
 * and reused by every call, so one instance should be built per RoomDatabase and kept for as long
 * as that database is open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InitDataDaoImpl implements InitDataDao {
  // Every query, transaction and shared statement in this class is tied to this one database, and
  // each write wraps itself in a transaction begun and ended on it.
  private final RoomDatabase __db;

  // Compiles the 36-column INSERT OR REPLACE once and rebinds it for each model; both
  // insertInitData and updateInitData write through it, so the whole row is replaced on every
  // call.
  private final EntityInsertionAdapter<InitDataModel> __insertionAdapterOfInitDataModel;

  // Encodes the active purchase list to a JSON string on write and decodes it on read; used by the
  // insertion adapter, insertActivePurchases and all three full-row mappers.
  private final ActivePurchaseListConverter __activePurchaseListConverter = new ActivePurchaseListConverter();

  // Encodes and decodes the active package list; shared by the insertion adapter,
  // insertActivePackages and the full-row mappers.
  private final ActivePackageListConverter __activePackageListConverter = new ActivePackageListConverter();

  // One converter instance serves three values: the tvRights column, the distilledTvRights column,
  // and the purchaseIds list that deleteActivePurchases writes into distilledTvRights.
  private final TvRightsConverter __tvRightsConverter = new TvRightsConverter();

  // Converts the purchaseItems column between a list and its JSON text, both in the insertion
  // adapter and in the full-row mappers.
  private final PurchaseItemListConverter __purchaseItemListConverter = new PurchaseItemListConverter();

  // Converts the partners column between a list and its JSON text, both in the insertion adapter
  // and in the full-row mappers.
  private final PartnerListConverter __partnerListConverter = new PartnerListConverter();

  // Reusable statement that empties InitData_table; acquired and released only by
  // clearActivePackages.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIdPerfil;

  // Reusable statement that sets the token column; acquired and released by deleteActivePackage.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToken;

  // Reusable statement that sets the sspToken column; the only blocking single-column write, used
  // by saveSessionKey.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSspToken;

  // Reusable statement that sets the activePurchases column to a JSON string; used by
  // insertActivePurchases.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActivePurchases;

  // Reusable statement that sets the activePackages column to a JSON string; used by
  // insertActivePackages.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActivePackages;

  // Reusable statement that sets the integer statusCode column; used by deleteByIntCode.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusCode;

  // Reusable statement that sets the suscripcion column; used by deletePurchaseByName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSuscripcion;

  // Reusable statement that sets the linearSubscription column; used by deleteByNameString.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLinearSubscription;

  // Reusable statement that sets the vodSubscription column; used by deletePurchaseById.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVodSubscription;

  // Reusable statement that sets the distilledTvRights column; used by deleteActivePurchases with
  // a JSON-encoded id list.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDistilledTvRights;

  // Reusable statement that sets the accessToken column; used by deleteByIdString.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCodUsuarioCifrado;

  // Reusable statement that writes the ef column; used by updateHomeZoneId, and its result is what
  // getToken and observeInitLiveString read back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHomeZoneId;

  // Only wires objects to the given database; no SQL runs here, and each query string is handed to
  // SQLite when its statement or adapter is first used.
  public InitDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInitDataModel = new EntityInsertionAdapter<InitDataModel>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The column list and the 36 placeholders line up one-to-one, so bind index N in bind
        // below must be the Nth column here; adding or reordering a column means changing both. OR
        // REPLACE makes a clash on a unique key, such as an equal primaryKey, delete the old row
        // and insert the new one instead of failing.
        return "INSERT OR REPLACE INTO `InitData_table` (`primaryKey`,`pid`,`securePid`,`locality`,`accountUID`,`accountNumber`,`administrativo`,`codUsuarioCifrado`,`hashedUserId`,`idPerfil`,`segmentacion`,`uiSegment`,`promoSegment`,`origen`,`network`,`deviceFriendlyName`,`ef`,`token`,`accessToken`,`legacyAccessToken`,`accessToken4P`,`sspToken`,`multiHogar`,`canDownload`,`activePurchases`,`suscripcion`,`linearSubscription`,`vodSubscription`,`activePackages`,`tvRights`,`distilledTvRights`,`purchaseItems`,`statusCode`,`demarcation`,`isKidProfile`,`partners`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each model getter to its placeholder; every nullable value has an explicit bindNull
      // branch, because a null reference cannot be passed to bindString or bindLong.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final InitDataModel value) {
        // primaryKey is bound with no null branch, unlike the columns after it, so the getter
        // value always reaches position 1.
        statement.bindLong(1, value.getPrimaryKey());
        // Same pattern for each string column below: a null getter stores SQL NULL, anything else
        // is stored as text, and the full-row readers turn NULL back into null.
        if (value.getPid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPid());
        }
        if (value.getSecurePid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSecurePid());
        }
        if (value.getLocality() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLocality());
        }
        // accountUID is a numeric column, so a present value is stored with bindLong and read back
        // later with getInt.
        if (value.getAccountUID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getAccountUID());
        }
        if (value.getAccountNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAccountNumber());
        }
        if (value.getAdministrativo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAdministrativo());
        }
        if (value.getCodUsuarioCifrado() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCodUsuarioCifrado());
        }
        if (value.getHashedUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getHashedUserId());
        }
        if (value.getIdPerfil() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getIdPerfil());
        }
        if (value.getSegmentacion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSegmentacion());
        }
        if (value.getUiSegment() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUiSegment());
        }
        if (value.getPromoSegment() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPromoSegment());
        }
        if (value.getOrigen() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getOrigen());
        }
        if (value.getNetwork() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getNetwork());
        }
        if (value.getDeviceFriendlyName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDeviceFriendlyName());
        }
        if (value.getEf() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getEf());
        }
        if (value.getToken() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getToken());
        }
        if (value.getAccessToken() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAccessToken());
        }
        if (value.getLegacyAccessToken() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getLegacyAccessToken());
        }
        if (value.getAccessToken4P() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getAccessToken4P());
        }
        if (value.getSspToken() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSspToken());
        }
        // Nullable Booleans are stored as integers in three states: true becomes 1, false becomes
        // 0 and null stays SQL NULL, which the readers map back the same way.
        final Integer _tmp;
        if (value.getMultiHogar() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMultiHogar() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp);
        }
        // canDownload follows the same three-state mapping as multiHogar, so false and null stay
        // distinguishable in the column.
        final Integer _tmp_1;
        if (value.getCanDownload() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCanDownload() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        // List fields are stored as JSON text made by the converter; if the converter returns
        // null, for example for a null list, the column is NULL rather than an empty string.
        final String _tmp_2 = __activePurchaseListConverter.toJson(value.getActivePurchases());
        if (_tmp_2 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_2);
        }
        if (value.getSuscripcion() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getSuscripcion());
        }
        if (value.getLinearSubscription() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getLinearSubscription());
        }
        if (value.getVodSubscription() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getVodSubscription());
        }
        final String _tmp_3 = __activePackageListConverter.toJson(value.getActivePackages());
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_3);
        }
        // tvRights and distilledTvRights at positions 30 and 31 both go through the same
        // converter, so they share one JSON format.
        final String _tmp_4 = __tvRightsConverter.toJson(value.getTvRights());
        if (_tmp_4 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_4);
        }
        final String _tmp_5 = __tvRightsConverter.toJson(value.getDistilledTvRights());
        if (_tmp_5 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_5);
        }
        final String _tmp_6 = __purchaseItemListConverter.toJson(value.getPurchaseItems());
        if (_tmp_6 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_6);
        }
        // statusCode is bound straight from the getter with no null branch, so column 33 always
        // gets an integer.
        statement.bindLong(33, value.getStatusCode());
        // demarcation is a nullable integer, stored as NULL or as a long at position 34.
        if (value.getDemarcation() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, value.getDemarcation());
        }
        // The model's kid-profile flag is stored in the column named isKidProfile with the same 1,
        // 0 or NULL mapping.
        final Integer _tmp_7;
        if (value.getKidProfile() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getKidProfile() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_7);
        }
        // partners is the last of the 36 positions; the placeholder count in createQuery must
        // match this final index.
        final String _tmp_8 = __partnerListConverter.toJson(value.getPartners());
        if (_tmp_8 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_8);
        }
      }
    };
    // DELETE with no WHERE clause removes every row, so after it runs getInitData returns null and
    // getInitDataSingle fails with EmptyResultSetException.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InitData_table";
        return _query;
      }
    };
    // Like all the UPDATE statements below, this has no WHERE clause: it rewrites the ef column on
    // every row, and on an empty table it changes nothing and reports no error.
    this.__preparedStmtOfUpdateHomeZoneId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET ef = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIdPerfil = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET idPerfil = ?";
        return _query;
      }
    };
    // Writes its single argument into token on every row; acquired by deleteActivePackage.
    this.__preparedStmtOfUpdateToken = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET token = ?";
        return _query;
      }
    };
    // Writes its single argument into sspToken on every row; acquired by saveSessionKey.
    this.__preparedStmtOfUpdateSspToken = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET sspToken = ?";
        return _query;
      }
    };
    // Receives the JSON text of a purchase list; bound by insertActivePurchases.
    this.__preparedStmtOfUpdateActivePurchases = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET activePurchases = ?";
        return _query;
      }
    };
    // Receives the JSON text of a package list; bound by insertActivePackages.
    this.__preparedStmtOfUpdateActivePackages = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET activePackages = ?";
        return _query;
      }
    };
    // Receives an integer via bindLong; bound by deleteByIntCode.
    this.__preparedStmtOfUpdateStatusCode = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET statusCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSuscripcion = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET suscripcion = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLinearSubscription = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET linearSubscription = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVodSubscription = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET vodSubscription = ?";
        return _query;
      }
    };
    // Receives the JSON text of a string list; bound by deleteActivePurchases.
    this.__preparedStmtOfUpdateDistilledTvRights = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET distilledTvRights = ?";
        return _query;
      }
    };
    // Receives a plain string; bound by deleteByIdString.
    this.__preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET accessToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCodUsuarioCifrado = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE InitData_table SET codUsuarioCifrado = ?";
        return _query;
      }
    };
  }

  // Returns the shared immutable empty list from Collections, so any attempt to add to the result
  // throws UnsupportedOperationException.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  // Nothing is written when this method returns; the insert runs each time the Completable is
  // subscribed, on whatever scheduler the caller subscribes on, and a failure arrives as onError.
  @Override
  public io.reactivex.Completable insertInitData(final InitDataModel model) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is begun before the insert so that an exception skips
        // setTransactionSuccessful, and endTransaction in the finally block then rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInitDataModel.insert(model);
          __db.setTransactionSuccessful();
          // Callable<Void> needs a return value, so null signals completion; Completable ignores
          // it.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the ef column of the first row, blocking the caller; it gives null both when the table
  // is empty and when that column is NULL, so callers cannot tell the two cases apart.
  @Override
  public String getToken() {
    final String _sql = "SELECT ef FROM InitData_table";
    // Takes a pooled query object with zero bind arguments; it must be released in the finally
    // block below or it is never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not being run inside a suspending transaction, which
    // would otherwise risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first and null means no cancellation
    // signal, so the live cursor has to be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // There is no ORDER BY, so with more than one row the query does not fix which row is first;
      // only that row is read.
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
      _statement.release();
    }
  }

  // Returns the token column of the first row, or null when the table is empty or the column is
  // NULL; same blocking read pattern as getToken.
  @Override
  public String getSessionKey() {
    final String _sql = "SELECT token FROM InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
      _statement.release();
    }
  }

  // Serializes the whole list with the package converter and overwrites activePackages on every
  // existing row; on an empty table the update matches zero rows, so nothing is stored and the
  // Completable still completes normally.
  @Override
  public io.reactivex.Completable insertActivePackages(final List<ActivePackage> activePackages) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts and handed back
        // in the finally block after endTransaction, so it is returned even when the update
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivePackages.acquire();
        final String _tmp = __activePackageListConverter.toJson(activePackages);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateActivePackages.release(_stmt);
        }
      }
    });
  }

  // Binds the argument, or NULL when it is null, into the token column of every row; the stored
  // value is the argument text itself, not a lookup of any package.
  @Override
  public io.reactivex.Completable deleteActivePackage(final String packageName) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToken.acquire();
        if (packageName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, packageName);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateToken.release(_stmt);
        }
      }
    });
  }

  // Runs a CASE over the twp value in context_table: if it equals the first argument the Single
  // emits accessToken, if it equals the second it emits legacyAccessToken, otherwise the ELSE
  // branch. Example with twp "a", arguments "a" and "b": accessToken is chosen; with arguments "c"
  // and "a": legacyAccessToken.
  @Override
  public io.reactivex.Single<String> getValueByKeys(final String context_twp,
      final String context_twp_1) {
    // Each scalar subquery reads one twp value; if context_table is empty it yields NULL, and a
    // NULL compared with == is never true, so evaluation falls to ELSE. The lowercase
    // initdata_table names the same table as InitData_table, since SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT CASE WHEN (SELECT twp FROM context_table) == ? THEN accessToken WHEN (SELECT twp FROM context_table) == ? THEN legacyAccessToken ELSE '' END AS tokenToUse FROM initdata_table";
    // Two placeholders, both used by the query: index 1 selects accessToken and index 2 selects
    // legacyAccessToken. Binding NULL to one makes its WHEN never match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (context_twp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, context_twp);
    }
    if (context_twp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, context_twp_1);
    }
    // Arguments are bound once, here, and the query runs on each subscription; the bound statement
    // is kept until the callable is finalized, since it may be re-run.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // A null result turns into EmptyResultSetException, so the Single fails both when
          // InitData_table has no rows and when the chosen token column is NULL for the first row.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize rather than after one run keeps the statement usable for repeated
      // subscriptions; it goes back to the pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the DELETE that empties the whole table, so every column of every row is removed, not
  // only the activePackages value.
  @Override
  public io.reactivex.Completable clearActivePackages() {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // No arguments are bound; the shared statement is still acquired and released around the
        // transaction so other callers can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  // Encodes purchaseIds with the tvRights converter and writes the JSON into distilledTvRights on
  // every row; it removes no row, and getInitData later decodes this column with that same
  // converter.
  @Override
  public io.reactivex.Completable deleteActivePurchases(final List<String> purchaseIds) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistilledTvRights.acquire();
        final String _tmp = __tvRightsConverter.toJson(purchaseIds);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDistilledTvRights.release(_stmt);
        }
      }
    });
  }

  // Observes the ef column as LiveData; whenever InitData_table is invalidated by a write, the
  // callable runs again and observers get the new first-row value, or null when the table is
  // empty.
  @Override
  public LiveData<String> observeInitLiveString() {
    final String _sql = "SELECT ef FROM InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what is watched: only InitData_table changes trigger a refresh. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InitData_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // No assertNotSuspendingTransaction here, since the LiveData runs this callable off the
        // caller's stack.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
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
        }
      }

      // The statement stays acquired as long as the LiveData can re-query, and is released only
      // when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes the argument into ef on every row, so observers of observeInitLiveString and readers of
  // getToken see this value next; a null argument stores NULL.
  @Override
  public io.reactivex.Completable updateHomeZoneId(final String homeZoneId) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHomeZoneId.acquire();
        if (homeZoneId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, homeZoneId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateHomeZoneId.release(_stmt);
        }
      }
    });
  }

  // Writes the given string into accessToken on every row; no row is deleted, and on an empty
  // table nothing changes.
  @Override
  public io.reactivex.Completable deleteByIdString(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessToken.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAccessToken.release(_stmt);
        }
      }
    });
  }

  // The only blocking single-column write: it runs on the caller's thread right away, storing the
  // argument in sspToken on every row, and any SQL error is thrown directly to the caller.
  @Override
  public void saveSessionKey(final String sessionKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSspToken.acquire();
    if (sessionKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sessionKey);
    }
    // Transaction is opened after binding, and the statement is released after endTransaction so a
    // rollback does not leave it held.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSspToken.release(_stmt);
    }
  }

  // Stores the given name in linearSubscription on every row; the Completable does nothing until
  // subscribed.
  @Override
  public io.reactivex.Completable deleteByNameString(final String name) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLinearSubscription.acquire();
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLinearSubscription.release(_stmt);
        }
      }
    });
  }

  // Like getInitData, but deferred to subscription and strict: an empty table makes the Single
  // fail with EmptyResultSetException instead of emitting null.
  @Override
  public io.reactivex.Single<InitDataModel> getInitDataSingle() {
    final String _sql = "SELECT * FROM InitData_table";
    // The pooled statement is held for the life of the Single's callable and released in finalize,
    // not after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<InitDataModel>() {
      @Override
      public InitDataModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name before moving the cursor; getColumnIndexOrThrow
          // throws if a name is missing, so a schema change with a renamed column fails here
          // rather than reading the wrong field.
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
          final InitDataModel _result;
          // Only the first row is mapped; any further rows are ignored and closed with the cursor.
          if (_cursor.moveToFirst()) {
            _result = new InitDataModel();
            // primaryKey and statusCode are read with getInt and no null check, matching the
            // insert side, which never binds NULL for them.
            _result.setPrimaryKey(_cursor.getInt(_cursorIndexOfPrimaryKey));
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _result.setPid(null);
            } else {
              _result.setPid(_cursor.getString(_cursorIndexOfPid));
            }
            if (_cursor.isNull(_cursorIndexOfSecurePid)) {
              _result.setSecurePid(null);
            } else {
              _result.setSecurePid(_cursor.getString(_cursorIndexOfSecurePid));
            }
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _result.setLocality(null);
            } else {
              _result.setLocality(_cursor.getString(_cursorIndexOfLocality));
            }
            if (_cursor.isNull(_cursorIndexOfAccountUID)) {
              _result.setAccountUID(null);
            } else {
              _result.setAccountUID(_cursor.getInt(_cursorIndexOfAccountUID));
            }
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _result.setAccountNumber(null);
            } else {
              _result.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
            }
            if (_cursor.isNull(_cursorIndexOfAdministrativo)) {
              _result.setAdministrativo(null);
            } else {
              _result.setAdministrativo(_cursor.getString(_cursorIndexOfAdministrativo));
            }
            if (_cursor.isNull(_cursorIndexOfCodUsuarioCifrado)) {
              _result.setCodUsuarioCifrado(null);
            } else {
              _result.setCodUsuarioCifrado(_cursor.getString(_cursorIndexOfCodUsuarioCifrado));
            }
            if (_cursor.isNull(_cursorIndexOfHashedUserId)) {
              _result.setHashedUserId(null);
            } else {
              _result.setHashedUserId(_cursor.getString(_cursorIndexOfHashedUserId));
            }
            if (_cursor.isNull(_cursorIndexOfIdPerfil)) {
              _result.setIdPerfil(null);
            } else {
              _result.setIdPerfil(_cursor.getString(_cursorIndexOfIdPerfil));
            }
            if (_cursor.isNull(_cursorIndexOfSegmentacion)) {
              _result.setSegmentacion(null);
            } else {
              _result.setSegmentacion(_cursor.getString(_cursorIndexOfSegmentacion));
            }
            if (_cursor.isNull(_cursorIndexOfUiSegment)) {
              _result.setUiSegment(null);
            } else {
              _result.setUiSegment(_cursor.getString(_cursorIndexOfUiSegment));
            }
            if (_cursor.isNull(_cursorIndexOfPromoSegment)) {
              _result.setPromoSegment(null);
            } else {
              _result.setPromoSegment(_cursor.getString(_cursorIndexOfPromoSegment));
            }
            if (_cursor.isNull(_cursorIndexOfOrigen)) {
              _result.setOrigen(null);
            } else {
              _result.setOrigen(_cursor.getString(_cursorIndexOfOrigen));
            }
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _result.setNetwork(null);
            } else {
              _result.setNetwork(_cursor.getString(_cursorIndexOfNetwork));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceFriendlyName)) {
              _result.setDeviceFriendlyName(null);
            } else {
              _result.setDeviceFriendlyName(_cursor.getString(_cursorIndexOfDeviceFriendlyName));
            }
            if (_cursor.isNull(_cursorIndexOfEf)) {
              _result.setEf(null);
            } else {
              _result.setEf(_cursor.getString(_cursorIndexOfEf));
            }
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _result.setToken(null);
            } else {
              _result.setToken(_cursor.getString(_cursorIndexOfToken));
            }
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _result.setAccessToken(null);
            } else {
              _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
            }
            if (_cursor.isNull(_cursorIndexOfLegacyAccessToken)) {
              _result.setLegacyAccessToken(null);
            } else {
              _result.setLegacyAccessToken(_cursor.getString(_cursorIndexOfLegacyAccessToken));
            }
            if (_cursor.isNull(_cursorIndexOfAccessToken4P)) {
              _result.setAccessToken4P(null);
            } else {
              _result.setAccessToken4P(_cursor.getString(_cursorIndexOfAccessToken4P));
            }
            if (_cursor.isNull(_cursorIndexOfSspToken)) {
              _result.setSspToken(null);
            } else {
              _result.setSspToken(_cursor.getString(_cursorIndexOfSspToken));
            }
            // Three-state mapping back to Boolean: NULL becomes null, 0 becomes false and any
            // other integer becomes true, so a stored 2 reads as true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiHogar)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMultiHogar);
            }
            final Boolean _tmpMultiHogar;
            if (_tmp == null) {
              _tmpMultiHogar = null;
            } else {
              _tmpMultiHogar = _tmp != 0;
            }
            _result.setMultiHogar(_tmpMultiHogar);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanDownload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanDownload);
            }
            final Boolean _tmpCanDownload;
            if (_tmp_1 == null) {
              _tmpCanDownload = null;
            } else {
              _tmpCanDownload = _tmp_1 != 0;
            }
            _result.setCanDownload(_tmpCanDownload);
            // JSON columns are read as text, with NULL passed to the converter as null; what a
            // null string decodes to is up to fromJson.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActivePurchases)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActivePurchases);
            }
            _result.setActivePurchases(__activePurchaseListConverter.fromJson(_tmp_2));
            if (_cursor.isNull(_cursorIndexOfSuscripcion)) {
              _result.setSuscripcion(null);
            } else {
              _result.setSuscripcion(_cursor.getString(_cursorIndexOfSuscripcion));
            }
            if (_cursor.isNull(_cursorIndexOfLinearSubscription)) {
              _result.setLinearSubscription(null);
            } else {
              _result.setLinearSubscription(_cursor.getString(_cursorIndexOfLinearSubscription));
            }
            if (_cursor.isNull(_cursorIndexOfVodSubscription)) {
              _result.setVodSubscription(null);
            } else {
              _result.setVodSubscription(_cursor.getString(_cursorIndexOfVodSubscription));
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfActivePackages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfActivePackages);
            }
            _result.setActivePackages(__activePackageListConverter.fromJson(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTvRights)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTvRights);
            }
            // tvRights and distilledTvRights are decoded by the same converter that encoded them.
            _result.setTvRights(__tvRightsConverter.fromJson(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDistilledTvRights)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDistilledTvRights);
            }
            _result.setDistilledTvRights(__tvRightsConverter.fromJson(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPurchaseItems)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPurchaseItems);
            }
            _result.setPurchaseItems(__purchaseItemListConverter.fromJson(_tmp_6));
            _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
            if (_cursor.isNull(_cursorIndexOfDemarcation)) {
              _result.setDemarcation(null);
            } else {
              _result.setDemarcation(_cursor.getInt(_cursorIndexOfDemarcation));
            }
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfKidProfile)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfKidProfile);
            }
            final Boolean _tmpKidProfile;
            // isKidProfile follows the same NULL, 0, non-zero rule as multiHogar and canDownload.
            if (_tmp_7 == null) {
              _tmpKidProfile = null;
            } else {
              _tmpKidProfile = _tmp_7 != 0;
            }
            _result.setKidProfile(_tmpKidProfile);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPartners)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPartners);
            }
            _result.setPartners(__partnerListConverter.fromJson(_tmp_8));
          } else {
            _result = null;
          }
          // Throwing here instead of returning null is what makes the Single fail on an empty
          // table; RxJava does not allow a Single to emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same CASE query as getValueByKeys but blocking and lenient: no row or a NULL chosen column
  // returns null instead of throwing, and when neither argument matches twp the ELSE branch gives
  // an empty string.
  @Override
  public String getValueWithDefault(final String context_twp, final String context_twp_1) {
    final String _sql = "SELECT CASE WHEN (SELECT twp FROM context_table) == ? THEN accessToken WHEN (SELECT twp FROM context_table) == ? THEN legacyAccessToken ELSE '' END AS tokenToUse FROM initdata_table";
    // Both placeholders are bound before the query runs; a null argument is bound as SQL NULL, so
    // its WHEN branch can never match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (context_twp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, context_twp);
    }
    if (context_twp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, context_twp_1);
    }
    // Unlike the Single version, this read runs at once on the caller's thread, hence the
    // suspending-transaction check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
      // The statement is released right after one use here, since nothing can re-run it later.
      _statement.release();
    }
  }

  // Serializes the list with the purchase converter and overwrites activePurchases on every
  // existing row; an empty table means nothing is stored and the Completable still completes.
  @Override
  public io.reactivex.Completable insertActivePurchases(final List<ActivePurchase> activePurchases) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivePurchases.acquire();
        final String _tmp = __activePurchaseListConverter.toJson(activePurchases);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateActivePurchases.release(_stmt);
        }
      }
    });
  }

  // Stores the given id in vodSubscription on every row; the argument is written, not used to pick
  // a row.
  @Override
  public io.reactivex.Completable deletePurchaseById(final String id) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVodSubscription.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateVodSubscription.release(_stmt);
        }
      }
    });
  }

  // Blocking full-row read that returns null when the table has no rows; the mapping is field for
  // field the same as getInitDataSingle and observeInitData, so a column change must be made in
  // all three.
  @Override
  public InitDataModel getInitData() {
    final String _sql = "SELECT * FROM InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Any row beyond the first is skipped; with no ORDER BY the query does not fix which row
      // that is.
      final InitDataModel _result;
      if (_cursor.moveToFirst()) {
        _result = new InitDataModel();
        _result.setPrimaryKey(_cursor.getInt(_cursorIndexOfPrimaryKey));
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _result.setPid(null);
        } else {
          _result.setPid(_cursor.getString(_cursorIndexOfPid));
        }
        if (_cursor.isNull(_cursorIndexOfSecurePid)) {
          _result.setSecurePid(null);
        } else {
          _result.setSecurePid(_cursor.getString(_cursorIndexOfSecurePid));
        }
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _result.setLocality(null);
        } else {
          _result.setLocality(_cursor.getString(_cursorIndexOfLocality));
        }
        if (_cursor.isNull(_cursorIndexOfAccountUID)) {
          _result.setAccountUID(null);
        } else {
          _result.setAccountUID(_cursor.getInt(_cursorIndexOfAccountUID));
        }
        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
          _result.setAccountNumber(null);
        } else {
          _result.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
        }
        if (_cursor.isNull(_cursorIndexOfAdministrativo)) {
          _result.setAdministrativo(null);
        } else {
          _result.setAdministrativo(_cursor.getString(_cursorIndexOfAdministrativo));
        }
        if (_cursor.isNull(_cursorIndexOfCodUsuarioCifrado)) {
          _result.setCodUsuarioCifrado(null);
        } else {
          _result.setCodUsuarioCifrado(_cursor.getString(_cursorIndexOfCodUsuarioCifrado));
        }
        if (_cursor.isNull(_cursorIndexOfHashedUserId)) {
          _result.setHashedUserId(null);
        } else {
          _result.setHashedUserId(_cursor.getString(_cursorIndexOfHashedUserId));
        }
        if (_cursor.isNull(_cursorIndexOfIdPerfil)) {
          _result.setIdPerfil(null);
        } else {
          _result.setIdPerfil(_cursor.getString(_cursorIndexOfIdPerfil));
        }
        if (_cursor.isNull(_cursorIndexOfSegmentacion)) {
          _result.setSegmentacion(null);
        } else {
          _result.setSegmentacion(_cursor.getString(_cursorIndexOfSegmentacion));
        }
        if (_cursor.isNull(_cursorIndexOfUiSegment)) {
          _result.setUiSegment(null);
        } else {
          _result.setUiSegment(_cursor.getString(_cursorIndexOfUiSegment));
        }
        if (_cursor.isNull(_cursorIndexOfPromoSegment)) {
          _result.setPromoSegment(null);
        } else {
          _result.setPromoSegment(_cursor.getString(_cursorIndexOfPromoSegment));
        }
        if (_cursor.isNull(_cursorIndexOfOrigen)) {
          _result.setOrigen(null);
        } else {
          _result.setOrigen(_cursor.getString(_cursorIndexOfOrigen));
        }
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _result.setNetwork(null);
        } else {
          _result.setNetwork(_cursor.getString(_cursorIndexOfNetwork));
        }
        if (_cursor.isNull(_cursorIndexOfDeviceFriendlyName)) {
          _result.setDeviceFriendlyName(null);
        } else {
          _result.setDeviceFriendlyName(_cursor.getString(_cursorIndexOfDeviceFriendlyName));
        }
        if (_cursor.isNull(_cursorIndexOfEf)) {
          _result.setEf(null);
        } else {
          _result.setEf(_cursor.getString(_cursorIndexOfEf));
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _result.setToken(null);
        } else {
          _result.setToken(_cursor.getString(_cursorIndexOfToken));
        }
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _result.setAccessToken(null);
        } else {
          _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        }
        if (_cursor.isNull(_cursorIndexOfLegacyAccessToken)) {
          _result.setLegacyAccessToken(null);
        } else {
          _result.setLegacyAccessToken(_cursor.getString(_cursorIndexOfLegacyAccessToken));
        }
        if (_cursor.isNull(_cursorIndexOfAccessToken4P)) {
          _result.setAccessToken4P(null);
        } else {
          _result.setAccessToken4P(_cursor.getString(_cursorIndexOfAccessToken4P));
        }
        if (_cursor.isNull(_cursorIndexOfSspToken)) {
          _result.setSspToken(null);
        } else {
          _result.setSspToken(_cursor.getString(_cursorIndexOfSspToken));
        }
        // Same NULL, 0, non-zero to Boolean rule as the other readers: NULL gives null, 0 gives
        // false, 5 gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMultiHogar)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMultiHogar);
        }
        final Boolean _tmpMultiHogar;
        if (_tmp == null) {
          _tmpMultiHogar = null;
        } else {
          _tmpMultiHogar = _tmp != 0;
        }
        _result.setMultiHogar(_tmpMultiHogar);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCanDownload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanDownload);
        }
        final Boolean _tmpCanDownload;
        if (_tmp_1 == null) {
          _tmpCanDownload = null;
        } else {
          _tmpCanDownload = _tmp_1 != 0;
        }
        _result.setCanDownload(_tmpCanDownload);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActivePurchases)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfActivePurchases);
        }
        _result.setActivePurchases(__activePurchaseListConverter.fromJson(_tmp_2));
        if (_cursor.isNull(_cursorIndexOfSuscripcion)) {
          _result.setSuscripcion(null);
        } else {
          _result.setSuscripcion(_cursor.getString(_cursorIndexOfSuscripcion));
        }
        if (_cursor.isNull(_cursorIndexOfLinearSubscription)) {
          _result.setLinearSubscription(null);
        } else {
          _result.setLinearSubscription(_cursor.getString(_cursorIndexOfLinearSubscription));
        }
        if (_cursor.isNull(_cursorIndexOfVodSubscription)) {
          _result.setVodSubscription(null);
        } else {
          _result.setVodSubscription(_cursor.getString(_cursorIndexOfVodSubscription));
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActivePackages)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActivePackages);
        }
        _result.setActivePackages(__activePackageListConverter.fromJson(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTvRights)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTvRights);
        }
        _result.setTvRights(__tvRightsConverter.fromJson(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDistilledTvRights)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDistilledTvRights);
        }
        _result.setDistilledTvRights(__tvRightsConverter.fromJson(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPurchaseItems)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPurchaseItems);
        }
        _result.setPurchaseItems(__purchaseItemListConverter.fromJson(_tmp_6));
        _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
        if (_cursor.isNull(_cursorIndexOfDemarcation)) {
          _result.setDemarcation(null);
        } else {
          _result.setDemarcation(_cursor.getInt(_cursorIndexOfDemarcation));
        }
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfKidProfile)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfKidProfile);
        }
        final Boolean _tmpKidProfile;
        if (_tmp_7 == null) {
          _tmpKidProfile = null;
        } else {
          _tmpKidProfile = _tmp_7 != 0;
        }
        _result.setKidProfile(_tmpKidProfile);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPartners)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPartners);
        }
        _result.setPartners(__partnerListConverter.fromJson(_tmp_8));
      } else {
        _result = null;
      }
      // Null here means an empty table, not a row whose columns are all NULL; such a row would
      // still produce a model.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stores the given name in suscripcion on every row; a null name stores NULL.
  @Override
  public io.reactivex.Completable deletePurchaseByName(final String name) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSuscripcion.acquire();
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSuscripcion.release(_stmt);
        }
      }
    });
  }

  // Blocking version of insertInitData: it is an INSERT OR REPLACE, so with no matching row it
  // adds a new one rather than doing nothing, and with a matching key it replaces every column.
  @Override
  public void updateInitData(final InitDataModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure inside the insert skips setTransactionSuccessful, so endTransaction rolls back
      // and the exception reaches the caller.
      __insertionAdapterOfInitDataModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the int code into statusCode on every row; bindLong widens it, so 404 is stored as 404
  // and negative values keep their sign.
  @Override
  public io.reactivex.Completable deleteByIntCode(final int code) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusCode.acquire();
        _stmt.bindLong(1, code);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusCode.release(_stmt);
        }
      }
    });
  }

  // Returns the idPerfil column of the first row, or null when the table is empty or that column
  // is NULL; blocks the caller.
  @Override
  public String getUserToken() {
    final String _sql = "SELECT idPerfil FROM InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
      _statement.release();
    }
  }

  // Observes the whole first row as LiveData; each write to InitData_table re-runs the mapping,
  // and an empty table emits null rather than failing as getInitDataSingle does.
  @Override
  public LiveData<InitDataModel> observeInitData() {
    final String _sql = "SELECT * FROM InitData_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only InitData_table is watched, and the query runs outside a transaction; observers receive
    // values on the main thread as LiveData does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InitData_table"}, false, new Callable<InitDataModel>() {
      @Override
      public InitDataModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final InitDataModel _result;
          // Mapping below matches getInitData column for column, reading the same 36 columns with
          // the same null rules.
          if (_cursor.moveToFirst()) {
            _result = new InitDataModel();
            _result.setPrimaryKey(_cursor.getInt(_cursorIndexOfPrimaryKey));
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _result.setPid(null);
            } else {
              _result.setPid(_cursor.getString(_cursorIndexOfPid));
            }
            if (_cursor.isNull(_cursorIndexOfSecurePid)) {
              _result.setSecurePid(null);
            } else {
              _result.setSecurePid(_cursor.getString(_cursorIndexOfSecurePid));
            }
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _result.setLocality(null);
            } else {
              _result.setLocality(_cursor.getString(_cursorIndexOfLocality));
            }
            if (_cursor.isNull(_cursorIndexOfAccountUID)) {
              _result.setAccountUID(null);
            } else {
              _result.setAccountUID(_cursor.getInt(_cursorIndexOfAccountUID));
            }
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _result.setAccountNumber(null);
            } else {
              _result.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
            }
            if (_cursor.isNull(_cursorIndexOfAdministrativo)) {
              _result.setAdministrativo(null);
            } else {
              _result.setAdministrativo(_cursor.getString(_cursorIndexOfAdministrativo));
            }
            if (_cursor.isNull(_cursorIndexOfCodUsuarioCifrado)) {
              _result.setCodUsuarioCifrado(null);
            } else {
              _result.setCodUsuarioCifrado(_cursor.getString(_cursorIndexOfCodUsuarioCifrado));
            }
            if (_cursor.isNull(_cursorIndexOfHashedUserId)) {
              _result.setHashedUserId(null);
            } else {
              _result.setHashedUserId(_cursor.getString(_cursorIndexOfHashedUserId));
            }
            if (_cursor.isNull(_cursorIndexOfIdPerfil)) {
              _result.setIdPerfil(null);
            } else {
              _result.setIdPerfil(_cursor.getString(_cursorIndexOfIdPerfil));
            }
            if (_cursor.isNull(_cursorIndexOfSegmentacion)) {
              _result.setSegmentacion(null);
            } else {
              _result.setSegmentacion(_cursor.getString(_cursorIndexOfSegmentacion));
            }
            if (_cursor.isNull(_cursorIndexOfUiSegment)) {
              _result.setUiSegment(null);
            } else {
              _result.setUiSegment(_cursor.getString(_cursorIndexOfUiSegment));
            }
            if (_cursor.isNull(_cursorIndexOfPromoSegment)) {
              _result.setPromoSegment(null);
            } else {
              _result.setPromoSegment(_cursor.getString(_cursorIndexOfPromoSegment));
            }
            if (_cursor.isNull(_cursorIndexOfOrigen)) {
              _result.setOrigen(null);
            } else {
              _result.setOrigen(_cursor.getString(_cursorIndexOfOrigen));
            }
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _result.setNetwork(null);
            } else {
              _result.setNetwork(_cursor.getString(_cursorIndexOfNetwork));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceFriendlyName)) {
              _result.setDeviceFriendlyName(null);
            } else {
              _result.setDeviceFriendlyName(_cursor.getString(_cursorIndexOfDeviceFriendlyName));
            }
            if (_cursor.isNull(_cursorIndexOfEf)) {
              _result.setEf(null);
            } else {
              _result.setEf(_cursor.getString(_cursorIndexOfEf));
            }
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _result.setToken(null);
            } else {
              _result.setToken(_cursor.getString(_cursorIndexOfToken));
            }
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _result.setAccessToken(null);
            } else {
              _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
            }
            if (_cursor.isNull(_cursorIndexOfLegacyAccessToken)) {
              _result.setLegacyAccessToken(null);
            } else {
              _result.setLegacyAccessToken(_cursor.getString(_cursorIndexOfLegacyAccessToken));
            }
            if (_cursor.isNull(_cursorIndexOfAccessToken4P)) {
              _result.setAccessToken4P(null);
            } else {
              _result.setAccessToken4P(_cursor.getString(_cursorIndexOfAccessToken4P));
            }
            if (_cursor.isNull(_cursorIndexOfSspToken)) {
              _result.setSspToken(null);
            } else {
              _result.setSspToken(_cursor.getString(_cursorIndexOfSspToken));
            }
            // NULL stays null, 0 becomes false, any other stored integer becomes true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiHogar)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMultiHogar);
            }
            final Boolean _tmpMultiHogar;
            if (_tmp == null) {
              _tmpMultiHogar = null;
            } else {
              _tmpMultiHogar = _tmp != 0;
            }
            _result.setMultiHogar(_tmpMultiHogar);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanDownload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanDownload);
            }
            final Boolean _tmpCanDownload;
            if (_tmp_1 == null) {
              _tmpCanDownload = null;
            } else {
              _tmpCanDownload = _tmp_1 != 0;
            }
            _result.setCanDownload(_tmpCanDownload);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActivePurchases)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActivePurchases);
            }
            _result.setActivePurchases(__activePurchaseListConverter.fromJson(_tmp_2));
            if (_cursor.isNull(_cursorIndexOfSuscripcion)) {
              _result.setSuscripcion(null);
            } else {
              _result.setSuscripcion(_cursor.getString(_cursorIndexOfSuscripcion));
            }
            if (_cursor.isNull(_cursorIndexOfLinearSubscription)) {
              _result.setLinearSubscription(null);
            } else {
              _result.setLinearSubscription(_cursor.getString(_cursorIndexOfLinearSubscription));
            }
            if (_cursor.isNull(_cursorIndexOfVodSubscription)) {
              _result.setVodSubscription(null);
            } else {
              _result.setVodSubscription(_cursor.getString(_cursorIndexOfVodSubscription));
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfActivePackages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfActivePackages);
            }
            _result.setActivePackages(__activePackageListConverter.fromJson(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTvRights)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTvRights);
            }
            _result.setTvRights(__tvRightsConverter.fromJson(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDistilledTvRights)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDistilledTvRights);
            }
            _result.setDistilledTvRights(__tvRightsConverter.fromJson(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPurchaseItems)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPurchaseItems);
            }
            _result.setPurchaseItems(__purchaseItemListConverter.fromJson(_tmp_6));
            _result.setStatusCode(_cursor.getInt(_cursorIndexOfStatusCode));
            if (_cursor.isNull(_cursorIndexOfDemarcation)) {
              _result.setDemarcation(null);
            } else {
              _result.setDemarcation(_cursor.getInt(_cursorIndexOfDemarcation));
            }
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfKidProfile)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfKidProfile);
            }
            final Boolean _tmpKidProfile;
            if (_tmp_7 == null) {
              _tmpKidProfile = null;
            } else {
              _tmpKidProfile = _tmp_7 != 0;
            }
            _result.setKidProfile(_tmpKidProfile);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPartners)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPartners);
            }
            _result.setPartners(__partnerListConverter.fromJson(_tmp_8));
          } else {
            _result = null;
          }
          // A null value is emitted to observers when the table has been emptied, for example
          // after clearActivePackages.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement lives as long as the LiveData's callable and is released only when
      // that callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
