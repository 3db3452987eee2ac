/*
 * Stores and reads menu configuration in three SQLite tables through Room: Menu_table,
 * Submenu_table and Modificador_table. Nested objects, such as a menu's submenus and items or a
 * submenu's modulo, enlace and accion, are turned into JSON text by the converter fields on write
 * and parsed back by the same converters on read, while plain strings are bound as they are.
 * Writes are RxJava Completables that run only when subscribed, each inside its own transaction.
 * Reads come as LiveData that reruns on table changes, an Rx Single, a coroutine call, and
 * blocking calls. Single-row lookups match the caller's id with LIKE rather than plain equality.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;
import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;

import converters.AccionConverter;
import converters.EnlaceConverter;
import converters.ItemListConverter;
import converters.ModuloConverter;
import converters.ModuloListConverter;
import converters.ParametroListConverter;
import converters.SubmenuListConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class MenuDaoImpl implements CfgMenuDao {
  /**
   * The Room database that every statement and query here runs against; it also supplies the
   * transaction calls and the invalidation tracker behind the LiveData reads.
   */
  private final RoomDatabase database;

  /**
   * Insertion adapters built once in the constructor and reused by insertMenus, insertSubmenus and
   * insertModificadores; each pairs an INSERT OR REPLACE statement with a bind() that fills its
   * placeholders from one entity.
   */
  private final EntityInsertionAdapter<Menu> menuInsertionAdapter;

  private final EntityInsertionAdapter<Submenu> submenuInsertionAdapter;

  private final EntityInsertionAdapter<DefinicionModificador> modificadorInsertionAdapter;

  /**
   * Reusable compiled DELETE statements, each acquired, run and released inside its matching
   * deleteAll method and never held between calls.
   */
  private final SharedSQLiteStatement deleteAllMenusQuery;

  private final SharedSQLiteStatement deleteAllSubmenusQuery;

  private final SharedSQLiteStatement deleteAllModificadoresQuery;

  /**
   * JSON converters for the non-string columns. Each write path calls toJson and each read path
   * calls fromJson, so a column must be read with the same converter it was written with.
   */
  private final SubmenuListConverter submenuConverter = new SubmenuListConverter();

  private final ItemListConverter itemListConverter = new ItemListConverter();

  /**
   * Submenu.modulo is written and read with this list converter, while
   * DefinicionModificador.modulo uses the separate ModuloConverter below; each modulo column must
   * keep its own converter on both paths.
   */
  private final ModuloListConverter submenuModuloConverter = new ModuloListConverter();

  private final EnlaceConverter enlaceConverter = new EnlaceConverter();

  private final AccionConverter accionConverter = new AccionConverter();

  private final ParametroListConverter parametroConverter = new ParametroListConverter();

  private final ModuloConverter modificadorModuloConverter = new ModuloConverter();

  /**
   * Builds every insertion adapter and delete statement up front against the given database; the
   * SQL text each createQuery returns is used when that statement is acquired.
   */
  public MenuDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.menuInsertionAdapter = new EntityInsertionAdapter<Menu>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with a stored row replaces it instead of
        // failing the insert. The four placeholders are filled by bind() in this same column
        // order, 1 to 4.
        return "INSERT OR REPLACE INTO `Menu_table` (`id`,`orientacion`,`submenu`,`itemList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Menu entity) {
        // Bind indexes are 1-based and follow the column list in createQuery; a null id is bound
        // as SQL NULL rather than skipped, so every placeholder is always filled.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getOrientacion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrientacion());
        }
        // submenu is a nested list stored as one JSON text column; a null returned by the
        // converter is bound as NULL. itemList below follows the same pattern in column 4.
        final String _tmp = MenuDaoImpl.this.submenuConverter.toJson(entity.getSubmenu());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = MenuDaoImpl.this.itemListConverter.toJson(entity.getItemList());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.submenuInsertionAdapter = new EntityInsertionAdapter<Submenu>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, bound 1 to 9 by bind() in exactly this column order; adding or moving
        // a column means changing both this list and bind().
        return "INSERT OR REPLACE INTO `Submenu_table` (`id`,`nombre`,`m`,`p`,`modulo`,`tipoEditor`,`visible`,`enlace`,`accion`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Submenu entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getNombre() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNombre());
        }
        if (entity.getM() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getM());
        }
        if (entity.getP() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getP());
        }
        // Column 5 holds modulo as JSON from the list converter, and columns 8 and 9 hold enlace
        // and accion as JSON; the remaining columns are plain strings, visible included.
        final String _tmp = MenuDaoImpl.this.submenuModuloConverter.toJson(entity.getModulo());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getTipoEditor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTipoEditor());
        }
        if (entity.getVisible() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVisible());
        }
        final String _tmp_1 = MenuDaoImpl.this.enlaceConverter.toJson(entity.getEnlace());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2 = MenuDaoImpl.this.accionConverter.toJson(entity.getAccion());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
      }
    };
    this.modificadorInsertionAdapter = new EntityInsertionAdapter<DefinicionModificador>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other two tables, tipo comes first here, so tipo binds to index 1 and id to
        // index 2.
        return "INSERT OR REPLACE INTO `Modificador_table` (`tipo`,`id`,`nombre`,`parametro`,`m`,`p`,`modulo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DefinicionModificador entity) {
        if (entity.getTipo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTipo());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getNombre() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNombre());
        }
        // parametro in column 4 and modulo in column 7 are the only JSON-converted values in this
        // row.
        final String _tmp = MenuDaoImpl.this.parametroConverter.toJson(entity.getParametro());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getM() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getM());
        }
        if (entity.getP() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getP());
        }
        final String _tmp_1 = MenuDaoImpl.this.modificadorModuloConverter.toJson(entity.getModulo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
      }
    };
    // A DELETE with no WHERE empties the whole table; the three delete statements differ only in
    // the table name.
    this.deleteAllMenusQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Menu_table";
        return _query;
      }
    };
    this.deleteAllSubmenusQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Submenu_table";
        return _query;
      }
    };
    this.deleteAllModificadoresQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Modificador_table";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections; calling add or remove on it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyList() {
      return Collections.emptyList();
  }

  @Override
  public Completable deleteAllSubmenus() {
      // Completable.fromCallable defers the delete until subscription, and each new subscription
      // runs it again; the null returned from call() is ignored by the Completable.
      return Completable.fromCallable(new Callable<Void>() {
          @Override
          public Void call() {
              // Acquired before the transaction starts and released in the finally after
              // endTransaction, so the shared statement goes back for reuse even when the delete
              // throws.
              final SupportSQLiteStatement stmt = MenuDaoImpl.this.deleteAllSubmenusQuery.acquire();
              MenuDaoImpl.this.database.beginTransaction();
              try {
                  // setTransactionSuccessful() is reached only if the delete returns normally. endTransaction() in the finally runs on
                  // every path, so a thrown exception skips setTransactionSuccessful() but never endTransaction(). Moving setTransactionSuccessful() into the
                  // finally would run it after a failure as well.
                  stmt.executeUpdateDelete();
                  MenuDaoImpl.this.database.setTransactionSuccessful();
              } finally {
                  MenuDaoImpl.this.database.endTransaction();
                  MenuDaoImpl.this.deleteAllSubmenusQuery.release(stmt);
              }
              return null;
          }
      });
  }

  @Override
  public Completable insertSubmenus(final List<? extends Submenu> submenus) {
      // Nothing is written until a subscriber subscribes, and the caller's list is read at that
      // moment, so its contents at subscription time are what get stored. An exception from insert
      // surfaces as the Completable's error.
      return Completable.fromCallable(new Callable<Void>() {
          @Override
          public Void call() {
              MenuDaoImpl.this.database.beginTransaction();
              try {
                  // If insert() throws, setTransactionSuccessful() is skipped for the whole list, not just for the failing
                  // row.
                  MenuDaoImpl.this.submenuInsertionAdapter.insert(submenus);
                  MenuDaoImpl.this.database.setTransactionSuccessful();
              } finally {
                  // endTransaction commits only when setTransactionSuccessful has run; otherwise
                  // every row inserted so far in this call is rolled back.
                  MenuDaoImpl.this.database.endTransaction();
              }
              return null;
          }
      });
  }

  @Override
  public Completable deleteAllModificadores() {
      return Completable.fromCallable(new Callable<Void>() {
          @Override
          public Void call() {
              // Same acquire, transaction and release order as deleteAllSubmenus; a failing delete
              // is rolled back and reaches the subscriber as an error.
              final SupportSQLiteStatement stmt = MenuDaoImpl.this.deleteAllModificadoresQuery.acquire();
              MenuDaoImpl.this.database.beginTransaction();
              try {
                  stmt.executeUpdateDelete();
                  MenuDaoImpl.this.database.setTransactionSuccessful();
              } finally {
                  MenuDaoImpl.this.database.endTransaction();
                  MenuDaoImpl.this.deleteAllModificadoresQuery.release(stmt);
              }
              return null;
          }
      });
  }

  @Override
  public LiveData<Submenu> observeSubmenu(String id) {
      // LIKE rather than =, so % and _ in id act as wildcards and, in SQLite, ASCII letters match
      // regardless of case; for example an id of "ab_1" also matches a stored "ABx1".
      final String _sql = "SELECT * FROM Submenu_table WHERE id LIKE ?";
      // Taken from Room's query pool with room for one argument and bound once here; the same
      // bound object is reused on every rerun of the LiveData.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null id binds NULL, and LIKE against NULL matches no row, so the LiveData then emits
      // null.
      if (id == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, id);
      }
      // createLiveData watches Submenu_table and reruns call() when that table changes while the
      // LiveData has active observers; the false argument means the read is not wrapped in a
      // transaction.
      return MenuDaoImpl.this.database.getInvalidationTracker().createLiveData(new String[]{"Submenu_table"}, false, new Callable<Submenu>() {
          @Override
          public Submenu call() {
              // DBUtil.query runs the bound statement with no cursor copy and no cancellation
              // signal.
              final Cursor _cursor = DBUtil.query(MenuDaoImpl.this.database, _statement, false, null);
              try {
                  // Column indexes are looked up by name once per run; getColumnIndexOrThrow
                  // throws if the SELECT * result lacks a column, for example after the table's
                  // schema changes.
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
                  final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
                  final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
                  final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
                  final int _cursorIndexOfTipoEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEditor");
                  final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                  final int _cursorIndexOfEnlace = CursorUtil.getColumnIndexOrThrow(_cursor, "enlace");
                  final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
                  final Submenu _result;
                  // Only the first matching row is read. A LIKE pattern can match several rows,
                  // and which comes first is not fixed, since the query has no ORDER BY.
                  if (_cursor.moveToFirst()) {
                      _result = new Submenu();
                      final String _tmpId;
                      // isNull is checked before getString so a NULL column becomes an explicit
                      // Java null; each column below follows the same pattern.
                      if (_cursor.isNull(_cursorIndexOfId)) {
                          _tmpId = null;
                      } else {
                          _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      _result.setId(_tmpId);
                      final String _tmpNombre;
                      if (_cursor.isNull(_cursorIndexOfNombre)) {
                          _tmpNombre = null;
                      } else {
                          _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
                      }
                      _result.setNombre(_tmpNombre);
                      final String _tmpM;
                      if (_cursor.isNull(_cursorIndexOfM)) {
                          _tmpM = null;
                      } else {
                          _tmpM = _cursor.getString(_cursorIndexOfM);
                      }
                      _result.setM(_tmpM);
                      final String _tmpP;
                      if (_cursor.isNull(_cursorIndexOfP)) {
                          _tmpP = null;
                      } else {
                          _tmpP = _cursor.getString(_cursorIndexOfP);
                      }
                      _result.setP(_tmpP);
                      final String _tmp;
                      if (_cursor.isNull(_cursorIndexOfModulo)) {
                          _tmp = null;
                      } else {
                          _tmp = _cursor.getString(_cursorIndexOfModulo);
                      }
                      // modulo, enlace and accion come back as JSON text and are parsed by the
                      // converters that wrote them; a NULL column passes null into fromJson.
                      _result.setModulo(MenuDaoImpl.this.submenuModuloConverter.fromJson(_tmp));
                      final String _tmpTipoEditor;
                      if (_cursor.isNull(_cursorIndexOfTipoEditor)) {
                          _tmpTipoEditor = null;
                      } else {
                          _tmpTipoEditor = _cursor.getString(_cursorIndexOfTipoEditor);
                      }
                      _result.setTipoEditor(_tmpTipoEditor);
                      final String _tmpVisible;
                      if (_cursor.isNull(_cursorIndexOfVisible)) {
                          _tmpVisible = null;
                      } else {
                          _tmpVisible = _cursor.getString(_cursorIndexOfVisible);
                      }
                      _result.setVisible(_tmpVisible);
                      final String _tmp_1;
                      if (_cursor.isNull(_cursorIndexOfEnlace)) {
                          _tmp_1 = null;
                      } else {
                          _tmp_1 = _cursor.getString(_cursorIndexOfEnlace);
                      }
                      _result.setEnlace(MenuDaoImpl.this.enlaceConverter.fromJson(_tmp_1));
                      final String _tmp_2;
                      if (_cursor.isNull(_cursorIndexOfAccion)) {
                          _tmp_2 = null;
                      } else {
                          _tmp_2 = _cursor.getString(_cursorIndexOfAccion);
                      }
                      _result.setAccion(MenuDaoImpl.this.accionConverter.fromJson(_tmp_2));
                  } else {
                      // No matching row yields null rather than an error, so observers must handle
                      // a null Submenu.
                      _result = null;
                  }
                  return _result;
              } finally {
                  // The cursor is closed after every run, but the query object is not released
                  // here because later reruns reuse it.
                  _cursor.close();
              }
          }

          @Override
          protected void finalize() {
              _statement.release();
          }
      });
  }

  @Override
  public Object getSubmenuById(String id, Continuation<? super Submenu> param) {
      final String _sql = "SELECT * FROM Submenu_table WHERE id LIKE ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, id);
      }
      // Handed to CoroutinesRoom.execute, which ties it to the calling coroutine's cancellation.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Submenu>() {
          @Override
          public Submenu call() throws Exception {
              // The query runs once per call, so unlike the LiveData and Single forms the pooled
              // statement need not outlive this single read.
              final Cursor _cursor = DBUtil.query(MenuDaoImpl.this.database, _statement, false, null);
              try {
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
                  final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
                  final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
                  final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
                  final int _cursorIndexOfTipoEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEditor");
                  final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                  final int _cursorIndexOfEnlace = CursorUtil.getColumnIndexOrThrow(_cursor, "enlace");
                  final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
                  final Submenu _result;
                  // Same first-row rule as observeSubmenu: an empty result resumes the caller with
                  // null.
                  if (_cursor.moveToFirst()) {
                      _result = new Submenu();
                      final String _tmpId;
                      if (_cursor.isNull(_cursorIndexOfId)) {
                          _tmpId = null;
                      } else {
                          _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      _result.setId(_tmpId);
                      final String _tmpNombre;
                      if (_cursor.isNull(_cursorIndexOfNombre)) {
                          _tmpNombre = null;
                      } else {
                          _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
                      }
                      _result.setNombre(_tmpNombre);
                      final String _tmpM;
                      if (_cursor.isNull(_cursorIndexOfM)) {
                          _tmpM = null;
                      } else {
                          _tmpM = _cursor.getString(_cursorIndexOfM);
                      }
                      _result.setM(_tmpM);
                      final String _tmpP;
                      if (_cursor.isNull(_cursorIndexOfP)) {
                          _tmpP = null;
                      } else {
                          _tmpP = _cursor.getString(_cursorIndexOfP);
                      }
                      _result.setP(_tmpP);
                      final String _tmp;
                      if (_cursor.isNull(_cursorIndexOfModulo)) {
                          _tmp = null;
                      } else {
                          _tmp = _cursor.getString(_cursorIndexOfModulo);
                      }
                      _result.setModulo(MenuDaoImpl.this.submenuModuloConverter.fromJson(_tmp));
                      final String _tmpTipoEditor;
                      if (_cursor.isNull(_cursorIndexOfTipoEditor)) {
                          _tmpTipoEditor = null;
                      } else {
                          _tmpTipoEditor = _cursor.getString(_cursorIndexOfTipoEditor);
                      }
                      _result.setTipoEditor(_tmpTipoEditor);
                      final String _tmpVisible;
                      if (_cursor.isNull(_cursorIndexOfVisible)) {
                          _tmpVisible = null;
                      } else {
                          _tmpVisible = _cursor.getString(_cursorIndexOfVisible);
                      }
                      _result.setVisible(_tmpVisible);
                      final String _tmp_1;
                      if (_cursor.isNull(_cursorIndexOfEnlace)) {
                          _tmp_1 = null;
                      } else {
                          _tmp_1 = _cursor.getString(_cursorIndexOfEnlace);
                      }
                      _result.setEnlace(MenuDaoImpl.this.enlaceConverter.fromJson(_tmp_1));
                      final String _tmp_2;
                      if (_cursor.isNull(_cursorIndexOfAccion)) {
                          _tmp_2 = null;
                      } else {
                          _tmp_2 = _cursor.getString(_cursorIndexOfAccion);
                      }
                      _result.setAccion(MenuDaoImpl.this.accionConverter.fromJson(_tmp_2));
                  } else {
                      _result = null;
                  }
                  return _result;
              } finally {
                  _cursor.close();
                  // Here release() runs in the finally after the single read, whether the read succeeded
                  // or threw.
                  _statement.release();
              }
          }
      }, param);
  }

  /**
   * Blocking read of every Modificador row whose id appears in ids; a null list throws
   * NullPointerException at size().
   */
  @Override
  public List<DefinicionModificador> getModificadoresByIds(List<String> ids) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM Modificador_table WHERE id IN (");
      // The SQL is built on each call because the IN list needs one placeholder per id; for three
      // ids the text becomes SELECT * FROM Modificador_table WHERE id IN (?,?,?) and _argCount is
      // 3.
      final int _inputSize = ids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Ids are bound in list order to indexes 1 to n. A null entry binds NULL, which IN never
      // matches, and a duplicated id still returns its row only once.
      for (String _item : ids) {
          if (_item == null) {
              _statement.bindNull(_argIndex);
          } else {
              _statement.bindString(_argIndex, _item);
          }
          _argIndex++;
      }
      // Fails fast if a suspending Room transaction is in progress, since this blocking read is
      // meant to run outside one.
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfParametro = CursorUtil.getColumnIndexOrThrow(_cursor, "parametro");
          final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
          final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
          final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
          // Sized to the row count up front. The loop starts before the first row, so an empty
          // result returns an empty list and never null; row order is whatever SQLite returns, as
          // the query has no ORDER BY.
          final List<DefinicionModificador> _result = new ArrayList<DefinicionModificador>(_cursor.getCount());
          while (_cursor.moveToNext()) {
              final DefinicionModificador _item_1;
              _item_1 = new DefinicionModificador();
              final String _tmpTipo;
              if (_cursor.isNull(_cursorIndexOfTipo)) {
                  _tmpTipo = null;
              } else {
                  _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
              }
              _item_1.setTipo(_tmpTipo);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
              } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
              final String _tmpNombre;
              if (_cursor.isNull(_cursorIndexOfNombre)) {
                  _tmpNombre = null;
              } else {
                  _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
              }
              _item_1.setNombre(_tmpNombre);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfParametro)) {
                  _tmp = null;
              } else {
                  _tmp = _cursor.getString(_cursorIndexOfParametro);
              }
              // parametro and modulo are parsed from JSON with the same converters that
              // modificadorInsertionAdapter writes with.
              _item_1.setParametro(parametroConverter.fromJson(_tmp));
              final String _tmpM;
              if (_cursor.isNull(_cursorIndexOfM)) {
                  _tmpM = null;
              } else {
                  _tmpM = _cursor.getString(_cursorIndexOfM);
              }
              _item_1.setM(_tmpM);
              final String _tmpP;
              if (_cursor.isNull(_cursorIndexOfP)) {
                  _tmpP = null;
              } else {
                  _tmpP = _cursor.getString(_cursorIndexOfP);
              }
              _item_1.setP(_tmpP);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModulo)) {
                  _tmp_1 = null;
              } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfModulo);
              }
              _item_1.setModulo(modificadorModuloConverter.fromJson(_tmp_1));
              _result.add(_item_1);
          }
          return _result;
      } finally {
          // Both the cursor and the pooled query are released here, since this blocking read runs
          // exactly once.
          _cursor.close();
          _statement.release();
      }
  }

  @Override
  public Completable insertMenus(final List<? extends Menu> menus) {
      // Runs only on subscription, and each subscription inserts the list again; with INSERT OR
      // REPLACE, key clashes on a rerun replace the stored rows instead of failing.
      return Completable.fromCallable(new Callable<Void>() {
          @Override
          public Void call() {
              MenuDaoImpl.this.database.beginTransaction();
              try {
                  // The whole list shares one beginTransaction() and endTransaction() pair, as in insertSubmenus.
                  MenuDaoImpl.this.menuInsertionAdapter.insert(menus);
                  MenuDaoImpl.this.database.setTransactionSuccessful();
              } finally {
                  MenuDaoImpl.this.database.endTransaction();
              }
              return null;
          }
      });
  }

  @Override
  public Single<Menu> getMenuById(String id) {
      // Same LIKE matching as the Submenu lookups, applied to Menu_table.
      final String _sql = "SELECT * FROM Menu_table WHERE id LIKE ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, id);
      }
      // RxRoom.createSingle runs call() on each subscription, and every subscription shares this
      // one query object, which is why it is released only in finalize.
      return RxRoom.createSingle(new Callable<Menu>() {
          @Override
          public Menu call() {
              final Cursor _cursor = DBUtil.query(MenuDaoImpl.this.database, _statement, false, null);
              try {
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfOrientacion = CursorUtil.getColumnIndexOrThrow(_cursor, "orientacion");
                  final int _cursorIndexOfSubmenu = CursorUtil.getColumnIndexOrThrow(_cursor, "submenu");
                  final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
                  final Menu _result;
                  if (_cursor.moveToFirst()) {
                      _result = new Menu();
                      final String _tmpId;
                      if (_cursor.isNull(_cursorIndexOfId)) {
                          _tmpId = null;
                      } else {
                          _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      _result.setId(_tmpId);
                      final String _tmpOrientacion;
                      if (_cursor.isNull(_cursorIndexOfOrientacion)) {
                          _tmpOrientacion = null;
                      } else {
                          _tmpOrientacion = _cursor.getString(_cursorIndexOfOrientacion);
                      }
                      _result.setOrientacion(_tmpOrientacion);
                      final String _tmp;
                      if (_cursor.isNull(_cursorIndexOfSubmenu)) {
                          _tmp = null;
                      } else {
                          _tmp = _cursor.getString(_cursorIndexOfSubmenu);
                      }
                      // submenu and itemList are stored as JSON text in Menu_table itself and are
                      // parsed back here; a NULL column hands null to fromJson.
                      _result.setSubmenu(MenuDaoImpl.this.submenuConverter.fromJson(_tmp));
                      final String _tmp_1;
                      if (_cursor.isNull(_cursorIndexOfItemList)) {
                          _tmp_1 = null;
                      } else {
                          _tmp_1 = _cursor.getString(_cursorIndexOfItemList);
                      }
                      _result.setItemList(MenuDaoImpl.this.itemListConverter.fromJson(_tmp_1));
                  } else {
                      _result = null;
                  }
                  // A Single cannot emit null, so an empty result becomes an
                  // EmptyResultSetException carrying the SQL text; callers receive onError rather
                  // than a null Menu.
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

  @Override
  public LiveData<Menu> observeMenu(String id) {
      final String _sql = "SELECT * FROM Menu_table WHERE id LIKE ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, id);
      }
      // Watches only Menu_table, so changes to Submenu_table do not refresh this LiveData, even
      // though a Menu carries submenu data in its own JSON column.
      return MenuDaoImpl.this.database.getInvalidationTracker().createLiveData(new String[]{"Menu_table"}, false, new Callable<Menu>() {
          @Override
          public Menu call() {
              final Cursor _cursor = DBUtil.query(MenuDaoImpl.this.database, _statement, false, null);
              try {
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfOrientacion = CursorUtil.getColumnIndexOrThrow(_cursor, "orientacion");
                  final int _cursorIndexOfSubmenu = CursorUtil.getColumnIndexOrThrow(_cursor, "submenu");
                  final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
                  final Menu _result;
                  if (_cursor.moveToFirst()) {
                      _result = new Menu();
                      final String _tmpId;
                      if (_cursor.isNull(_cursorIndexOfId)) {
                          _tmpId = null;
                      } else {
                          _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      _result.setId(_tmpId);
                      final String _tmpOrientacion;
                      if (_cursor.isNull(_cursorIndexOfOrientacion)) {
                          _tmpOrientacion = null;
                      } else {
                          _tmpOrientacion = _cursor.getString(_cursorIndexOfOrientacion);
                      }
                      _result.setOrientacion(_tmpOrientacion);
                      final String _tmp;
                      if (_cursor.isNull(_cursorIndexOfSubmenu)) {
                          _tmp = null;
                      } else {
                          _tmp = _cursor.getString(_cursorIndexOfSubmenu);
                      }
                      _result.setSubmenu(MenuDaoImpl.this.submenuConverter.fromJson(_tmp));
                      final String _tmp_1;
                      if (_cursor.isNull(_cursorIndexOfItemList)) {
                          _tmp_1 = null;
                      } else {
                          _tmp_1 = _cursor.getString(_cursorIndexOfItemList);
                      }
                      _result.setItemList(MenuDaoImpl.this.itemListConverter.fromJson(_tmp_1));
                  } else {
                      // Unlike getMenuById, a missing row emits null here instead of raising an
                      // error.
                      _result = null;
                  }
                  return _result;
              } finally {
                  _cursor.close();
              }
          }

          @Override
          protected void finalize() {
              // Kept until garbage collection for the same reason as in observeSubmenu: the
              // LiveData may rerun the query at any time.
              _statement.release();
          }
      });
  }

  @Override
  public Completable deleteAllMenus() {
      // Clears only Menu_table; Submenu and Modificador rows remain until their own deleteAll
      // methods run.
      return Completable.fromCallable(new Callable<Void>() {
          @Override
          public Void call() {
              final SupportSQLiteStatement stmt = MenuDaoImpl.this.deleteAllMenusQuery.acquire();
              MenuDaoImpl.this.database.beginTransaction();
              try {
                  stmt.executeUpdateDelete();
                  MenuDaoImpl.this.database.setTransactionSuccessful();
              } finally {
                  MenuDaoImpl.this.database.endTransaction();
                  MenuDaoImpl.this.deleteAllMenusQuery.release(stmt);
              }
              return null;
          }
      });
  }

  @Override
  public Completable insertModificadores(final List<? extends DefinicionModificador> modificadores) {
      // Deferred until subscription like the other inserts; the list is read when call() runs, not
      // when this method returns.
      return Completable.fromCallable(new Callable<Void>() {
          @Override
          public Void call() {
              MenuDaoImpl.this.database.beginTransaction();
              try {
                  // All modificadores share one beginTransaction() and endTransaction() pair. A clashing key replaces the
                  // stored row instead of failing the batch.
                  MenuDaoImpl.this.modificadorInsertionAdapter.insert(modificadores);
                  MenuDaoImpl.this.database.setTransactionSuccessful();
              } finally {
                  MenuDaoImpl.this.database.endTransaction();
              }
              return null;
          }
      });
  }

  @Override
  public Submenu findSubmenu(String id) {
      final String _sql = "SELECT * FROM Submenu_table WHERE id LIKE ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, id);
      }
      // Same suspending-transaction guard as getModificadoresByIds, checked before this blocking
      // read.
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
          final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
          final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
          final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
          final int _cursorIndexOfTipoEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoEditor");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfEnlace = CursorUtil.getColumnIndexOrThrow(_cursor, "enlace");
          final int _cursorIndexOfAccion = CursorUtil.getColumnIndexOrThrow(_cursor, "accion");
          final Submenu _result;
          if (_cursor.moveToFirst()) {
              _result = new Submenu();
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
              } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _result.setId(_tmpId);
              final String _tmpNombre;
              if (_cursor.isNull(_cursorIndexOfNombre)) {
                  _tmpNombre = null;
              } else {
                  _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
              }
              _result.setNombre(_tmpNombre);
              final String _tmpM;
              if (_cursor.isNull(_cursorIndexOfM)) {
                  _tmpM = null;
              } else {
                  _tmpM = _cursor.getString(_cursorIndexOfM);
              }
              _result.setM(_tmpM);
              final String _tmpP;
              if (_cursor.isNull(_cursorIndexOfP)) {
                  _tmpP = null;
              } else {
                  _tmpP = _cursor.getString(_cursorIndexOfP);
              }
              _result.setP(_tmpP);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfModulo)) {
                  _tmp = null;
              } else {
                  _tmp = _cursor.getString(_cursorIndexOfModulo);
              }
              _result.setModulo(submenuModuloConverter.fromJson(_tmp));
              final String _tmpTipoEditor;
              if (_cursor.isNull(_cursorIndexOfTipoEditor)) {
                  _tmpTipoEditor = null;
              } else {
                  _tmpTipoEditor = _cursor.getString(_cursorIndexOfTipoEditor);
              }
              _result.setTipoEditor(_tmpTipoEditor);
              final String _tmpVisible;
              if (_cursor.isNull(_cursorIndexOfVisible)) {
                  _tmpVisible = null;
              } else {
                  _tmpVisible = _cursor.getString(_cursorIndexOfVisible);
              }
              _result.setVisible(_tmpVisible);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEnlace)) {
                  _tmp_1 = null;
              } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfEnlace);
              }
              _result.setEnlace(enlaceConverter.fromJson(_tmp_1));
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAccion)) {
                  _tmp_2 = null;
              } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAccion);
              }
              _result.setAccion(accionConverter.fromJson(_tmp_2));
          } else {
              _result = null;
          }
          return _result;
      } finally {
          // Closed and released in the finally so that a column lookup or converter that throws
          // still returns the pooled query.
          _cursor.close();
          _statement.release();
      }
  }
}
