/*
 * Stores and reads three menu-configuration tables, Menu_table, Submenu_table and
 * Modificador_table, through the database object given to the constructor. Writes go through three
 * insertion adapters built in the constructor. In each adapter, b() supplies an INSERT OR REPLACE
 * statement and a() binds one entity's fields, with list- and object-valued fields turned into
 * strings by the converter fields. Each DAO method puts a private query helper in a lambda and
 * passes it, along with the database or its x() object, to a call that returns a Completable, an
 * s_2, LiveData, a plain value or a suspend-style Object. Read helpers prepare a statement on the
 * given connection, bind parameters, map columns back through the same converters and close the
 * statement in a finally block.
 */
package app.database.dao;

import A8.e_2;

import C1.g_2;
import C1.x_2;

import I1.k_2;
import I1.o_2;

import K1.b_2;
import K1.d_2;

import W5.AccionConverter;
import W5.EnlaceConverter;
import W5.ItemListConverter;
import W5.ModuloConverter;
import W5.ModuloListConverter;
import W5.ParametroListConverter;
import W5.SubmenuListConverter;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;
import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;

import io.reactivex.Completable;
import io.reactivex.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v8.u_2;

public final class MenuDaoImpl implements MenuDao {
  /**
   * Passed to every runner call below; the private helpers never touch it and work only on the
   * connection they receive.
   */
  private final x_2 __db;

  /**
   * Each converter serves one column in both directions, so the string that an adapter writes with
   * toJson is the string that a row mapper later gives to fromJson.
   */
  private final SubmenuListConverter __submenuListConverter = new SubmenuListConverter();

  private final ItemListConverter __itemListConverter = new ItemListConverter();

  /**
   * The two modulo columns use different converter classes: this ModuloListConverter serves
   * Submenu.modulo, and the ModuloConverter below serves DefinicionModificador.modulo. Each must
   * stay paired with its own entity.
   */
  private final ModuloListConverter __submenuModuloConverter = new ModuloListConverter();

  private final EnlaceConverter __enlaceConverter = new EnlaceConverter();

  private final AccionConverter __accionConverter = new AccionConverter();

  private final ParametroListConverter __parametroConverter = new ParametroListConverter();

  private final ModuloConverter __modificadorModuloConverter = new ModuloConverter();

  /**
   * One insertion adapter per table. Each is assigned once in the constructor, before any DAO
   * method can reach it.
   */
  private final g_2<Menu> __menuInsertionAdapter;

  private final g_2<Submenu> __submenuInsertionAdapter;

  private final g_2<DefinicionModificador> __modificadorInsertionAdapter;

  public MenuDaoImpl(final x_2 __db) {
    this.__db = __db;
    this.__menuInsertionAdapter = new g_2<Menu>() {
      @Override
      protected String b() {
        // In SQLite, INSERT OR REPLACE deletes any existing row that collides on a primary or
        // unique key and inserts the new one, so inserting a Menu whose key is already stored
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Menu_table` (`id`,`orientacion`,`submenu`,`itemList`) VALUES (?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement, final Menu entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.H(1, entity.getId());
        }
        if (entity.getOrientacion() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getOrientacion());
        }
        // The converter's result is checked, not the field itself, so whatever toJson returns for
        // a list decides whether the column gets text or NULL.
        final String _tmp = __submenuListConverter.toJson(entity.getSubmenu());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, _tmp);
        }
        final String _tmp_1 = __itemListConverter.toJson(entity.getItemList());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, _tmp_1);
        }
      }
    };
    this.__submenuInsertionAdapter = new g_2<Submenu>() {
      @Override
      protected String b() {
        // Nine columns. m, p, tipoEditor and visible are all plain strings here; visible is bound
        // and read back as text.
        return "INSERT OR REPLACE INTO `Submenu_table` (`id`,`nombre`,`m`,`p`,`modulo`,`tipoEditor`,`visible`,`enlace`,`accion`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement, final Submenu entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.H(1, entity.getId());
        }
        if (entity.getNombre() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getNombre());
        }
        if (entity.getM() == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, entity.getM());
        }
        if (entity.getP() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, entity.getP());
        }
        // modulo (5), enlace (8) and accion (9) are the only Submenu fields stored through
        // converters; all other fields are bound directly.
        final String _tmp = __submenuModuloConverter.toJson(entity.getModulo());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, _tmp);
        }
        if (entity.getTipoEditor() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, entity.getTipoEditor());
        }
        if (entity.getVisible() == null) {
          statement.bindNull(7);
        } else {
          statement.H(7, entity.getVisible());
        }
        final String _tmp_1 = __enlaceConverter.toJson(entity.getEnlace());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.H(8, _tmp_1);
        }
        final String _tmp_2 = __accionConverter.toJson(entity.getAccion());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.H(9, _tmp_2);
        }
      }
    };
    this.__modificadorInsertionAdapter = new g_2<DefinicionModificador>() {
      @Override
      protected String b() {
        // The column order starts with tipo, so parameter 1 is tipo and id is parameter 2, unlike
        // the Menu and Submenu adapters.
        return "INSERT OR REPLACE INTO `Modificador_table` (`tipo`,`id`,`nombre`,`parametro`,`m`,`p`,`modulo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void a(final d_2 statement, final DefinicionModificador entity) {
        if (entity.getTipo() == null) {
          statement.bindNull(1);
        } else {
          statement.H(1, entity.getTipo());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, entity.getId());
        }
        if (entity.getNombre() == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, entity.getNombre());
        }
        // parametro is stored at position 4 through the list converter, and modulo at position 7
        // through the single-object ModuloConverter.
        final String _tmp = __parametroConverter.toJson(entity.getParametro());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, _tmp);
        }
        if (entity.getM() == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, entity.getM());
        }
        if (entity.getP() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, entity.getP());
        }
        final String _tmp_1 = __modificadorModuloConverter.toJson(entity.getModulo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.H(7, _tmp_1);
        }
      }
    };
  }

  /**
   * Reports no converter classes; the converters this class uses are created directly as its own
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertMenus(final List<? extends Menu> menu) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> insertMenusQuery(menu, _connection));
  }

  @Override
  public Completable insertModificadores(final List<? extends DefinicionModificador> modificadores) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> insertModificadoresQuery(modificadores, _connection));
  }

  @Override
  public Completable insertSubmenus(final List<? extends Submenu> submenus) {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> insertSubmenusQuery(submenus, _connection));
  }

  @Override
  public Completable deleteMenus() {
    return androidx.room.g_2.a(__db, false, true, _connection -> deleteAllMenus(_connection));
  }

  @Override
  public Completable deleteModificadores() {
    return androidx.room.g_2.a(__db, false, true,
        _connection -> deleteAllModificadores(_connection));
  }

  @Override
  public Completable deleteSubmenus() {
    return androidx.room.g_2.a(__db, false, true, _connection -> deleteAllSubmenus(_connection));
  }

  @Override
  public s_2<Menu> getMenu(final String id) {
    return androidx.room.g_2.b(__db, true, false, _connection -> findMenuRxQuery(id, _connection));
  }

  @Override
  public LiveData<Menu> observeMenu(final String id) {
    return __db.x().m(new String[] {"Menu_table"}, false,
        _connection -> findMenuLiveQuery(id, _connection));
  }

  @Override
  public Submenu getSubmenu(final String id) {
    return I1.b_2.e(__db, true, false, _connection -> findSubmenuBlockingQuery(id, _connection));
  }

  @Override
  public LiveData<Submenu> observeSubmenu(final String id) {
    return __db.x().m(new String[] {"Submenu_table"}, false,
        _connection -> findSubmenuLiveQuery(id, _connection));
  }

  @Override
  public Object getSubmenuSuspend(final String id, final e_2<? super Submenu> continuation) {
    return I1.b_2.g(__db, true, false,
        _connection -> findSubmenuSuspendQuery(id, _connection), continuation);
  }

  @Override
  public List<DefinicionModificador> getModificadores(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM Modificador_table WHERE id IN (");
    // A null ids list throws NullPointerException here, before any database work starts.
    final int _inputSize = ids.size();
    // one "?" placeholder per id
    o_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The lambda captures both _sql and ids, so the placeholder count and the number of bound
    // values come from the same list.
    return I1.b_2.e(__db, true, false,
        _connection -> findModificadoresQuery(_sql, ids, _connection));
  }

  /**
   * Runs within the runner call made by insertMenus. The caller's list reaches the adapter as is,
   * so an empty list is passed on unchanged.
   */
  private u_2 insertMenusQuery(final List<? extends Menu> menu, final b_2 _connection) {
    __menuInsertionAdapter.c(_connection, menu);
    return u_2.a;
  }

  private u_2 insertModificadoresQuery(final List<? extends DefinicionModificador> modificadores,
      final b_2 _connection) {
    __modificadorInsertionAdapter.c(_connection, modificadores);
    return u_2.a;
  }

  private u_2 insertSubmenusQuery(final List<? extends Submenu> submenus,
      final b_2 _connection) {
    __submenuInsertionAdapter.c(_connection, submenus);
    return u_2.a;
  }

  /**
   * Static because it needs no converter. With no WHERE clause it removes every row, and the
   * finally block closes the statement even if H0 throws.
   */
  private static u_2 deleteAllMenus(final b_2 _connection) {
    final String _sql = "DELETE FROM Menu_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return u_2.a;
  }

  /**
   * Same shape as deleteAllMenus, for Modificador_table.
   */
  private static u_2 deleteAllModificadores(final b_2 _connection) {
    final String _sql = "DELETE FROM Modificador_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return u_2.a;
  }

  /**
   * Same shape as deleteAllMenus, for Submenu_table.
   */
  private static u_2 deleteAllSubmenus(final b_2 _connection) {
    final String _sql = "DELETE FROM Submenu_table";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return u_2.a;
  }

  /**
   * Identical in body to findSubmenuBlockingQuery and findSubmenuLiveQuery. A column or converter
   * change has to be made in all three.
   */
  private Submenu findSubmenuSuspendQuery(final String id, final b_2 _connection) {
    // LIKE, not =, so any % or _ inside id works as a wildcard and, by SQLite default, ASCII
    // letter case is ignored. "ab%" could therefore match a Submenu whose id is "ABC".
    final String _sql = "SELECT * FROM Submenu_table WHERE id LIKE ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      // A null id binds NULL. Because id LIKE NULL is never true in SQL, no row matches and the
      // method returns null.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, id);
      }
      // Indexes are looked up by column name once, before any row is read, so the column order
      // that SELECT * returns does not matter.
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfNombre = k_2.c(_stmt, "nombre");
      final int _columnIndexOfM = k_2.c(_stmt, "m");
      final int _columnIndexOfP = k_2.c(_stmt, "p");
      final int _columnIndexOfModulo = k_2.c(_stmt, "modulo");
      final int _columnIndexOfTipoEditor = k_2.c(_stmt, "tipoEditor");
      final int _columnIndexOfVisible = k_2.c(_stmt, "visible");
      final int _columnIndexOfEnlace = k_2.c(_stmt, "enlace");
      final int _columnIndexOfAccion = k_2.c(_stmt, "accion");
      final Submenu _result;
      // Only the first row that H0 gives is mapped. Later matches, possible because of LIKE, are
      // ignored, and no row leaves the result null.
      if (_stmt.H0()) {
        _result = new Submenu();
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.c0(_columnIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNombre;
        if (_stmt.isNull(_columnIndexOfNombre)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _stmt.c0(_columnIndexOfNombre);
        }
        _result.setNombre(_tmpNombre);
        final String _tmpM;
        if (_stmt.isNull(_columnIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _stmt.c0(_columnIndexOfM);
        }
        _result.setM(_tmpM);
        final String _tmpP;
        if (_stmt.isNull(_columnIndexOfP)) {
          _tmpP = null;
        } else {
          _tmpP = _stmt.c0(_columnIndexOfP);
        }
        _result.setP(_tmpP);
        final String _tmpModulo;
        if (_stmt.isNull(_columnIndexOfModulo)) {
          _tmpModulo = null;
        } else {
          _tmpModulo = _stmt.c0(_columnIndexOfModulo);
        }
        // When the column is NULL, fromJson receives null, so the converter decides what modulo
        // becomes for a missing value.
        _result.setModulo(__submenuModuloConverter.fromJson(_tmpModulo));
        final String _tmpTipoEditor;
        if (_stmt.isNull(_columnIndexOfTipoEditor)) {
          _tmpTipoEditor = null;
        } else {
          _tmpTipoEditor = _stmt.c0(_columnIndexOfTipoEditor);
        }
        _result.setTipoEditor(_tmpTipoEditor);
        final String _tmpVisible;
        if (_stmt.isNull(_columnIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _stmt.c0(_columnIndexOfVisible);
        }
        _result.setVisible(_tmpVisible);
        final String _tmpEnlace;
        if (_stmt.isNull(_columnIndexOfEnlace)) {
          _tmpEnlace = null;
        } else {
          _tmpEnlace = _stmt.c0(_columnIndexOfEnlace);
        }
        _result.setEnlace(__enlaceConverter.fromJson(_tmpEnlace));
        final String _tmpAccion;
        if (_stmt.isNull(_columnIndexOfAccion)) {
          _tmpAccion = null;
        } else {
          _tmpAccion = _stmt.c0(_columnIndexOfAccion);
        }
        _result.setAccion(__accionConverter.fromJson(_tmpAccion));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Copy of the Submenu mapping used by getSubmenu; keep it in step with the other two.
   */
  private Submenu findSubmenuBlockingQuery(final String id, final b_2 _connection) {
    final String _sql = "SELECT * FROM Submenu_table WHERE id LIKE ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, id);
      }
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfNombre = k_2.c(_stmt, "nombre");
      final int _columnIndexOfM = k_2.c(_stmt, "m");
      final int _columnIndexOfP = k_2.c(_stmt, "p");
      final int _columnIndexOfModulo = k_2.c(_stmt, "modulo");
      final int _columnIndexOfTipoEditor = k_2.c(_stmt, "tipoEditor");
      final int _columnIndexOfVisible = k_2.c(_stmt, "visible");
      final int _columnIndexOfEnlace = k_2.c(_stmt, "enlace");
      final int _columnIndexOfAccion = k_2.c(_stmt, "accion");
      final Submenu _result;
      if (_stmt.H0()) {
        _result = new Submenu();
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.c0(_columnIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNombre;
        if (_stmt.isNull(_columnIndexOfNombre)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _stmt.c0(_columnIndexOfNombre);
        }
        _result.setNombre(_tmpNombre);
        final String _tmpM;
        if (_stmt.isNull(_columnIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _stmt.c0(_columnIndexOfM);
        }
        _result.setM(_tmpM);
        final String _tmpP;
        if (_stmt.isNull(_columnIndexOfP)) {
          _tmpP = null;
        } else {
          _tmpP = _stmt.c0(_columnIndexOfP);
        }
        _result.setP(_tmpP);
        final String _tmpModulo;
        if (_stmt.isNull(_columnIndexOfModulo)) {
          _tmpModulo = null;
        } else {
          _tmpModulo = _stmt.c0(_columnIndexOfModulo);
        }
        _result.setModulo(__submenuModuloConverter.fromJson(_tmpModulo));
        final String _tmpTipoEditor;
        if (_stmt.isNull(_columnIndexOfTipoEditor)) {
          _tmpTipoEditor = null;
        } else {
          _tmpTipoEditor = _stmt.c0(_columnIndexOfTipoEditor);
        }
        _result.setTipoEditor(_tmpTipoEditor);
        final String _tmpVisible;
        if (_stmt.isNull(_columnIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _stmt.c0(_columnIndexOfVisible);
        }
        _result.setVisible(_tmpVisible);
        final String _tmpEnlace;
        if (_stmt.isNull(_columnIndexOfEnlace)) {
          _tmpEnlace = null;
        } else {
          _tmpEnlace = _stmt.c0(_columnIndexOfEnlace);
        }
        _result.setEnlace(__enlaceConverter.fromJson(_tmpEnlace));
        final String _tmpAccion;
        if (_stmt.isNull(_columnIndexOfAccion)) {
          _tmpAccion = null;
        } else {
          _tmpAccion = _stmt.c0(_columnIndexOfAccion);
        }
        _result.setAccion(__accionConverter.fromJson(_tmpAccion));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Copy of the Submenu mapping used by observeSubmenu; keep it in step with the other two.
   */
  private Submenu findSubmenuLiveQuery(final String id, final b_2 _connection) {
    final String _sql = "SELECT * FROM Submenu_table WHERE id LIKE ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, id);
      }
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfNombre = k_2.c(_stmt, "nombre");
      final int _columnIndexOfM = k_2.c(_stmt, "m");
      final int _columnIndexOfP = k_2.c(_stmt, "p");
      final int _columnIndexOfModulo = k_2.c(_stmt, "modulo");
      final int _columnIndexOfTipoEditor = k_2.c(_stmt, "tipoEditor");
      final int _columnIndexOfVisible = k_2.c(_stmt, "visible");
      final int _columnIndexOfEnlace = k_2.c(_stmt, "enlace");
      final int _columnIndexOfAccion = k_2.c(_stmt, "accion");
      final Submenu _result;
      if (_stmt.H0()) {
        _result = new Submenu();
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.c0(_columnIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNombre;
        if (_stmt.isNull(_columnIndexOfNombre)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _stmt.c0(_columnIndexOfNombre);
        }
        _result.setNombre(_tmpNombre);
        final String _tmpM;
        if (_stmt.isNull(_columnIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _stmt.c0(_columnIndexOfM);
        }
        _result.setM(_tmpM);
        final String _tmpP;
        if (_stmt.isNull(_columnIndexOfP)) {
          _tmpP = null;
        } else {
          _tmpP = _stmt.c0(_columnIndexOfP);
        }
        _result.setP(_tmpP);
        final String _tmpModulo;
        if (_stmt.isNull(_columnIndexOfModulo)) {
          _tmpModulo = null;
        } else {
          _tmpModulo = _stmt.c0(_columnIndexOfModulo);
        }
        _result.setModulo(__submenuModuloConverter.fromJson(_tmpModulo));
        final String _tmpTipoEditor;
        if (_stmt.isNull(_columnIndexOfTipoEditor)) {
          _tmpTipoEditor = null;
        } else {
          _tmpTipoEditor = _stmt.c0(_columnIndexOfTipoEditor);
        }
        _result.setTipoEditor(_tmpTipoEditor);
        final String _tmpVisible;
        if (_stmt.isNull(_columnIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _stmt.c0(_columnIndexOfVisible);
        }
        _result.setVisible(_tmpVisible);
        final String _tmpEnlace;
        if (_stmt.isNull(_columnIndexOfEnlace)) {
          _tmpEnlace = null;
        } else {
          _tmpEnlace = _stmt.c0(_columnIndexOfEnlace);
        }
        _result.setEnlace(__enlaceConverter.fromJson(_tmpEnlace));
        final String _tmpAccion;
        if (_stmt.isNull(_columnIndexOfAccion)) {
          _tmpAccion = null;
        } else {
          _tmpAccion = _stmt.c0(_columnIndexOfAccion);
        }
        _result.setAccion(__accionConverter.fromJson(_tmpAccion));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same LIKE matching and first-row rule as the Submenu finders, with the same body as
   * findMenuRxQuery.
   */
  private Menu findMenuLiveQuery(final String id, final b_2 _connection) {
    final String _sql = "SELECT * FROM Menu_table WHERE id LIKE ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, id);
      }
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfOrientacion = k_2.c(_stmt, "orientacion");
      final int _columnIndexOfSubmenu = k_2.c(_stmt, "submenu");
      final int _columnIndexOfItemList = k_2.c(_stmt, "itemList");
      final Menu _result;
      if (_stmt.H0()) {
        _result = new Menu();
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.c0(_columnIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpOrientacion;
        if (_stmt.isNull(_columnIndexOfOrientacion)) {
          _tmpOrientacion = null;
        } else {
          _tmpOrientacion = _stmt.c0(_columnIndexOfOrientacion);
        }
        _result.setOrientacion(_tmpOrientacion);
        final String _tmpSubmenu;
        if (_stmt.isNull(_columnIndexOfSubmenu)) {
          _tmpSubmenu = null;
        } else {
          _tmpSubmenu = _stmt.c0(_columnIndexOfSubmenu);
        }
        // The submenu and itemList lists are rebuilt from their stored strings by the converters
        // that wrote them.
        _result.setSubmenu(__submenuListConverter.fromJson(_tmpSubmenu));
        final String _tmpItemList;
        if (_stmt.isNull(_columnIndexOfItemList)) {
          _tmpItemList = null;
        } else {
          _tmpItemList = _stmt.c0(_columnIndexOfItemList);
        }
        _result.setItemList(__itemListConverter.fromJson(_tmpItemList));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Copy of findMenuLiveQuery used by getMenu; both must change together.
   */
  private Menu findMenuRxQuery(final String id, final b_2 _connection) {
    final String _sql = "SELECT * FROM Menu_table WHERE id LIKE ?";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, id);
      }
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfOrientacion = k_2.c(_stmt, "orientacion");
      final int _columnIndexOfSubmenu = k_2.c(_stmt, "submenu");
      final int _columnIndexOfItemList = k_2.c(_stmt, "itemList");
      final Menu _result;
      if (_stmt.H0()) {
        _result = new Menu();
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.c0(_columnIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpOrientacion;
        if (_stmt.isNull(_columnIndexOfOrientacion)) {
          _tmpOrientacion = null;
        } else {
          _tmpOrientacion = _stmt.c0(_columnIndexOfOrientacion);
        }
        _result.setOrientacion(_tmpOrientacion);
        final String _tmpSubmenu;
        if (_stmt.isNull(_columnIndexOfSubmenu)) {
          _tmpSubmenu = null;
        } else {
          _tmpSubmenu = _stmt.c0(_columnIndexOfSubmenu);
        }
        _result.setSubmenu(__submenuListConverter.fromJson(_tmpSubmenu));
        final String _tmpItemList;
        if (_stmt.isNull(_columnIndexOfItemList)) {
          _tmpItemList = null;
        } else {
          _tmpItemList = _stmt.c0(_columnIndexOfItemList);
        }
        _result.setItemList(__itemListConverter.fromJson(_tmpItemList));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns a raw List of DefinicionModificador. The SQL must hold exactly ids.size()
   * placeholders, because the loop binds one value per element.
   */
  private List findModificadoresQuery(final String _sql, final List<String> ids,
      final b_2 _connection) {
    final d_2 _stmt = _connection.M0(_sql);
    try {
      int _argIndex = 1;
      // Values are bound from position 1 in list order. A null element binds NULL, which never
      // equals anything inside IN, so it matches no row.
      for (String _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfTipo = k_2.c(_stmt, "tipo");
      final int _columnIndexOfId = k_2.c(_stmt, "id");
      final int _columnIndexOfNombre = k_2.c(_stmt, "nombre");
      final int _columnIndexOfParametro = k_2.c(_stmt, "parametro");
      final int _columnIndexOfM = k_2.c(_stmt, "m");
      final int _columnIndexOfP = k_2.c(_stmt, "p");
      final int _columnIndexOfModulo = k_2.c(_stmt, "modulo");
      final List _result = new ArrayList();
      // Unlike the single-row finders, every result row is mapped, and no match gives an empty
      // list rather than null.
      while (_stmt.H0()) {
        final DefinicionModificador _item_1;
        _item_1 = new DefinicionModificador();
        final String _tmpTipo;
        if (_stmt.isNull(_columnIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _stmt.c0(_columnIndexOfTipo);
        }
        _item_1.setTipo(_tmpTipo);
        final String _tmpId;
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _stmt.c0(_columnIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpNombre;
        if (_stmt.isNull(_columnIndexOfNombre)) {
          _tmpNombre = null;
        } else {
          _tmpNombre = _stmt.c0(_columnIndexOfNombre);
        }
        _item_1.setNombre(_tmpNombre);
        final String _tmpParametro;
        if (_stmt.isNull(_columnIndexOfParametro)) {
          _tmpParametro = null;
        } else {
          _tmpParametro = _stmt.c0(_columnIndexOfParametro);
        }
        _item_1.setParametro(__parametroConverter.fromJson(_tmpParametro));
        final String _tmpM;
        if (_stmt.isNull(_columnIndexOfM)) {
          _tmpM = null;
        } else {
          _tmpM = _stmt.c0(_columnIndexOfM);
        }
        _item_1.setM(_tmpM);
        final String _tmpP;
        if (_stmt.isNull(_columnIndexOfP)) {
          _tmpP = null;
        } else {
          _tmpP = _stmt.c0(_columnIndexOfP);
        }
        _item_1.setP(_tmpP);
        final String _tmpModulo;
        if (_stmt.isNull(_columnIndexOfModulo)) {
          _tmpModulo = null;
        } else {
          _tmpModulo = _stmt.c0(_columnIndexOfModulo);
        }
        // modulo is read back through the same ModuloConverter that the modificador adapter writes
        // with.
        _item_1.setModulo(__modificadorModuloConverter.fromJson(_tmpModulo));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
