/*
 * Stores and reads three kinds of rows in a Room database: module records in module_table,
 * carousel records in Carrusel_table and collection totals in collection_table. The constructor
 * builds one insertion adapter per entity and one reusable delete statement per bulk delete. Each
 * write method pairs one of these with a transaction that begins, marks success and ends in a
 * finally block. Lists, links and headings become JSON text through the converter fields on write
 * and are parsed back on read, while booleans travel as 1/0 integers and dates as longs. Reads
 * either return a list directly, wrap a query in an RxJava Single, or hand a callable to the
 * invalidation tracker so LiveData observers get a fresh result whenever the watched table
 * changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.collectionModel.CollectionModel;
import com.callarix.android.models.database.entities.promoModel.CarruselModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;

import converters.ChannelModelListConverter;
import converters.ContenidoListConverter;
import converters.DateLongConverter;
import converters.EnlaceConverter;
import converters.HeadingConverter;
import converters.PromocionListConverter;
import converters.TabModelConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CarouselDao over the RoomDatabase given to the constructor; every adapter, statement
 * and converter field is created once there and reused by all later calls on the same instance.
 */
@SuppressWarnings("unchecked")
public final class ContentDaoImpl implements CarouselDao {
  /**
   * Converter instances are kept per DAO and shared by the write and read paths, so text written
   * by a converter's toJson in bind is later parsed by fromJson on that same instance.
   */
  private final ContenidoListConverter contenidosConverter = new ContenidoListConverter();

  private final ChannelModelListConverter channelsConverter = new ChannelModelListConverter();

  /**
   * Serves both the promos column of module_table and the promocion column of Carrusel_table, so
   * both columns hold the same JSON shape for a list of promotions.
   */
  private final PromocionListConverter promosConverter = new PromocionListConverter();

  private final TabModelConverter tabDataConverter = new TabModelConverter();

  private final EnlaceConverter linkConverter = new EnlaceConverter();

  private final HeadingConverter headingConverter = new HeadingConverter();

  /**
   * Database handle used for transactions, cursor queries and the invalidation tracker that drives
   * the LiveData methods.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE for module rows and its binder; insertModule is its only caller in
   * this class.
   */
  private final EntityInsertionAdapter<ModuleModel> __insertionAdapterOfModuleModel;

  /**
   * Writes carousel rows; insertCarousels passes it a whole list so every element goes in under
   * one transaction.
   */
  private final EntityInsertionAdapter<CarruselModel> __insertionAdapterOfCarruselModel;

  /**
   * Writes collection rows; used by insertCollection.
   */
  private final EntityInsertionAdapter<CollectionModel> __insertionAdapterOfCollectionModel;

  /**
   * Empties Carrusel_table; run by clearModules.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCarrusel;

  /**
   * Deletes module rows whose primaryKey matches a LIKE pattern; run by deleteModule.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteModule;

  /**
   * Deletes module rows whose category matches a LIKE pattern; run by deleteCarousel.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCarousel;

  /**
   * Empties module_table; run by clearCarousels.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes module rows filtered by category that carry promos; run by deleteExpired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  /**
   * Empties collection_table; run by clearAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCollections;

  /**
   * Wires every adapter and shared statement to the same database, so their writes run inside the
   * transactions that the public methods open on that database.
   */
  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleModel = new EntityInsertionAdapter<ModuleModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a key of module_table replace the old
        // row whole instead of failing. The 21 placeholders are filled by position in bind, so the
        // column order here and the index numbers there must change together.
        return "INSERT OR REPLACE INTO `module_table` (`primaryKey`,`category`,`lastRefresh`,`indexModule`,`contenidos`,`channels`,`promos`,`tabData`,`hasBookmark`,`hasDerechos`,`hasPlayer`,`hasTitle`,`isOutSideTitle`,`name`,`type`,`profile`,`link`,`profileIDSelected`,`totalCount`,`heading`,`carruselPromoType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleModel value) {
        // Each nullable value gets an explicit bindNull branch because the typed binders such as
        // bindString take no null argument.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        final Long _tmp;
        // Dates are stored as the Long that DateLongConverter returns; a null result leaves column
        // 3 NULL rather than storing a number.
        _tmp = DateLongConverter.toLong(value.getLastRefresh());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getIndexModule() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIndexModule());
        }
        final String _tmp_1;
        // List fields are stored as JSON text; when a converter returns null the column is written
        // as NULL, and the read paths hand that null back to the matching fromJson.
        _tmp_1 = contenidosConverter.toJson(value.getContenidos());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = channelsConverter.toJson(value.getChannels());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = promosConverter.toJson(value.getPromos());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = tabDataConverter.toJson(value.getTabData());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final Integer _tmp_5;
        // Nullable booleans keep three states: true is stored as 1, false as 0 and null as NULL,
        // so the read side can restore null instead of collapsing it to false.
        if (value.getHasBookmark() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasBookmark() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getHasDerechos() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getHasDerechos() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getHasPlayer() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getHasPlayer() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getHasTitle() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getHasTitle() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_8);
        }
        final Integer _tmp_9;
        // The getter here is isOutSideTitle while the read path uses setOutSideTitle; both refer
        // to the isOutSideTitle column bound at position 13.
        if (value.isOutSideTitle() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isOutSideTitle() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_9);
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProfile());
        }
        final String _tmp_10;
        // The link object is stored as JSON through linkConverter, the same instance that parses
        // it back in getModules and getModule.
        _tmp_10 = linkConverter.toJson(value.getLink());
        if (_tmp_10 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_10);
        }
        if (value.getProfileIDSelected() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProfileIDSelected());
        }
        // totalCount is an Integer widened to long for binding; a null count becomes NULL in
        // column 19.
        if (value.getTotalCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTotalCount());
        }
        final String _tmp_11;
        // The heading is stored as JSON text through headingConverter and parsed back by the same
        // instance on read.
        _tmp_11 = headingConverter.toJson(value.getHeading());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        if (value.getCarruselPromoType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCarruselPromoType());
        }
      }
    };
    this.__insertionAdapterOfCarruselModel = new EntityInsertionAdapter<CarruselModel>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders bound by position in bind below; a row that conflicts on a key of
        // Carrusel_table is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `Carrusel_table` (`id`,`tipo`,`nombre`,`promocion`,`indexModule`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarruselModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTipo());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombre());
        }
        final String _tmp;
        // The promotion list goes through the same converter as module promos, so both tables
        // share one JSON format.
        _tmp = promosConverter.toJson(value.getPromocion());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // indexModule is bound straight as a long with no NULL branch, matching the read paths
        // that take it with getInt into a primitive int.
        stmt.bindLong(5, value.getIndexModule());
      }
    };
    this.__insertionAdapterOfCollectionModel = new EntityInsertionAdapter<CollectionModel>(__db) {
      @Override
      public String createQuery() {
        // Both columns are bound as longs; a null uid or totalCount is written as NULL, and a
        // conflicting row is replaced.
        return "INSERT OR REPLACE INTO `collection_table` (`uid`,`totalCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionModel value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getTotalCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTotalCount());
        }
      }
    };
    this.__preparedStmtOfDeleteCarrusel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No parameters: every row of Carrusel_table is removed each time the statement runs.
        final String _query = "DELETE FROM Carrusel_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE rather than = means % and _ inside the bound key act as wildcards and ASCII letters
        // compare case-insensitively, so one call may remove more than one row.
        final String _query = "DELETE FROM module_table WHERE primaryKey LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCarousel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same LIKE matching as above, applied to category, so every module in a matching category
        // is removed.
        final String _query = "DELETE FROM module_table WHERE category LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM module_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that also have a non-null promos column are targeted; module rows whose promos
        // is NULL stay in place.
        final String _query = "DELETE FROM module_table WHERE category LIKE ? AND promos IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCollections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collection_table";
        return _query;
      }
    };
  }

  /**
   * Reports no dependency classes for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  /**
   * Nothing runs until the Completable is subscribed; the insert then happens on the subscribing
   * thread in its own transaction and completes with no value, or signals the exception thrown by
   * the write.
   */
  @Override
  public Completable insertModule(final ModuleModel module) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached; an exception from
        // insert skips that line, so endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfModuleModel.insert(module);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Empties module_table through the DeleteAll statement, deferred until subscription like
   * insertModule.
   */
  @Override
  public Completable clearCarousels() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so the shared compiled statement goes back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes module rows whose category matches the pattern. A null category binds NULL, and
   * because LIKE against NULL is never true, that call removes no rows.
   */
  @Override
  public Completable deleteCarousel(final String category) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCarousel.acquire();
        // Binding happens before beginTransaction, so the transaction covers only the delete
        // itself.
        if (category == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, category);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCarousel.release(_stmt);
        }
      }
    });
  }

  /**
   * Runs on the caller's thread. assertNotSuspendingTransaction checks that the thread is not
   * inside a suspending transaction before this blocking write begins its own.
   */
  @Override
  public void insertCollection(final CollectionModel collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionModel.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every element of the list is written in one transaction, so if any insert throws the earlier
   * rows of the same list are rolled back too; an empty list commits an empty transaction.
   */
  @Override
  public void insertCarousels(final List<CarruselModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarruselModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties Carrusel_table through the DeleteCarrusel statement; module_table is left untouched by
   * this method.
   */
  @Override
  public void clearModules() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCarrusel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCarrusel.release(_stmt);
    }
  }

  /**
   * Empties only collection_table, so after this getCarouselCount emits null until a new
   * collection row is inserted.
   */
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCollections.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCollections.release(_stmt);
    }
  }

  /**
   * Deletes module rows whose primaryKey matches the LIKE pattern; a key holding % or _ can match
   * several rows, and a null key matches none.
   */
  @Override
  public void deleteModule(final String primaryKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModule.acquire();
    if (primaryKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, primaryKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModule.release(_stmt);
    }
  }

  /**
   * Executes the shared DeleteExpired statement in its own transaction and releases the statement
   * afterwards whatever the outcome.
   */
  @Override
  public void deleteExpired() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  /**
   * The query is bound once here and reused on every recompute. The LiveData re-runs call whenever
   * module_table is invalidated and delivers a fresh list sorted by indexModule.
   */
  @Override
  public LiveData<List<ModuleModel>> getModules(final String category) {
    final String _sql = "SELECT * FROM module_table WHERE category LIKE ? ORDER BY indexModule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    // The false flag runs the query outside a transaction; the table array names what the tracker
    // watches, so writes to other tables do not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"module_table"}, false, new Callable<List<ModuleModel>>() {
      @Override
      public List<ModuleModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and getColumnIndexOrThrow fails at
          // once if a column is missing instead of reading the wrong position.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfIndexModule = CursorUtil.getColumnIndexOrThrow(_cursor, "indexModule");
          final int _cursorIndexOfContenidos = CursorUtil.getColumnIndexOrThrow(_cursor, "contenidos");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          final int _cursorIndexOfPromos = CursorUtil.getColumnIndexOrThrow(_cursor, "promos");
          final int _cursorIndexOfTabData = CursorUtil.getColumnIndexOrThrow(_cursor, "tabData");
          final int _cursorIndexOfHasBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBookmark");
          final int _cursorIndexOfHasDerechos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDerechos");
          final int _cursorIndexOfHasPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPlayer");
          final int _cursorIndexOfHasTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTitle");
          final int _cursorIndexOfIsOutSideTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutSideTitle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfProfileIDSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIDSelected");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfCarruselPromoType = CursorUtil.getColumnIndexOrThrow(_cursor, "carruselPromoType");
          // Capacity comes from the row count so the list never grows while filling; a category
          // with no rows yields an empty list, not null.
          final List<ModuleModel> _result = new ArrayList<ModuleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ModuleModel _item;
            _item = new ModuleModel();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _item.setPrimaryKey(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmp_1);
            final Date _tmp_2;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            // A NULL lastRefresh reaches the converter as a null Long, and DateLongConverter
            // decides which Date, if any, that becomes.
            _tmp_2 = DateLongConverter.toDate(_tmp_3);
            _item.setLastRefresh(_tmp_2);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIndexModule)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIndexModule);
            }
            _item.setIndexModule(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfContenidos)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfContenidos);
            }
            // JSON columns are parsed with the same converter instances used in bind, so the text
            // format must stay in step on both sides.
            _item.setContenidos(contenidosConverter.fromJson(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfChannels)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfChannels);
            }
            _item.setChannels(channelsConverter.fromJson(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPromos)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPromos);
            }
            _item.setPromos(promosConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTabData)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTabData);
            }
            _item.setTabData(tabDataConverter.fromJson(_tmp_8));
            final Boolean _tmp_9;
            final Integer _tmp_10;
            // Any nonzero integer reads back as true: a stored 1 gives true, 0 gives false and
            // NULL gives null, mirroring the three-state binding in the insert adapter.
            if (_cursor.isNull(_cursorIndexOfHasBookmark)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasBookmark);
            }
            if (_tmp_10 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_10 != 0;
            }
            _item.setHasBookmark(_tmp_9);
            final Boolean _tmp_11;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasDerechos)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasDerechos);
            }
            if (_tmp_12 == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _tmp_12 != 0;
            }
            _item.setHasDerechos(_tmp_11);
            final Boolean _tmp_13;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHasPlayer)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasPlayer);
            }
            if (_tmp_14 == null) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _tmp_14 != 0;
            }
            _item.setHasPlayer(_tmp_13);
            final Boolean _tmp_15;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasTitle)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasTitle);
            }
            if (_tmp_16 == null) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _tmp_16 != 0;
            }
            _item.setHasTitle(_tmp_15);
            final Boolean _tmp_17;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIsOutSideTitle)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsOutSideTitle);
            }
            if (_tmp_18 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_18 != 0;
            }
            _item.setOutSideTitle(_tmp_17);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfProfile);
            }
            _item.setProfile(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfLink);
            }
            _item.setLink(linkConverter.fromJson(_tmp_22));
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfProfileIDSelected)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfProfileIDSelected);
            }
            _item.setProfileIDSelected(_tmp_23);
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfTotalCount);
            }
            _item.setTotalCount(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfHeading);
            }
            _item.setHeading(headingConverter.fromJson(_tmp_25));
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCarruselPromoType)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfCarruselPromoType);
            }
            _item.setCarruselPromoType(_tmp_26);
            // Rows are appended in cursor order, which the ORDER BY indexModule clause fixes, so
            // list position follows indexModule.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws partway through a
          // row.
          _cursor.close();
        }
      }

      // The bound RoomSQLiteQuery returns to its pool only when this callable is garbage
      // collected, because the LiveData may run the same query again for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every carousel row in whatever order SQLite returns them. SQLite table names
   * are case-insensitive, so carrusel_table here is the Carrusel_table written by insertCarousels.
   */
  @Override
  public List<CarruselModel> getCarousels() {
    final String _sql = "SELECT * FROM carrusel_table";
    // There are no arguments to bind, so the pooled query is acquired with zero slots and released
    // in finally once the list is built or the read fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfPromocion = CursorUtil.getColumnIndexOrThrow(_cursor, "promocion");
      final int _cursorIndexOfIndexModule = CursorUtil.getColumnIndexOrThrow(_cursor, "indexModule");
      final List<CarruselModel> _result = new ArrayList<CarruselModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarruselModel _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTipo);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNombre)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNombre);
        }
        final List<Promocion> _tmp_3;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPromocion)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPromocion);
        }
        _tmp_3 = promosConverter.fromJson(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIndexModule);
        // CarruselModel takes all five values through its constructor, so each column is first
        // read into a local, unlike ModuleModel which is filled through setters.
        _item = new CarruselModel(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * RxRoom.createSingle runs the callable on each subscription. With several matching rows only
   * the first is used, and no match fails the Single with EmptyResultSetException because a Single
   * cannot emit null.
   */
  @Override
  public Single<ModuleModel> getModule(final String primaryKey) {
    final String _sql = "SELECT * FROM module_table WHERE primaryKey LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (primaryKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, primaryKey);
    }
    return RxRoom.createSingle(new Callable<ModuleModel>() {
      @Override
      public ModuleModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfIndexModule = CursorUtil.getColumnIndexOrThrow(_cursor, "indexModule");
          final int _cursorIndexOfContenidos = CursorUtil.getColumnIndexOrThrow(_cursor, "contenidos");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          final int _cursorIndexOfPromos = CursorUtil.getColumnIndexOrThrow(_cursor, "promos");
          final int _cursorIndexOfTabData = CursorUtil.getColumnIndexOrThrow(_cursor, "tabData");
          final int _cursorIndexOfHasBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBookmark");
          final int _cursorIndexOfHasDerechos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDerechos");
          final int _cursorIndexOfHasPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPlayer");
          final int _cursorIndexOfHasTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTitle");
          final int _cursorIndexOfIsOutSideTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutSideTitle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfProfileIDSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIDSelected");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfCarruselPromoType = CursorUtil.getColumnIndexOrThrow(_cursor, "carruselPromoType");
          final ModuleModel _result;
          // moveToFirst returns false on an empty cursor, leaving _result null so the check below
          // raises the error.
          if(_cursor.moveToFirst()) {
            _result = new ModuleModel();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _result.setPrimaryKey(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmp_1);
            final Date _tmp_2;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            _tmp_2 = DateLongConverter.toDate(_tmp_3);
            _result.setLastRefresh(_tmp_2);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIndexModule)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIndexModule);
            }
            _result.setIndexModule(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfContenidos)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfContenidos);
            }
            _result.setContenidos(contenidosConverter.fromJson(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfChannels)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfChannels);
            }
            _result.setChannels(channelsConverter.fromJson(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPromos)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPromos);
            }
            _result.setPromos(promosConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfTabData)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfTabData);
            }
            _result.setTabData(tabDataConverter.fromJson(_tmp_8));
            final Boolean _tmp_9;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasBookmark)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasBookmark);
            }
            if (_tmp_10 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_10 != 0;
            }
            _result.setHasBookmark(_tmp_9);
            final Boolean _tmp_11;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasDerechos)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasDerechos);
            }
            if (_tmp_12 == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _tmp_12 != 0;
            }
            _result.setHasDerechos(_tmp_11);
            final Boolean _tmp_13;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHasPlayer)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasPlayer);
            }
            if (_tmp_14 == null) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _tmp_14 != 0;
            }
            _result.setHasPlayer(_tmp_13);
            final Boolean _tmp_15;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasTitle)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasTitle);
            }
            if (_tmp_16 == null) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _tmp_16 != 0;
            }
            _result.setHasTitle(_tmp_15);
            final Boolean _tmp_17;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIsOutSideTitle)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsOutSideTitle);
            }
            if (_tmp_18 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_18 != 0;
            }
            _result.setOutSideTitle(_tmp_17);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfProfile);
            }
            _result.setProfile(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfLink);
            }
            _result.setLink(linkConverter.fromJson(_tmp_22));
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfProfileIDSelected)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfProfileIDSelected);
            }
            _result.setProfileIDSelected(_tmp_23);
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfTotalCount);
            }
            _result.setTotalCount(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfHeading);
            }
            _result.setHeading(headingConverter.fromJson(_tmp_25));
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCarruselPromoType)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfCarruselPromoType);
            }
            _result.setCarruselPromoType(_tmp_26);
          } else {
            _result = null;
          }
          if (_result == null) {
            // The message carries the SQL text so a failed lookup can be traced back to this
            // query.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at garbage collection so a resubscribed Single can run the same bound query
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches collection_table and emits totalCount from the first row. An empty table or a NULL
   * value emits null, so observers must handle a missing count.
   */
  @Override
  public LiveData<Integer> getCarouselCount() {
    final String _sql = "SELECT totalCount FROM collection_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"collection_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only selected column, so it is read by position with no name lookup.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  /**
   * Emits the first carousel row whose id matches the LIKE pattern, taken in indexModule order, or
   * null when nothing matches; a null id binds NULL and matches nothing.
   */
  @Override
  public LiveData<CarruselModel> getCarousel(final String id) {
    final String _sql = "SELECT * FROM carrusel_table WHERE id LIKE ? ORDER BY indexModule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Observes carrusel_table, so a change to that table runs the query again and emits the new
    // first match.
    return __db.getInvalidationTracker().createLiveData(new String[]{"carrusel_table"}, false, new Callable<CarruselModel>() {
      @Override
      public CarruselModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfPromocion = CursorUtil.getColumnIndexOrThrow(_cursor, "promocion");
          final int _cursorIndexOfIndexModule = CursorUtil.getColumnIndexOrThrow(_cursor, "indexModule");
          final CarruselModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTipo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTipo);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfNombre);
            }
            final List<Promocion> _tmp_3;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPromocion)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPromocion);
            }
            _tmp_3 = promosConverter.fromJson(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIndexModule);
            // Only the row under moveToFirst is built; any further matches are ignored.
            _result = new CarruselModel(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_5);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other LiveData reads, the bound query is held until the callable is collected
        // so later recomputes reuse it.
        _statement.release();
      }
    });
  }
}
