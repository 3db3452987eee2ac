package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;
import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.coroutines.Continuation;

/**
 * Menu configuration: menus, submenus and modifier definitions.
 */
public interface CfgMenuDao {

    public Completable deleteAllSubmenus();

    public Completable insertSubmenus(List<? extends Submenu> submenus);

    public Completable deleteAllModificadores();

    public LiveData<Submenu> observeSubmenu(String id);

    public Object getSubmenuById(String id, Continuation<? super Submenu> continuation);

    public List<DefinicionModificador> getModificadoresByIds(List<String> ids);

    public Completable insertMenus(List<? extends Menu> menus);

    public Single<Menu> getMenuById(String id);

    public LiveData<Menu> observeMenu(String id);

    public Completable deleteAllMenus();

    public Completable insertModificadores(List<? extends DefinicionModificador> modificadores);

    public Submenu findSubmenu(String id);

}
