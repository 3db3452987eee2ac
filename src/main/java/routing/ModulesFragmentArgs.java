package routing;

import android.os.Bundle;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.domain.AuraDataForModules;

/**
 * Arguments of modulesFragment, read from the keys the Directions classes write for it
 * (itemSelected, backToModule, AuraArgument, isAuraResult). A missing key reads as null or false.
 */
public class ModulesFragmentArgs {

    private Submenu submenu;
    private AuraDataForModules auraData;
    private boolean fromHome;
    private boolean loaded;

    private ModulesFragmentArgs() {
    }

    public static ModulesFragmentArgs fromBundle(Bundle bundle) {
        ModulesFragmentArgs result = new ModulesFragmentArgs();
        bundle.setClassLoader(ModulesFragmentArgs.class.getClassLoader());
        result.submenu = (Submenu) bundle.get("itemSelected");
        result.auraData = (AuraDataForModules) bundle.get("AuraArgument");
        result.fromHome = bundle.getBoolean("backToModule", false);
        result.loaded = bundle.getBoolean("isAuraResult", false);
        return result;
    }

    public Submenu getSubmenu() {
        return submenu;
    }

    public AuraDataForModules getAuraData() {
        return auraData;
    }

    public boolean isFromHome() {
        return fromHome;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
