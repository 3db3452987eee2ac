/*
 * Stores and reads three kinds of configuration rows through Room on a SQLite database: endpoints
 * in EndPoint_table, hosts in host_table and context settings in context_table. Writes go through
 * insertion adapters that bind each entity field to a numbered placeholder and replace a clashing
 * row, and each insert call runs in its own transaction. Bulk deletes come back as lazy
 * Completables that touch the database only when subscribed. Reads come in two forms: plain
 * methods that return null when nothing matches, and Single-returning observe methods that emit an
 * EmptyResultSetException instead. Endpoint reads join host_table so that an endpoint naming a
 * host comes back with that host's address in front of its own, and the Context partners value
 * passes through partnersConverter in both directions.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;
import converters.PartnerSdListConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members share the one RoomDatabase given to the constructor. The three insertion adapters
 * and three delete statements are built once there and reused by every later call, so they stay
 * tied to that database for as long as the instance lives.
 */
public final class ConfigDaoImpl implements SdDao {
  /**
   * Every insert, delete and query in this class runs against this database, and every transaction
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by each insertEndpoint call. Its column list and its bind() must agree on all 16
   * placeholder positions, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<Endpoint> __insertionAdapterOfEndpoint;

  /**
   * Reused by each insertHost call. It binds two placeholders, id and address.
   */
  private final EntityInsertionAdapter<Host> __insertionAdapterOfHost;

  /**
   * Reused by each insertContext call. It is the only adapter whose bind() calls
   * partnersConverter.
   */
  private final EntityInsertionAdapter<Context> __insertionAdapterOfContext;

  /**
   * Holds one compiled parameterless DELETE. Each run takes it with acquire() and hands it back
   * with release(), so repeated deletes don't rebuild the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEndpoints;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHosts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContexts;

  /**
   * A single converter object serves both directions. insertContext turns partners into column
   * text with it, and observeContext and getContext turn that text back into a value with it.
   */
  private final PartnerSdListConverter partnersConverter = new PartnerSdListConverter();

  public ConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Endpoint writes: the 16 placeholders in the statement map in order to bind indices 1 to 16,
    // so the n-th column name receives the value bound at index n.
    this.__insertionAdapterOfEndpoint = new EntityInsertionAdapter<Endpoint>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a new row which clashes with an existing key or unique
        // constraint deletes the old row first. Inserting the same endpoint again therefore
        // overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `EndPoint_table` (`primaryKey`,`name`,`serviceName`,`address`,`type`,`ref_host`,`verb`,`cors`,`t`,`thz`,`timeout`,`refreshtime`,`version`,`v`,`tfau`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Endpoint value) {
        // Every Endpoint field is bound as text. A null getter result binds SQL NULL, and the read
        // methods turn NULL back into null, so nulls survive a round trip.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // The ref_host stored here is the value the endpoint queries later compare with
        // host_table.id, using exact equality, to find the address to put in front.
        if (value.getRef_host() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRef_host());
        }
        if (value.getVerb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVerb());
        }
        if (value.getCors() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCors());
        }
        // Fields t, thz, v and tfau are copied as opaque strings like the rest. Nothing in this
        // class reads or interprets them.
        if (value.getT() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getT());
        }
        if (value.getThz() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThz());
        }
        if (value.getTimeout() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTimeout());
        }
        if (value.getRefreshtime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRefreshtime());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        if (value.getV() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getV());
        }
        if (value.getTfau() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTfau());
        }
        // Index 16 is the last placeholder. A new Endpoint column needs a name in the column list,
        // one more "?" and a matching bind index here, or the statement fails on a count mismatch.
        if (value.getToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToken());
        }
      }
    };
    // Host writes use the same replace-on-conflict rule, with only two placeholders.
    this.__insertionAdapterOfHost = new EntityInsertionAdapter<Host>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `host_table` (`id`,`address`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Host value) {
        // The id bound here is what Endpoint ref_host values must equal exactly for their address
        // to be prefixed. findHost, in contrast, searches ids with LIKE.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
      }
    };
    // The 37 columns here line up with bind indices 1 to 37 in bind(). Column 31 (partners) is the
    // only one that is not a plain string copy.
    this.__insertionAdapterOfContext = new EntityInsertionAdapter<Context>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `context_table` (`uid`,`pixelTfn`,`estabilidadLive`,`sessionDuration`,`youbora`,`entornoYoubora`,`porcentajeYoubora`,`servidorVideos`,`favoritos`,`bookmarking`,`aura`,`watermark`,`vistocompleto`,`notificaciones`,`recarga`,`grabaciones`,`ventanaCorta`,`ventanaLarga`,`borrado`,`maxBitrate`,`colect`,`clientId`,`tituloExterior`,`cacheLogos`,`timeTcdn`,`controlVersiones`,`queryProfileThumb`,`twp`,`tcc`,`signature`,`partners`,`bufferMonitorizacion`,`monitorizacion`,`dial`,`show_binge_watching_default`,`adserver_binge_watching`,`tcdnVod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Context value) {
        // uid comes from a primitive getter, so it is bound as an integer with no null branch.
        // Both Context readers read it back with getInt.
        stmt.bindLong(1, value.getUid());
        if (value.getPixelTfn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPixelTfn());
        }
        if (value.getEstabilidadLive() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEstabilidadLive());
        }
        if (value.getSessionDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionDuration());
        }
        if (value.getYoubora() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYoubora());
        }
        if (value.getEntornoYoubora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntornoYoubora());
        }
        if (value.getPorcentajeYoubora() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPorcentajeYoubora());
        }
        if (value.getServidorVideos() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServidorVideos());
        }
        if (value.getFavoritos() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFavoritos());
        }
        if (value.getBookmarking() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookmarking());
        }
        if (value.getAura() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAura());
        }
        if (value.getWatermark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWatermark());
        }
        if (value.getVistocompleto() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVistocompleto());
        }
        if (value.getNotificaciones() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotificaciones());
        }
        if (value.getRecarga() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecarga());
        }
        if (value.getGrabaciones() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGrabaciones());
        }
        if (value.getVentanaCorta() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVentanaCorta());
        }
        if (value.getVentanaLarga() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVentanaLarga());
        }
        if (value.getBorrado() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBorrado());
        }
        if (value.getMaxBitrate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMaxBitrate());
        }
        if (value.getColect() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getColect());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClientId());
        }
        if (value.getTituloExterior() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTituloExterior());
        }
        if (value.getCacheLogos() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCacheLogos());
        }
        if (value.getTimeTcdn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTimeTcdn());
        }
        if (value.getControlVersiones() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getControlVersiones());
        }
        if (value.getQueryProfileThumb() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getQueryProfileThumb());
        }
        if (value.getTwp() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTwp());
        }
        if (value.getTcc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTcc());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSignature());
        }
        // partners is the only Context field that is not copied directly. partnersConverter.toJson
        // turns it into a string first, and if the converter yields null, column 31 gets SQL NULL.
        final String _tmp = partnersConverter.toJson(value.getPartners());
        if (_tmp == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp);
        }
        if (value.getBufferMonitorizacion() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBufferMonitorizacion());
        }
        if (value.getMonitorizacion() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMonitorizacion());
        }
        if (value.getDial() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDial());
        }
        if (value.getShow_binge_watching_default() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShow_binge_watching_default());
        }
        if (value.getAdserver_binge_watching() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAdserver_binge_watching());
        }
        // Index 37 closes the Context binding. Adding a column means extending the column list,
        // the placeholder count and these indices together, and adding the matching column read in
        // both Context readers.
        if (value.getTcdnVod() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTcdnVod());
        }
      }
    };
    // The three delete statements take no arguments, so one compiled statement can run again and
    // again without rebinding between uses.
    this.__preparedStmtOfDeleteAllEndpoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every endpoint row is removed, whatever its host reference.
        return "DELETE FROM endpoint_table";
      }
    };
    this.__preparedStmtOfDeleteAllHosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every host. Endpoints that still name a removed host then read back with a NULL
        // address, because the host join finds nothing.
        return "DELETE FROM host_table";
      }
    };
    this.__preparedStmtOfDeleteAllContexts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every context row. After this, getContext and getActiveHostName return null, and
        // observeContext and observeGrabaciones emit an error until a context is inserted again.
        return "DELETE FROM context_table";
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections, so a caller that tries to add to it
   * gets an exception rather than changing shared state.
   */
  public static List<java.lang.Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Wraps one insert in its own transaction. setTransactionSuccessful is reached only if insert
   * returns normally, so a throwing insert leaves endTransaction to roll back and nothing partial
   * is kept.
   */
  @Override
  public void insertEndpoint(final Endpoint endpoint) {
    // Runs before beginTransaction, so a call made from inside a suspending transaction fails
    // before any transaction is opened here.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfEndpoint.insert(endpoint);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertEndpoint, applied to host_table.
   */
  @Override
  public void insertHost(final Host host) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfHost.insert(host);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Same transaction pattern, applied to context_table.
   */
  @Override
  public void insertContext(final Context context) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // bind() calls partnersConverter during this insert, so an exception from the converter also
      // aborts the transaction and no context row is written.
      this.__insertionAdapterOfContext.insert(context);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Nothing is deleted when this method returns. The Callable runs once for each subscription, so
   * subscribing twice deletes twice, and an exception from the delete reaches the subscriber as an
   * error. Unlike the insert methods, this path does not call assertNotSuspendingTransaction.
   */
  @Override
  public Completable deleteAllEndpoints() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The statement is taken before the try, so the finally block can always hand it back with
        // release(), even when the delete throws. release() comes after the other finally call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEndpoints.acquire();
        // The transaction is committed only when executeUpdateDelete returns normally. A failure
        // reaches endTransaction without the success mark and is rolled back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEndpoints.release(_stmt);
        }
        // Completable.fromCallable ignores the value returned here. Only a normal return versus a
        // thrown exception decides between completion and error.
        return null;
      }
    });
  }

  /**
   * Same acquire, transaction and release sequence as deleteAllEndpoints, run against host_table
   * on each subscription.
   */
  @Override
  public Completable deleteAllHosts() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHosts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHosts.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Same sequence again, run against context_table on each subscription.
   */
  @Override
  public Completable deleteAllContexts() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContexts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllContexts.release(_stmt);
        }
        return null;
      }
    });
  }

  // The returned address is prefixed with the referenced host's address when ref_host is set.
  @Override
  public Endpoint findEndpoint(final String serviceName, final String name) {
    // When ref_host is set, the inner subquery fetches that host's address by exact id, and ||
    // joins it in front of the endpoint's own address: a host address "H" and an endpoint address
    // "/p" give "H/p". If no host has that id, or either address is NULL, the result is NULL. Both
    // filters use LIKE, so % and _ in the arguments act as wildcards and ASCII letters match
    // regardless of case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT primaryKey, name, serviceName, CASE WHEN (ref_host) IS NOT NULL THEN (SELECT (SELECT address FROM host_table WHERE id = ref_host) || address) ELSE address END AS address, type, ref_host, verb, cors, t, thz, timeout, refreshtime, version, v, tfau, token FROM EndPoint_table WHERE serviceName LIKE ? AND name LIKE ?", 2);
    int _argIndex = 1;
    // A null argument binds NULL. LIKE against NULL is never true, so a null serviceName or name
    // matches no row and the method returns null.
    if (serviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceName);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked after the arguments are bound but before any query runs, so misuse fails without
    // touching the database.
    this.__db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed. It
    // must therefore be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Endpoint _result;
      // Only the first matching row is read. With several matches and no ORDER BY, which row comes
      // first is left to SQLite, and the others are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Endpoint();
        // Fixed indexes 0 to 15 work because the select list names its columns explicitly.
        // Reordering or extending that list means renumbering every read here.
        _result.setPrimaryKey(_cursor.isNull(0) ? null : _cursor.getString(0));
        _result.setName(_cursor.isNull(1) ? null : _cursor.getString(1));
        _result.setServiceName(_cursor.isNull(2) ? null : _cursor.getString(2));
        // Index 3 holds the computed address, already prefixed with the host address when ref_host
        // was set, not the raw stored column. Storing this Endpoint back with insertEndpoint would
        // save the combined value.
        _result.setAddress(_cursor.isNull(3) ? null : _cursor.getString(3));
        _result.setType(_cursor.isNull(4) ? null : _cursor.getString(4));
        _result.setRef_host(_cursor.isNull(5) ? null : _cursor.getString(5));
        _result.setVerb(_cursor.isNull(6) ? null : _cursor.getString(6));
        _result.setCors(_cursor.isNull(7) ? null : _cursor.getString(7));
        _result.setT(_cursor.isNull(8) ? null : _cursor.getString(8));
        _result.setThz(_cursor.isNull(9) ? null : _cursor.getString(9));
        _result.setTimeout(_cursor.isNull(10) ? null : _cursor.getString(10));
        _result.setRefreshtime(_cursor.isNull(11) ? null : _cursor.getString(11));
        _result.setVersion(_cursor.isNull(12) ? null : _cursor.getString(12));
        _result.setV(_cursor.isNull(13) ? null : _cursor.getString(13));
        _result.setTfau(_cursor.isNull(14) ? null : _cursor.getString(14));
        _result.setToken(_cursor.isNull(15) ? null : _cursor.getString(15));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the statement goes back for
      // reuse only when nothing is still reading from it. Both steps run even when a column read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the grabaciones column of the first context_table row.
   */
  @Override
  public Single<String> observeGrabaciones() {
    // The statement is taken when observeGrabaciones is called, not when the Single is subscribed,
    // and the same instance serves every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT grabaciones FROM context_table", 0);
    // RxRoom.createSingle runs call() when a subscriber arrives and delivers either its returned
    // value or its exception.
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first context row is read, matching the assumption elsewhere in this class
          // that one context is current.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // A missing row and a NULL grabaciones value both end in EmptyResultSetException,
          // because a Single cannot emit null. getActiveHostName handles the same two cases by
          // returning null instead.
          if (_result != null) {
            return _result;
          } else {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }

      // call() does not pass the statement to release() in its own finally. So if call() runs again, it
      // reuses the same statement, and release() is left to finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the aura column of the first context_table row, whatever the method name says. It
   * returns null when the table is empty or that column is NULL and never throws for a missing
   * row, unlike the observe methods.
   */
  @Override
  public String getActiveHostName() {
    String _result = null;
    // The query takes no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT aura FROM context_table", 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both the empty-table case and the NULL-column case leave _result at its initial null.
      if(_cursor.moveToFirst()) {
        if (!_cursor.isNull(0)) {
          _result = _cursor.getString(0);
        }
      }
    } finally {
      _cursor.close();
      // Released in finally, so the statement goes back even if reading the cursor throws.
      _statement.release();
    }
    return _result;
  }

  @Override
  public Single<Endpoint> observeEndpoint(final String serviceName, final String name) {
    // Same query and the same LIKE and NULL rules as findEndpoint. The arguments are bound once
    // here, before the Single exists, so every later subscription searches with these same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT primaryKey, name, serviceName, CASE WHEN (ref_host) IS NOT NULL THEN (SELECT (SELECT address FROM host_table WHERE id = ref_host) || address) ELSE address END AS address, type, ref_host, verb, cors, t, thz, timeout, refreshtime, version, v, tfau, token FROM EndPoint_table WHERE serviceName LIKE ? AND name LIKE ?", 2);
    int _argIndex = 1;
    if (serviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceName);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // No assertNotSuspendingTransaction call on this path. The query runs on whichever thread
    // subscribes, when it subscribes.
    return RxRoom.createSingle(new Callable<Endpoint>() {
      @Override
      public Endpoint call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Endpoint _result;
          // The same 16 fixed-index reads as findEndpoint, including the host-prefixed address at
          // index 3.
          if (_cursor.moveToFirst()) {
            _result = new Endpoint();
            _result.setPrimaryKey(_cursor.isNull(0) ? null : _cursor.getString(0));
            _result.setName(_cursor.isNull(1) ? null : _cursor.getString(1));
            _result.setServiceName(_cursor.isNull(2) ? null : _cursor.getString(2));
            _result.setAddress(_cursor.isNull(3) ? null : _cursor.getString(3));
            _result.setType(_cursor.isNull(4) ? null : _cursor.getString(4));
            _result.setRef_host(_cursor.isNull(5) ? null : _cursor.getString(5));
            _result.setVerb(_cursor.isNull(6) ? null : _cursor.getString(6));
            _result.setCors(_cursor.isNull(7) ? null : _cursor.getString(7));
            _result.setT(_cursor.isNull(8) ? null : _cursor.getString(8));
            _result.setThz(_cursor.isNull(9) ? null : _cursor.getString(9));
            _result.setTimeout(_cursor.isNull(10) ? null : _cursor.getString(10));
            _result.setRefreshtime(_cursor.isNull(11) ? null : _cursor.getString(11));
            _result.setVersion(_cursor.isNull(12) ? null : _cursor.getString(12));
            _result.setV(_cursor.isNull(13) ? null : _cursor.getString(13));
            _result.setTfau(_cursor.isNull(14) ? null : _cursor.getString(14));
            _result.setToken(_cursor.isNull(15) ? null : _cursor.getString(15));
          } else {
            _result = null;
          }
          // Where findEndpoint returns null for no match, this path sends EmptyResultSetException
          // to the subscriber. A null serviceName or name therefore always ends in that error.
          if (_result != null) {
            return _result;
          } else {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }

      // As in observeGrabaciones, call() only closes its cursor, and the bound statement is
      // released here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Context> observeContext() {
    // SELECT * with no WHERE clause: whichever context row SQLite returns first becomes the
    // result. Table names in SQLite ignore case, so CONTEXT_TABLE names the same table the insert
    // writes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CONTEXT_TABLE", 0);
    return RxRoom.createSingle(new Callable<Context>() {
      @Override
      public Context call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * follows the table definition's
          // order. getColumnIndexOrThrow throws if a named column is missing, before any row is
          // read, and that exception reaches the subscriber as an error.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPixelTfn = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelTfn");
          final int _cursorIndexOfEstabilidadLive = CursorUtil.getColumnIndexOrThrow(_cursor, "estabilidadLive");
          final int _cursorIndexOfSessionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDuration");
          final int _cursorIndexOfYoubora = CursorUtil.getColumnIndexOrThrow(_cursor, "youbora");
          final int _cursorIndexOfEntornoYoubora = CursorUtil.getColumnIndexOrThrow(_cursor, "entornoYoubora");
          final int _cursorIndexOfPorcentajeYoubora = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentajeYoubora");
          final int _cursorIndexOfServidorVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "servidorVideos");
          final int _cursorIndexOfFavoritos = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritos");
          final int _cursorIndexOfBookmarking = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarking");
          final int _cursorIndexOfAura = CursorUtil.getColumnIndexOrThrow(_cursor, "aura");
          final int _cursorIndexOfWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
          final int _cursorIndexOfVistocompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "vistocompleto");
          final int _cursorIndexOfNotificaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "notificaciones");
          final int _cursorIndexOfRecarga = CursorUtil.getColumnIndexOrThrow(_cursor, "recarga");
          final int _cursorIndexOfGrabaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "grabaciones");
          final int _cursorIndexOfVentanaCorta = CursorUtil.getColumnIndexOrThrow(_cursor, "ventanaCorta");
          final int _cursorIndexOfVentanaLarga = CursorUtil.getColumnIndexOrThrow(_cursor, "ventanaLarga");
          final int _cursorIndexOfBorrado = CursorUtil.getColumnIndexOrThrow(_cursor, "borrado");
          final int _cursorIndexOfMaxBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBitrate");
          final int _cursorIndexOfColect = CursorUtil.getColumnIndexOrThrow(_cursor, "colect");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTituloExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloExterior");
          final int _cursorIndexOfCacheLogos = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheLogos");
          final int _cursorIndexOfTimeTcdn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTcdn");
          final int _cursorIndexOfControlVersiones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlVersiones");
          final int _cursorIndexOfQueryProfileThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "queryProfileThumb");
          final int _cursorIndexOfTwp = CursorUtil.getColumnIndexOrThrow(_cursor, "twp");
          final int _cursorIndexOfTcc = CursorUtil.getColumnIndexOrThrow(_cursor, "tcc");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
          final int _cursorIndexOfBufferMonitorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "bufferMonitorizacion");
          final int _cursorIndexOfMonitorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorizacion");
          final int _cursorIndexOfDial = CursorUtil.getColumnIndexOrThrow(_cursor, "dial");
          final int _cursorIndexOfShowBingeWatchingDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "show_binge_watching_default");
          final int _cursorIndexOfAdserverBingeWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "adserver_binge_watching");
          final int _cursorIndexOfTcdnVod = CursorUtil.getColumnIndexOrThrow(_cursor, "tcdnVod");
          final Context _result;
          // Only the first row is turned into a Context. An empty table leaves _result null, which
          // becomes the EmptyResultSetException below.
          if (_cursor.moveToFirst()) {
            _result = new Context();
            // uid is the only field read as a number, matching the bindLong used when it was
            // written.
            _result.setUid(_cursor.getInt(_cursorIndexOfUid));
            _result.setPixelTfn(_cursor.isNull(_cursorIndexOfPixelTfn) ? null : _cursor.getString(_cursorIndexOfPixelTfn));
            _result.setEstabilidadLive(_cursor.isNull(_cursorIndexOfEstabilidadLive) ? null : _cursor.getString(_cursorIndexOfEstabilidadLive));
            _result.setSessionDuration(_cursor.isNull(_cursorIndexOfSessionDuration) ? null : _cursor.getString(_cursorIndexOfSessionDuration));
            _result.setYoubora(_cursor.isNull(_cursorIndexOfYoubora) ? null : _cursor.getString(_cursorIndexOfYoubora));
            _result.setEntornoYoubora(_cursor.isNull(_cursorIndexOfEntornoYoubora) ? null : _cursor.getString(_cursorIndexOfEntornoYoubora));
            _result.setPorcentajeYoubora(_cursor.isNull(_cursorIndexOfPorcentajeYoubora) ? null : _cursor.getString(_cursorIndexOfPorcentajeYoubora));
            _result.setServidorVideos(_cursor.isNull(_cursorIndexOfServidorVideos) ? null : _cursor.getString(_cursorIndexOfServidorVideos));
            _result.setFavoritos(_cursor.isNull(_cursorIndexOfFavoritos) ? null : _cursor.getString(_cursorIndexOfFavoritos));
            _result.setBookmarking(_cursor.isNull(_cursorIndexOfBookmarking) ? null : _cursor.getString(_cursorIndexOfBookmarking));
            _result.setAura(_cursor.isNull(_cursorIndexOfAura) ? null : _cursor.getString(_cursorIndexOfAura));
            _result.setWatermark(_cursor.isNull(_cursorIndexOfWatermark) ? null : _cursor.getString(_cursorIndexOfWatermark));
            _result.setVistocompleto(_cursor.isNull(_cursorIndexOfVistocompleto) ? null : _cursor.getString(_cursorIndexOfVistocompleto));
            _result.setNotificaciones(_cursor.isNull(_cursorIndexOfNotificaciones) ? null : _cursor.getString(_cursorIndexOfNotificaciones));
            _result.setRecarga(_cursor.isNull(_cursorIndexOfRecarga) ? null : _cursor.getString(_cursorIndexOfRecarga));
            _result.setGrabaciones(_cursor.isNull(_cursorIndexOfGrabaciones) ? null : _cursor.getString(_cursorIndexOfGrabaciones));
            _result.setVentanaCorta(_cursor.isNull(_cursorIndexOfVentanaCorta) ? null : _cursor.getString(_cursorIndexOfVentanaCorta));
            _result.setVentanaLarga(_cursor.isNull(_cursorIndexOfVentanaLarga) ? null : _cursor.getString(_cursorIndexOfVentanaLarga));
            _result.setBorrado(_cursor.isNull(_cursorIndexOfBorrado) ? null : _cursor.getString(_cursorIndexOfBorrado));
            _result.setMaxBitrate(_cursor.isNull(_cursorIndexOfMaxBitrate) ? null : _cursor.getString(_cursorIndexOfMaxBitrate));
            _result.setColect(_cursor.isNull(_cursorIndexOfColect) ? null : _cursor.getString(_cursorIndexOfColect));
            _result.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
            _result.setTituloExterior(_cursor.isNull(_cursorIndexOfTituloExterior) ? null : _cursor.getString(_cursorIndexOfTituloExterior));
            _result.setCacheLogos(_cursor.isNull(_cursorIndexOfCacheLogos) ? null : _cursor.getString(_cursorIndexOfCacheLogos));
            _result.setTimeTcdn(_cursor.isNull(_cursorIndexOfTimeTcdn) ? null : _cursor.getString(_cursorIndexOfTimeTcdn));
            _result.setControlVersiones(_cursor.isNull(_cursorIndexOfControlVersiones) ? null : _cursor.getString(_cursorIndexOfControlVersiones));
            _result.setQueryProfileThumb(_cursor.isNull(_cursorIndexOfQueryProfileThumb) ? null : _cursor.getString(_cursorIndexOfQueryProfileThumb));
            _result.setTwp(_cursor.isNull(_cursorIndexOfTwp) ? null : _cursor.getString(_cursorIndexOfTwp));
            _result.setTcc(_cursor.isNull(_cursorIndexOfTcc) ? null : _cursor.getString(_cursorIndexOfTcc));
            _result.setSignature(_cursor.isNull(_cursorIndexOfSignature) ? null : _cursor.getString(_cursorIndexOfSignature));
            final String _tmp;
            // The raw partners text, or null for a NULL column, is handed to
            // partnersConverter.fromJson. The converter decides what the Context receives in each
            // case.
            _tmp = _cursor.isNull(_cursorIndexOfPartners) ? null : _cursor.getString(_cursorIndexOfPartners);
            _result.setPartners(partnersConverter.fromJson(_tmp));
            _result.setBufferMonitorizacion(_cursor.isNull(_cursorIndexOfBufferMonitorizacion) ? null : _cursor.getString(_cursorIndexOfBufferMonitorizacion));
            _result.setMonitorizacion(_cursor.isNull(_cursorIndexOfMonitorizacion) ? null : _cursor.getString(_cursorIndexOfMonitorizacion));
            _result.setDial(_cursor.isNull(_cursorIndexOfDial) ? null : _cursor.getString(_cursorIndexOfDial));
            _result.setShow_binge_watching_default(_cursor.isNull(_cursorIndexOfShowBingeWatchingDefault) ? null : _cursor.getString(_cursorIndexOfShowBingeWatchingDefault));
            _result.setAdserver_binge_watching(_cursor.isNull(_cursorIndexOfAdserverBingeWatching) ? null : _cursor.getString(_cursorIndexOfAdserverBingeWatching));
            _result.setTcdnVod(_cursor.isNull(_cursorIndexOfTcdnVod) ? null : _cursor.getString(_cursorIndexOfTcdnVod));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty context_table becomes an error for the
          // subscriber rather than a value.
          if (_result != null) {
            return _result;
          } else {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement taken when observeContext was called, using the same pattern as the
      // other observe methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same SELECT * mapping as observeContext, but runs at once on the calling thread and
   * returns null when context_table is empty instead of raising.
   */
  @Override
  public Context getContext() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CONTEXT_TABLE", 0);
    // Checked before the query runs, so a call from inside a suspending transaction fails without
    // opening a cursor.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name for the same reason as in observeContext. A missing column throws here,
      // and the finally block still closes the cursor and releases the statement.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPixelTfn = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelTfn");
      final int _cursorIndexOfEstabilidadLive = CursorUtil.getColumnIndexOrThrow(_cursor, "estabilidadLive");
      final int _cursorIndexOfSessionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDuration");
      final int _cursorIndexOfYoubora = CursorUtil.getColumnIndexOrThrow(_cursor, "youbora");
      final int _cursorIndexOfEntornoYoubora = CursorUtil.getColumnIndexOrThrow(_cursor, "entornoYoubora");
      final int _cursorIndexOfPorcentajeYoubora = CursorUtil.getColumnIndexOrThrow(_cursor, "porcentajeYoubora");
      final int _cursorIndexOfServidorVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "servidorVideos");
      final int _cursorIndexOfFavoritos = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritos");
      final int _cursorIndexOfBookmarking = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarking");
      final int _cursorIndexOfAura = CursorUtil.getColumnIndexOrThrow(_cursor, "aura");
      final int _cursorIndexOfWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
      final int _cursorIndexOfVistocompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "vistocompleto");
      final int _cursorIndexOfNotificaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "notificaciones");
      final int _cursorIndexOfRecarga = CursorUtil.getColumnIndexOrThrow(_cursor, "recarga");
      final int _cursorIndexOfGrabaciones = CursorUtil.getColumnIndexOrThrow(_cursor, "grabaciones");
      final int _cursorIndexOfVentanaCorta = CursorUtil.getColumnIndexOrThrow(_cursor, "ventanaCorta");
      final int _cursorIndexOfVentanaLarga = CursorUtil.getColumnIndexOrThrow(_cursor, "ventanaLarga");
      final int _cursorIndexOfBorrado = CursorUtil.getColumnIndexOrThrow(_cursor, "borrado");
      final int _cursorIndexOfMaxBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxBitrate");
      final int _cursorIndexOfColect = CursorUtil.getColumnIndexOrThrow(_cursor, "colect");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfTituloExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloExterior");
      final int _cursorIndexOfCacheLogos = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheLogos");
      final int _cursorIndexOfTimeTcdn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTcdn");
      final int _cursorIndexOfControlVersiones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlVersiones");
      final int _cursorIndexOfQueryProfileThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "queryProfileThumb");
      final int _cursorIndexOfTwp = CursorUtil.getColumnIndexOrThrow(_cursor, "twp");
      final int _cursorIndexOfTcc = CursorUtil.getColumnIndexOrThrow(_cursor, "tcc");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
      final int _cursorIndexOfBufferMonitorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "bufferMonitorizacion");
      final int _cursorIndexOfMonitorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorizacion");
      final int _cursorIndexOfDial = CursorUtil.getColumnIndexOrThrow(_cursor, "dial");
      final int _cursorIndexOfShowBingeWatchingDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "show_binge_watching_default");
      final int _cursorIndexOfAdserverBingeWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "adserver_binge_watching");
      final int _cursorIndexOfTcdnVod = CursorUtil.getColumnIndexOrThrow(_cursor, "tcdnVod");
      final Context _result;
      // Only the first row is read. An empty table skips every setter and returns null.
      if(_cursor.moveToFirst()) {
        _result = new Context();
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setPixelTfn(_cursor.isNull(_cursorIndexOfPixelTfn) ? null : _cursor.getString(_cursorIndexOfPixelTfn));
        _result.setEstabilidadLive(_cursor.isNull(_cursorIndexOfEstabilidadLive) ? null : _cursor.getString(_cursorIndexOfEstabilidadLive));
        _result.setSessionDuration(_cursor.isNull(_cursorIndexOfSessionDuration) ? null : _cursor.getString(_cursorIndexOfSessionDuration));
        _result.setYoubora(_cursor.isNull(_cursorIndexOfYoubora) ? null : _cursor.getString(_cursorIndexOfYoubora));
        _result.setEntornoYoubora(_cursor.isNull(_cursorIndexOfEntornoYoubora) ? null : _cursor.getString(_cursorIndexOfEntornoYoubora));
        _result.setPorcentajeYoubora(_cursor.isNull(_cursorIndexOfPorcentajeYoubora) ? null : _cursor.getString(_cursorIndexOfPorcentajeYoubora));
        _result.setServidorVideos(_cursor.isNull(_cursorIndexOfServidorVideos) ? null : _cursor.getString(_cursorIndexOfServidorVideos));
        _result.setFavoritos(_cursor.isNull(_cursorIndexOfFavoritos) ? null : _cursor.getString(_cursorIndexOfFavoritos));
        _result.setBookmarking(_cursor.isNull(_cursorIndexOfBookmarking) ? null : _cursor.getString(_cursorIndexOfBookmarking));
        _result.setAura(_cursor.isNull(_cursorIndexOfAura) ? null : _cursor.getString(_cursorIndexOfAura));
        _result.setWatermark(_cursor.isNull(_cursorIndexOfWatermark) ? null : _cursor.getString(_cursorIndexOfWatermark));
        _result.setVistocompleto(_cursor.isNull(_cursorIndexOfVistocompleto) ? null : _cursor.getString(_cursorIndexOfVistocompleto));
        _result.setNotificaciones(_cursor.isNull(_cursorIndexOfNotificaciones) ? null : _cursor.getString(_cursorIndexOfNotificaciones));
        _result.setRecarga(_cursor.isNull(_cursorIndexOfRecarga) ? null : _cursor.getString(_cursorIndexOfRecarga));
        _result.setGrabaciones(_cursor.isNull(_cursorIndexOfGrabaciones) ? null : _cursor.getString(_cursorIndexOfGrabaciones));
        _result.setVentanaCorta(_cursor.isNull(_cursorIndexOfVentanaCorta) ? null : _cursor.getString(_cursorIndexOfVentanaCorta));
        _result.setVentanaLarga(_cursor.isNull(_cursorIndexOfVentanaLarga) ? null : _cursor.getString(_cursorIndexOfVentanaLarga));
        _result.setBorrado(_cursor.isNull(_cursorIndexOfBorrado) ? null : _cursor.getString(_cursorIndexOfBorrado));
        _result.setMaxBitrate(_cursor.isNull(_cursorIndexOfMaxBitrate) ? null : _cursor.getString(_cursorIndexOfMaxBitrate));
        _result.setColect(_cursor.isNull(_cursorIndexOfColect) ? null : _cursor.getString(_cursorIndexOfColect));
        _result.setClientId(_cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId));
        _result.setTituloExterior(_cursor.isNull(_cursorIndexOfTituloExterior) ? null : _cursor.getString(_cursorIndexOfTituloExterior));
        _result.setCacheLogos(_cursor.isNull(_cursorIndexOfCacheLogos) ? null : _cursor.getString(_cursorIndexOfCacheLogos));
        _result.setTimeTcdn(_cursor.isNull(_cursorIndexOfTimeTcdn) ? null : _cursor.getString(_cursorIndexOfTimeTcdn));
        _result.setControlVersiones(_cursor.isNull(_cursorIndexOfControlVersiones) ? null : _cursor.getString(_cursorIndexOfControlVersiones));
        _result.setQueryProfileThumb(_cursor.isNull(_cursorIndexOfQueryProfileThumb) ? null : _cursor.getString(_cursorIndexOfQueryProfileThumb));
        _result.setTwp(_cursor.isNull(_cursorIndexOfTwp) ? null : _cursor.getString(_cursorIndexOfTwp));
        _result.setTcc(_cursor.isNull(_cursorIndexOfTcc) ? null : _cursor.getString(_cursorIndexOfTcc));
        _result.setSignature(_cursor.isNull(_cursorIndexOfSignature) ? null : _cursor.getString(_cursorIndexOfSignature));
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfPartners) ? null : _cursor.getString(_cursorIndexOfPartners);
        // Same partners conversion as observeContext, so both readers return the same value for
        // the same stored text.
        _result.setPartners(partnersConverter.fromJson(_tmp));
        _result.setBufferMonitorizacion(_cursor.isNull(_cursorIndexOfBufferMonitorizacion) ? null : _cursor.getString(_cursorIndexOfBufferMonitorizacion));
        _result.setMonitorizacion(_cursor.isNull(_cursorIndexOfMonitorizacion) ? null : _cursor.getString(_cursorIndexOfMonitorizacion));
        _result.setDial(_cursor.isNull(_cursorIndexOfDial) ? null : _cursor.getString(_cursorIndexOfDial));
        _result.setShow_binge_watching_default(_cursor.isNull(_cursorIndexOfShowBingeWatchingDefault) ? null : _cursor.getString(_cursorIndexOfShowBingeWatchingDefault));
        _result.setAdserver_binge_watching(_cursor.isNull(_cursorIndexOfAdserverBingeWatching) ? null : _cursor.getString(_cursorIndexOfAdserverBingeWatching));
        _result.setTcdnVod(_cursor.isNull(_cursorIndexOfTcdnVod) ? null : _cursor.getString(_cursorIndexOfTcdnVod));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the statement is returned even when a column lookup or the
      // converter throws.
      _statement.release();
    }
  }

  /**
   * Matches id with LIKE, unlike the exact id = ref_host join in the endpoint queries. An idP
   * containing % or _ can match other hosts, only the first match is returned, and a null idP
   * matches nothing and gives null.
   */
  @Override
  public Host findHost(final String idP) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM host_table WHERE id LIKE ?", 1);
    int _argIndex = 1;
    if (idP == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idP);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Host columns are found by name because the query uses SELECT *. A missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final Host _result;
      // No match leaves _result null, so callers must handle a null Host.
      if(_cursor.moveToFirst()) {
        _result = new Host();
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _result.setAddress(_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor first, then statement, in finally, the same order as every other synchronous read
      // in this class.
      _statement.release();
    }
  }
}
