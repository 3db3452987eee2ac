package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.views.collection.CollectionFragmentDirections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A collection opens the modules screen on a submenu; the screen reads back what the action wrote. */
@RunWith(RobolectricTestRunner.class)
public class ModulesFragmentArgsTest {

    @Test
    public void modulesScreenReadsTheSubmenuTheCollectionSent() {
        Submenu submenu = new Submenu();
        submenu.setId("CINE");
        submenu.setM("cine");

        ModulesFragmentArgs args = ModulesFragmentArgs.fromBundle(
                CollectionFragmentDirections.actionToModulesFragment()
                        .setItemSelected(submenu)
                        .setBackToModule(true)
                        .getArguments());

        assertEquals("CINE", args.getSubmenu().getId());
        assertEquals("cine", args.getSubmenu().getM());
        assertTrue(args.isFromHome());
        assertNull(args.getAuraData());
    }
}
