package app.home2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The menu's mapping of a submenu to its screen: a submenu made of exactly one collection module
 * (vertical or horizontal) opens the collection screen; any other one opens as modules.
 */
public class MainViewModelTest {

    private final MainViewModel viewModel = new MainViewModel(null, null, null, null, null, null, null);

    private static Submenu submenu(String... types) {
        List<Modulo> modules = new ArrayList<>();
        for (String type : types) {
            Modulo m = new Modulo();
            m.setTipo(type);
            modules.add(m);
        }
        Submenu s = new Submenu();
        s.setModulo(modules);
        return s;
    }

    @Test
    public void aSingleCollectionModuleMakesACollectionSubmenu() {
        assertTrue(viewModel.isCollectionSubmenu(submenu("coleccion_vertical")));
        assertTrue(viewModel.isCollectionSubmenu(submenu("coleccion_horizontal")));
    }

    @Test
    public void carouselsSeveralModulesOrNoTypeAreNotACollection() {
        assertFalse(viewModel.isCollectionSubmenu(submenu("carrusel_horizontal")));
        assertFalse(viewModel.isCollectionSubmenu(submenu("coleccion_vertical", "carrusel_vertical")));
        assertFalse(viewModel.isCollectionSubmenu(submenu((String) null)));
        assertFalse(viewModel.isCollectionSubmenu(submenu()));
    }
}
