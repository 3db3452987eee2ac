/*
 * Stores and reads module, carousel and collection records in a Room database: module rows in
 * module_table, carousels in Carrusel_table and collection totals in collection_table. The
 * constructor builds three insert adapters that turn each entity into the bound parameters of an
 * INSERT OR REPLACE, and the converter fields turn nested objects into JSON text and back again.
 * Each public method hands a private worker to Room, and the worker takes a SQLiteConnection,
 * prepares one statement, binds, steps and closes it in a finally block. Writes run in a
 * transaction, either blocking the caller or as a Completable that runs when subscribed. Reads
 * come back as LiveData that re-runs when its table changes, as a blocking list, or as an s_2
 * built by RxRoom.b.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.database.converters.ChannelModelListConverter;
import app.database.converters.ContenidoListConverter;
import app.database.converters.DateMillisConverter;
import app.database.converters.EnlaceConverter;
import app.database.converters.HeadingConverter;
import app.database.converters.PromocionListConverter;
import app.database.converters.TabDataConverter;

import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.collectionModel.CollectionModel;
import com.callarix.android.models.database.entities.promoModel.CarruselModel;

import io.reactivex.Completable;
import io.reactivex.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * All state is the database plus the adapters and converter fields, shared by every method. Both
 * the insert adapters and the row readers use the same converter objects, so JSON written by this
 * DAO is read back by the converter that wrote it.
 */
public final class ModuleDao implements CarouselDao {
   /**
    * Room database that supplies connections, transactions and the invalidation tracker to every
    * public method.
    */
   private final RoomDatabase database;
   /**
    * Built once in the constructor and reused for each module insert, so its SQL text is created
    * once rather than per call.
    */
   private final EntityInsertAdapter<ModuleModel> moduleInsertionAdapter;
   private final EntityInsertAdapter<CarruselModel> carruselInsertionAdapter;
   private final EntityInsertAdapter<CollectionModel> collectionInsertionAdapter;
   /**
    * Each converter works in both directions: toJson while binding in the adapters, and fromJson
    * while rebuilding rows in the query methods.
    */
   private final ContenidoListConverter contenidosConverter = new ContenidoListConverter();
   private final ChannelModelListConverter channelsConverter = new ChannelModelListConverter();
   private final PromocionListConverter promosConverter = new PromocionListConverter();
   private final TabDataConverter tabDataConverter = new TabDataConverter();
   private final EnlaceConverter linkConverter = new EnlaceConverter();
   private final HeadingConverter headingConverter = new HeadingConverter();

   /**
    * Returns the same empty immutable list on every call.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Field initialisers run before this body, so the converters already exist when the anonymous
    * adapters reach them through ModuleDao.this during a later insert.
    */
   public ModuleDao(final RoomDatabase database) {
      this.database = database;
      this.moduleInsertionAdapter = new EntityInsertAdapter<ModuleModel>() {
         @Override
         protected String createQuery() {
            // With INSERT OR REPLACE, a row that clashes with an existing one on a unique
            // constraint replaces it rather than failing, so inserting the same module again
            // overwrites it. The 21 placeholders match by position with the bind calls below.
            return "INSERT OR REPLACE INTO `module_table` (`primaryKey`,`category`,`lastRefresh`,`indexModule`,`contenidos`,`channels`,`promos`,`tabData`,`hasBookmark`,`hasDerechos`,`hasPlayer`,`hasTitle`,`isOutSideTitle`,`name`,`type`,`profile`,`link`,`profileIDSelected`,`totalCount`,`heading`,`carruselPromoType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds fields by 1-based position in the same order as the column list in createQuery,
         // so moving a column there without moving its bind call would store values under the
         // wrong column. Every nullable field binds SQL NULL, never a default value.
         @Override
         protected void bind(
            final SQLiteStatement statement,
            final ModuleModel entity
         ) {
            if (entity.getPrimaryKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getPrimaryKey());
            }

            if (entity.getCategory() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getCategory());
            }

            // The date goes through the static DateMillisConverter, and a null millis result is
            // stored as NULL, not as 0.
            final Long lastRefreshMillis = DateMillisConverter.toMillis(entity.getLastRefresh());
            if (lastRefreshMillis == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, lastRefreshMillis.longValue());
            }

            if (entity.getIndexModule() == null) {
               statement.bindNull(4);
            } else {
               // The Integer is widened to long because SQLite binds integers as 64-bit values;
               // for example, indexModule 3 is stored as 3.
               statement.bindLong(4, (long)entity.getIndexModule().intValue());
            }

            // Lists are stored as JSON text from the converter. When toJson returns null the
            // column gets NULL, and the readers pass that null back into fromJson.
            final String contenidosJson = ModuleDao.this.contenidosConverter.toJson(entity.getContenidos());
            if (contenidosJson == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, contenidosJson);
            }

            final String channelsJson = ModuleDao.this.channelsConverter.toJson(entity.getChannels());
            if (channelsJson == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, channelsJson);
            }

            final String promosJson = ModuleDao.this.promosConverter.toJson(entity.getPromos());
            if (promosJson == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, promosJson);
            }

            final String tabDataJson = ModuleDao.this.tabDataConverter.toJson(entity.getTabData());
            if (tabDataJson == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, tabDataJson);
            }

            // Booleans are stored as 0/1, null stays null
            Integer flag;
            // flag is reused for all five Boolean columns and is reassigned before each use, so no
            // value carries over from one column to the next. For example, hasBookmark TRUE binds
            // 1 at position 9, FALSE binds 0, and null binds NULL.
            if (entity.getHasBookmark() == null) {
               flag = null;
            } else {
               flag = entity.getHasBookmark().booleanValue() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, (long)flag.intValue());
            }

            if (entity.getHasDerechos() == null) {
               flag = null;
            } else {
               flag = entity.getHasDerechos().booleanValue() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)flag.intValue());
            }

            if (entity.getHasPlayer() == null) {
               flag = null;
            } else {
               flag = entity.getHasPlayer().booleanValue() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)flag.intValue());
            }

            if (entity.getHasTitle() == null) {
               flag = null;
            } else {
               flag = entity.getHasTitle().booleanValue() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)flag.intValue());
            }

            // Position 13 holds the isOutSideTitle column, which the readers restore through
            // setOutSideTitle.
            if (entity.isOutSideTitle() == null) {
               flag = null;
            } else {
               flag = entity.isOutSideTitle().booleanValue() ? 1 : 0;
            }

            if (flag == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)flag.intValue());
            }

            if (entity.getName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, entity.getName());
            }

            if (entity.getType() == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, entity.getType());
            }

            if (entity.getProfile() == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, entity.getProfile());
            }

            // The link object becomes JSON text at position 17 and is read back with
            // linkConverter.fromJson.
            final String linkJson = ModuleDao.this.linkConverter.toJson(entity.getLink());
            if (linkJson == null) {
               statement.bindNull(17);
            } else {
               statement.bindText(17, linkJson);
            }

            if (entity.getProfileIDSelected() == null) {
               statement.bindNull(18);
            } else {
               statement.bindText(18, entity.getProfileIDSelected());
            }

            // This totalCount belongs to the module row and is a separate column from the
            // totalCount in collection_table.
            if (entity.getTotalCount() == null) {
               statement.bindNull(19);
            } else {
               statement.bindLong(19, (long)entity.getTotalCount().intValue());
            }

            // The heading is stored as JSON at position 20, and the carousel promo type follows as
            // plain text at 21, the last placeholder.
            final String headingJson = ModuleDao.this.headingConverter.toJson(entity.getHeading());
            if (headingJson == null) {
               statement.bindNull(20);
            } else {
               statement.bindText(20, headingJson);
            }

            if (entity.getCarruselPromoType() == null) {
               statement.bindNull(21);
            } else {
               statement.bindText(21, entity.getCarruselPromoType());
            }
         }
      };
      // Carousel rows use the same replace-on-conflict insert. Their promocion list is written
      // with promosConverter, the same converter the module promos column uses.
      this.carruselInsertionAdapter = new EntityInsertAdapter<CarruselModel>() {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `Carrusel_table` (`id`,`tipo`,`nombre`,`promocion`,`indexModule`) VALUES (?,?,?,?,?)";
         }

         @Override
         protected void bind(
            final SQLiteStatement statement,
            final CarruselModel entity
         ) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getId());
            }

            if (entity.getTipo() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getTipo());
            }

            if (entity.getNombre() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getNombre());
            }

            final String promocionJson = ModuleDao.this.promosConverter.toJson(entity.getPromocion());
            if (promocionJson == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, promocionJson);
            }

            // getIndexModule returns a primitive int here, so there is no null branch and a number
            // is always written.
            statement.bindLong(5, (long)entity.getIndexModule());
         }
      };
      // Stores a collection's uid and totalCount. queryTotalCount later reads that totalCount back
      // for getTotalCount observers.
      this.collectionInsertionAdapter = new EntityInsertAdapter<CollectionModel>() {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `collection_table` (`uid`,`totalCount`) VALUES (?,?)";
         }

         @Override
         protected void bind(
            final SQLiteStatement statement,
            final CollectionModel entity
         ) {
            if (entity.getUid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, (long)entity.getUid().intValue());
            }

            if (entity.getTotalCount() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, (long)entity.getTotalCount().intValue());
            }
         }
      };
   }

   /**
    * Runs inside the write transaction that insertModule asks Room for. The Unit.INSTANCE it
    * returns only marks completion.
    */
   private Unit insertModuleTx(ModuleModel module, SQLiteConnection _connection) {
      this.moduleInsertionAdapter.insert(_connection, module);
      return Unit.INSTANCE;
   }

   /**
    * Writes the whole list in one adapter call on the transaction connection of insertCarruseles.
    * An exception from any row propagates out of that transaction block.
    */
   private Object insertCarruselesTx(List<CarruselModel> carruseles, SQLiteConnection _connection) {
      this.carruselInsertionAdapter.insert(_connection, carruseles);
      return null;
   }

   /**
    * Inserts or replaces a single collection row inside the transaction opened by
    * insertCollection.
    */
   private Object insertCollectionTx(CollectionModel collection, SQLiteConnection _connection) {
      this.collectionInsertionAdapter.insert(_connection, collection);
      return null;
   }

   /**
    * One step() runs the DELETE that empties module_table, and the finally block closes the
    * statement even if step() throws.
    */
   private static Object clearModulesTx(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM module_table");

      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   /**
    * Runs the same DELETE as clearModulesTx but returns Unit.INSTANCE for clearModulesRx. The
    * return inside try still runs the finally block, so the statement is closed before the value
    * is handed back.
    */
   private static Unit clearModulesRxTx(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM module_table");

      try {
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Matches primaryKey with SQLite LIKE, so '%' and '_' in key act as wildcards and ASCII letters
    * match regardless of case. For example, key 'a_1' also removes 'A21'. A null key binds NULL,
    * and NULL LIKE never evaluates true, so nothing is deleted.
    */
   private static Object deleteModuleByKeyTx(String key, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM module_table WHERE primaryKey LIKE ?");

      try {
         if (key == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, key);
         }

         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   /**
    * Uses the same LIKE matching on category; for example, 'home%' removes every module whose
    * category starts with 'home' in any ASCII case. Returns Unit.INSTANCE for the Completable in
    * deleteModulesByCategory.
    */
   private static Unit deleteModulesByCategoryTx(String category, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM module_table WHERE category LIKE ?");

      try {
         if (category == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, category);
         }

         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Removes every carousel row in one step. Observers of getCarruselById are notified because
    * carrusel_table changes.
    */
   private static Object clearCarruselesTx(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM Carrusel_table");

      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   /**
    * Removes every collection row, after which queryTotalCount returns null until a new collection
    * is inserted.
    */
   private static Object clearCollectionsTx(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM collection_table");

      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }

      return null;
   }

   /**
    * Reads every module whose category matches the LIKE pattern, sorted ascending by indexModule,
    * and SQLite places rows with NULL indexModule first. Returns an empty list, never null, when
    * nothing matches. getModulesByCategory re-runs it on each change to module_table.
    */
   private List<ModuleModel> queryModulesByCategory(String category, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM module_table WHERE category LIKE ? ORDER BY indexModule");

      List<ModuleModel> _result;
      try {
         if (category == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, category);
         }

         // Column positions are looked up by name once, before the row loop, so the column order
         // of SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw before
         // any row is read.
         int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryKey");
         int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
         int _columnIndexOfLastRefresh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRefresh");
         int _columnIndexOfIndexModule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexModule");
         int _columnIndexOfContenidos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contenidos");
         int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
         int _columnIndexOfPromos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promos");
         int _columnIndexOfTabData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tabData");
         int _columnIndexOfHasBookmark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasBookmark");
         int _columnIndexOfHasDerechos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasDerechos");
         int _columnIndexOfHasPlayer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasPlayer");
         int _columnIndexOfHasTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasTitle");
         int _columnIndexOfIsOutSideTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOutSideTitle");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         int _columnIndexOfProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile");
         int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
         int _columnIndexOfProfileIDSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileIDSelected");
         int _columnIndexOfTotalCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCount");
         int _columnIndexOfHeading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heading");
         int _columnIndexOfCarruselPromoType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carruselPromoType");
         _result = new ArrayList<>();

         // Each step() moves to the next row, and the loop ends when step() returns false after
         // the last one.
         while(_stmt.step()) {
            ModuleModel _item = new ModuleModel();
            // _tmpText is reused for every text column and reassigned before each setter, so a
            // NULL column yields null rather than the previous column's text.
            String _tmpText;
            if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfPrimaryKey);
            }

            _item.setPrimaryKey(_tmpText);
            if (_stmt.isNull(_columnIndexOfCategory)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfCategory);
            }

            _item.setCategory(_tmpText);
            Long _tmpLastRefresh;
            if (_stmt.isNull(_columnIndexOfLastRefresh)) {
               _tmpLastRefresh = null;
            } else {
               _tmpLastRefresh = _stmt.getLong(_columnIndexOfLastRefresh);
            }

            // Stored millis go back through DateMillisConverter.toDate, and a NULL column passes
            // null in.
            _item.setLastRefresh(DateMillisConverter.toDate(_tmpLastRefresh));
            Integer _tmpInt;
            if (_stmt.isNull(_columnIndexOfIndexModule)) {
               _tmpInt = null;
            } else {
               // The 64-bit value is narrowed to int, so a value outside int range wraps; for
               // example, 4294967297 becomes 1.
               _tmpInt = (int)_stmt.getLong(_columnIndexOfIndexModule);
            }

            _item.setIndexModule(_tmpInt);
            if (_stmt.isNull(_columnIndexOfContenidos)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfContenidos);
            }

            // The JSON text, or null, is turned back into objects by the same converter instance
            // that wrote it.
            _item.setContenidos(this.contenidosConverter.fromJson(_tmpText));
            if (_stmt.isNull(_columnIndexOfChannels)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfChannels);
            }

            _item.setChannels(this.channelsConverter.fromJson(_tmpText));
            if (_stmt.isNull(_columnIndexOfPromos)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfPromos);
            }

            _item.setPromos(this.promosConverter.fromJson(_tmpText));
            if (_stmt.isNull(_columnIndexOfTabData)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfTabData);
            }

            _item.setTabData(this.tabDataConverter.fromJson(_tmpText));
            if (_stmt.isNull(_columnIndexOfHasBookmark)) {
               _tmpInt = null;
            } else {
               _tmpInt = (int)_stmt.getLong(_columnIndexOfHasBookmark);
            }

            // A stored integer maps back to Boolean as non-zero means true: 1 gives TRUE, 0 gives
            // FALSE, any other non-zero such as 2 also gives TRUE, and NULL stays null.
            Boolean _tmpFlag;
            if (_tmpInt == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmpInt != 0;
            }

            _item.setHasBookmark(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfHasDerechos)) {
               _tmpInt = null;
            } else {
               _tmpInt = (int)_stmt.getLong(_columnIndexOfHasDerechos);
            }

            if (_tmpInt == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmpInt != 0;
            }

            _item.setHasDerechos(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfHasPlayer)) {
               _tmpInt = null;
            } else {
               _tmpInt = (int)_stmt.getLong(_columnIndexOfHasPlayer);
            }

            if (_tmpInt == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmpInt != 0;
            }

            _item.setHasPlayer(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfHasTitle)) {
               _tmpInt = null;
            } else {
               _tmpInt = (int)_stmt.getLong(_columnIndexOfHasTitle);
            }

            if (_tmpInt == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmpInt != 0;
            }

            _item.setHasTitle(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfIsOutSideTitle)) {
               _tmpInt = null;
            } else {
               _tmpInt = (int)_stmt.getLong(_columnIndexOfIsOutSideTitle);
            }

            if (_tmpInt == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmpInt != 0;
            }

            // The isOutSideTitle column is restored through setOutSideTitle, matching the getter
            // the adapter reads from.
            _item.setOutSideTitle(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfName)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfName);
            }

            _item.setName(_tmpText);
            if (_stmt.isNull(_columnIndexOfType)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfType);
            }

            _item.setType(_tmpText);
            if (_stmt.isNull(_columnIndexOfProfile)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfProfile);
            }

            _item.setProfile(_tmpText);
            if (_stmt.isNull(_columnIndexOfLink)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfLink);
            }

            _item.setLink(this.linkConverter.fromJson(_tmpText));
            if (_stmt.isNull(_columnIndexOfProfileIDSelected)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfProfileIDSelected);
            }

            _item.setProfileIDSelected(_tmpText);
            if (_stmt.isNull(_columnIndexOfTotalCount)) {
               _tmpInt = null;
            } else {
               _tmpInt = (int)_stmt.getLong(_columnIndexOfTotalCount);
            }

            _item.setTotalCount(_tmpInt);
            if (_stmt.isNull(_columnIndexOfHeading)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfHeading);
            }

            _item.setHeading(this.headingConverter.fromJson(_tmpText));
            if (_stmt.isNull(_columnIndexOfCarruselPromoType)) {
               _tmpText = null;
            } else {
               _tmpText = _stmt.getText(_columnIndexOfCarruselPromoType);
            }

            _item.setCarruselPromoType(_tmpText);
            _result.add(_item);
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Looks up one module by LIKE on primaryKey and reads only the first matching row. There is no
    * ORDER BY, so which row comes first among several matches is not fixed. Returns null when
    * nothing matches or when key is null.
    */
   private ModuleModel queryModuleByKey(String key, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM module_table WHERE primaryKey LIKE ?");

      ModuleModel _result;
      try {
         if (key == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, key);
         }

         int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryKey");
         int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
         int _columnIndexOfLastRefresh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRefresh");
         int _columnIndexOfIndexModule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexModule");
         int _columnIndexOfContenidos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contenidos");
         int _columnIndexOfChannels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channels");
         int _columnIndexOfPromos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promos");
         int _columnIndexOfTabData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tabData");
         int _columnIndexOfHasBookmark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasBookmark");
         int _columnIndexOfHasDerechos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasDerechos");
         int _columnIndexOfHasPlayer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasPlayer");
         int _columnIndexOfHasTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasTitle");
         int _columnIndexOfIsOutSideTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOutSideTitle");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         int _columnIndexOfProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile");
         int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
         int _columnIndexOfProfileIDSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileIDSelected");
         int _columnIndexOfTotalCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCount");
         int _columnIndexOfHeading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heading");
         int _columnIndexOfCarruselPromoType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carruselPromoType");
         // _result stays null unless step() finds at least one row.
         _result = null;
         if (_stmt.step()) {
            _result = new ModuleModel();
            String _tmp;
            if (_stmt.isNull(_columnIndexOfPrimaryKey)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfPrimaryKey);
            }

            _result.setPrimaryKey(_tmp);
            if (_stmt.isNull(_columnIndexOfCategory)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfCategory);
            }

            _result.setCategory(_tmp);
            Long _tmpLastRefresh;
            if (_stmt.isNull(_columnIndexOfLastRefresh)) {
               _tmpLastRefresh = null;
            } else {
               _tmpLastRefresh = _stmt.getLong(_columnIndexOfLastRefresh);
            }

            _result.setLastRefresh(DateMillisConverter.toDate(_tmpLastRefresh));
            // _tmp_1 holds each integer column in turn, including the 0/1 flags before they become
            // Booleans.
            Integer _tmp_1;
            if (_stmt.isNull(_columnIndexOfIndexModule)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfIndexModule);
            }

            _result.setIndexModule(_tmp_1);
            if (_stmt.isNull(_columnIndexOfContenidos)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfContenidos);
            }

            _result.setContenidos(this.contenidosConverter.fromJson(_tmp));
            if (_stmt.isNull(_columnIndexOfChannels)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfChannels);
            }

            _result.setChannels(this.channelsConverter.fromJson(_tmp));
            if (_stmt.isNull(_columnIndexOfPromos)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfPromos);
            }

            _result.setPromos(this.promosConverter.fromJson(_tmp));
            if (_stmt.isNull(_columnIndexOfTabData)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfTabData);
            }

            _result.setTabData(this.tabDataConverter.fromJson(_tmp));
            if (_stmt.isNull(_columnIndexOfHasBookmark)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfHasBookmark);
            }

            Boolean _tmpFlag;
            if (_tmp_1 == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmp_1 != 0;
            }

            _result.setHasBookmark(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfHasDerechos)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfHasDerechos);
            }

            if (_tmp_1 == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmp_1 != 0;
            }

            _result.setHasDerechos(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfHasPlayer)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfHasPlayer);
            }

            if (_tmp_1 == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmp_1 != 0;
            }

            _result.setHasPlayer(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfHasTitle)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfHasTitle);
            }

            if (_tmp_1 == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmp_1 != 0;
            }

            _result.setHasTitle(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfIsOutSideTitle)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfIsOutSideTitle);
            }

            if (_tmp_1 == null) {
               _tmpFlag = null;
            } else {
               _tmpFlag = _tmp_1 != 0;
            }

            _result.setOutSideTitle(_tmpFlag);
            if (_stmt.isNull(_columnIndexOfName)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfName);
            }

            _result.setName(_tmp);
            if (_stmt.isNull(_columnIndexOfType)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfType);
            }

            _result.setType(_tmp);
            if (_stmt.isNull(_columnIndexOfProfile)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfProfile);
            }

            _result.setProfile(_tmp);
            if (_stmt.isNull(_columnIndexOfLink)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfLink);
            }

            _result.setLink(this.linkConverter.fromJson(_tmp));
            if (_stmt.isNull(_columnIndexOfProfileIDSelected)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfProfileIDSelected);
            }

            _result.setProfileIDSelected(_tmp);
            if (_stmt.isNull(_columnIndexOfTotalCount)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = (int)_stmt.getLong(_columnIndexOfTotalCount);
            }

            _result.setTotalCount(_tmp_1);
            if (_stmt.isNull(_columnIndexOfHeading)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfHeading);
            }

            _result.setHeading(this.headingConverter.fromJson(_tmp));
            if (_stmt.isNull(_columnIndexOfCarruselPromoType)) {
               _tmp = null;
            } else {
               _tmp = _stmt.getText(_columnIndexOfCarruselPromoType);
            }

            _result.setCarruselPromoType(_tmp);
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Reads all carousels with no filter and no ordering. The lowercase name refers to the same
    * table as Carrusel_table because SQLite table names are not case-sensitive. Returns an empty
    * list when the table is empty.
    */
   private List<CarruselModel> queryAllCarousels(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM carrusel_table");

      List<CarruselModel> _result;
      try {
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfTipo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipo");
         int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
         int _columnIndexOfPromocion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promocion");
         int _columnIndexOfIndexModule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexModule");
         _result = new ArrayList<>();

         while(_stmt.step()) {
            String _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _stmt.getText(_columnIndexOfId);
            }

            String _tmpTipo;
            if (_stmt.isNull(_columnIndexOfTipo)) {
               _tmpTipo = null;
            } else {
               _tmpTipo = _stmt.getText(_columnIndexOfTipo);
            }

            String _tmpNombre;
            if (_stmt.isNull(_columnIndexOfNombre)) {
               _tmpNombre = null;
            } else {
               _tmpNombre = _stmt.getText(_columnIndexOfNombre);
            }

            String _tmpPromocion;
            if (_stmt.isNull(_columnIndexOfPromocion)) {
               _tmpPromocion = null;
            } else {
               _tmpPromocion = _stmt.getText(_columnIndexOfPromocion);
            }

            // indexModule is read with getLong without an isNull check because the constructor
            // takes a primitive int, and SQLite returns 0 for a NULL value there.
            CarruselModel _item = new CarruselModel(_tmpId, _tmpTipo, _tmpNombre, this.promosConverter.fromJson(_tmpPromocion), (int)_stmt.getLong(_columnIndexOfIndexModule));
            _result.add(_item);
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Returns the carousel with the lowest indexModule among rows whose id matches the LIKE
    * pattern, or null when none match or id is null.
    */
   private CarruselModel queryCarruselById(String id, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM carrusel_table WHERE id LIKE ? ORDER BY indexModule");

      CarruselModel _result;
      try {
         if (id == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, id);
         }

         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfTipo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipo");
         int _columnIndexOfNombre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre");
         int _columnIndexOfPromocion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "promocion");
         int _columnIndexOfIndexModule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexModule");
         _result = null;
         if (_stmt.step()) {
            String _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _stmt.getText(_columnIndexOfId);
            }

            String _tmpTipo;
            if (_stmt.isNull(_columnIndexOfTipo)) {
               _tmpTipo = null;
            } else {
               _tmpTipo = _stmt.getText(_columnIndexOfTipo);
            }

            String _tmpNombre;
            if (_stmt.isNull(_columnIndexOfNombre)) {
               _tmpNombre = null;
            } else {
               _tmpNombre = _stmt.getText(_columnIndexOfNombre);
            }

            String _tmpPromocion;
            if (_stmt.isNull(_columnIndexOfPromocion)) {
               _tmpPromocion = null;
            } else {
               _tmpPromocion = _stmt.getText(_columnIndexOfPromocion);
            }

            _result = new CarruselModel(_tmpId, _tmpTipo, _tmpNombre, this.promosConverter.fromJson(_tmpPromocion), (int)_stmt.getLong(_columnIndexOfIndexModule));
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Reads totalCount from the first row collection_table returns and ignores any other rows, and
    * without ORDER BY which row is first is not fixed. An empty table and a NULL value both give
    * null. Column 0 is used directly because only one column is selected.
    */
   private static Integer queryTotalCount(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("SELECT totalCount FROM collection_table");

      Integer _result;
      try {
         if (_stmt.step()) {
            _result = _stmt.isNull(0) ? null : (int)_stmt.getLong(0);
         } else {
            _result = null;
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Deletes all modules when the Completable is subscribed, as a write (not read-only) wrapped in
    * a transaction.
    */
   @Override
   public Completable clearModulesRx() {
      return RxRoom.createCompletable(
         this.database,
         false,
         true,
         _connection -> ModuleDao.clearModulesRxTx(_connection)
      );
   }

   /**
    * LiveData that re-runs queryCarruselById whenever carrusel_table changes, such as after
    * insertCarruseles or clearCarruseles. It emits null while no row matches.
    */
   @Override
   public LiveData<CarruselModel> getCarruselById(final String id) {
      return this.database.getInvalidationTracker().createLiveData(new String[]{"carrusel_table"}, false, _connection -> queryCarruselById(id, _connection));
   }

   /**
    * Observes collection_table, so insertCollection and clearCollections both lead to a fresh
    * totalCount being emitted.
    */
   @Override
   public LiveData<Integer> getTotalCount() {
      return this.database.getInvalidationTracker().createLiveData(new String[]{"collection_table"}, false, _connection -> ModuleDao.queryTotalCount(_connection));
   }

   /**
    * Runs synchronously on the calling thread as a write transaction and returns only after the
    * DELETE finishes.
    */
   @Override
   public void clearCarruseles() {
      DBUtil.performBlocking(this.database, false, true, _connection -> ModuleDao.clearCarruselesTx(_connection));
   }

   /**
    * The lambda runs queryModuleByKey on the connection it is given and can return null when no
    * row matches the key.
    */
   @Override
   public s_2<ModuleModel> getModuleByKey(final String key) {
      return RxRoom.b(
         this.database,
         true,
         false,
         _connection -> queryModuleByKey(key, _connection)
      );
   }

   /**
    * A blocking read-only call that returns every carousel. The list is empty, not null, when the
    * table has no rows.
    */
   @Override
   public List<CarruselModel> getAllCarruseles() {
      return DBUtil.performBlocking(this.database, true, false, _connection -> queryAllCarousels(_connection));
   }

   /**
    * Deletes by category pattern on subscription; the LIKE rules in deleteModulesByCategoryTx
    * decide which rows go.
    */
   @Override
   public Completable deleteModulesByCategory(final String category) {
      return RxRoom.createCompletable(
         this.database,
         false,
         true,
         _connection -> ModuleDao.deleteModulesByCategoryTx(category, _connection)
      );
   }

   /**
    * Inserts or replaces one module on subscription. module_table then changes, so
    * getModulesByCategory observers re-query.
    */
   @Override
   public Completable insertModule(final ModuleModel module) {
      return RxRoom.createCompletable(
         this.database,
         false,
         true,
         _connection -> insertModuleTx(module, _connection)
      );
   }

   /**
    * Blocks until every row whose primaryKey matches the LIKE pattern is deleted.
    */
   @Override
   public void deleteModuleByKey(final String key) {
      DBUtil.performBlocking(this.database, false, true, _connection -> ModuleDao.deleteModuleByKeyTx(key, _connection));
   }

   /**
    * Blocks while the whole list is written inside one transaction.
    */
   @Override
   public void insertCarruseles(final List<CarruselModel> carruseles) {
      DBUtil.performBlocking(this.database, false, true, _connection -> insertCarruselesTx(carruseles, _connection));
   }

   /**
    * Blocks while the collection row is inserted or replaced, and getTotalCount observers then
    * re-query.
    */
   @Override
   public void insertCollection(final CollectionModel collection) {
      DBUtil.performBlocking(this.database, false, true, _connection -> insertCollectionTx(collection, _connection));
   }

   /**
    * Returns LiveData of modules for the category pattern. It is refreshed after any write to
    * module_table, including writes to other categories.
    */
   @Override
   public LiveData<List<ModuleModel>> getModulesByCategory(final String category) {
      return this.database.getInvalidationTracker().createLiveData(new String[]{"module_table"}, false, _connection -> queryModulesByCategory(category, _connection));
   }

   /**
    * Blocks until collection_table is emptied, and getTotalCount then emits null.
    */
   @Override
   public void clearCollections() {
      DBUtil.performBlocking(this.database, false, true, _connection -> ModuleDao.clearCollectionsTx(_connection));
   }

   @Override
   public void clearModules() {
      // Blocking counterpart of clearModulesRx that empties module_table before returning.
      DBUtil.performBlocking(this.database, false, true, _connection -> ModuleDao.clearModulesTx(_connection));
   }
}
