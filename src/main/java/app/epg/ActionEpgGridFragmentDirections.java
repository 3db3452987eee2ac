/*
 * Builds the navigation request that moves from the EPG grid screen to the modules screen. A
 * static factory creates an empty directions object, and fluent setters store optional values in a
 * name-keyed map. When navigating, getActionId picks the action and getArguments converts the map
 * into a Bundle, writing null or false for anything not set. equals, hashCode and toString read
 * the same map for comparison and logging.
 */
package app.epg;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionEpgGridFragmentDirections {
  /**
   * Returns a fresh instance on every call, so separate navigations never share argument state.
   */
  public static ActionEpgGridFragmentToModulesFragment actionEpgGridFragmentToModulesFragment() {
    return new ActionEpgGridFragmentToModulesFragment();
  }

  public static class ActionEpgGridFragmentToModulesFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Whether a key is present, not only its value, decides
     * equality, so a stored null or false still marks the argument as given.
     */
    private final HashMap arguments = new HashMap();

    private ActionEpgGridFragmentToModulesFragment() {
    }

    /**
     * A null value is stored too, which makes the key present; returns this so calls can be
     * chained.
     */
    public ActionEpgGridFragmentToModulesFragment setItemSelected(Submenu itemSelected) {
      this.arguments.put("itemSelected", itemSelected);
      return this;
    }

    public ActionEpgGridFragmentToModulesFragment setBackToModule(boolean backToModule) {
      this.arguments.put("backToModule", backToModule);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("itemSelected")) {
        Submenu itemSelected = (Submenu) arguments.get("itemSelected");
        // The branch is chosen from Submenu's declared type rather than the value. A null value is
        // sent through putParcelable, which takes null, and the exception path is skipped.
        if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
          __outArguments.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __outArguments.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
        } else {
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Missing arguments still appear in the Bundle as null entries rather than absent keys.
        __outArguments.putSerializable("itemSelected", null);
      }
      if (arguments.containsKey("backToModule")) {
        boolean backToModule = (boolean) arguments.get("backToModule");
        __outArguments.putBoolean("backToModule", backToModule);
      } else {
        // Defaults to false when unset, agreeing with what getBackToModule returns.
        __outArguments.putBoolean("backToModule", false);
      }
      // Converted in the same way as itemSelected; with no key in the map, the Bundle holds null
      // under AuraArgument.
      if (arguments.containsKey("AuraArgument")) {
        AuraDataForModules AuraArgument = (AuraDataForModules) arguments.get("AuraArgument");
        if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || AuraArgument == null) {
          __outArguments.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(AuraArgument));
        } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
          __outArguments.putSerializable("AuraArgument", (Serializable) Serializable.class.cast(AuraArgument));
        } else {
          throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("AuraArgument", null);
      }
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __outArguments.putBoolean("isAuraResult", isAuraResult);
      } else {
        __outArguments.putBoolean("isAuraResult", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_epgGridFragment_to_modulesFragment;
    }

    @SuppressWarnings("unchecked")
    public Submenu getItemSelected() {
      return (Submenu) arguments.get("itemSelected");
    }

    @SuppressWarnings("unchecked")
    public boolean getBackToModule() {
      // Boolean.TRUE.equals returns false both for a missing key and for a stored false, and it
      // never unboxes, so it cannot throw.
      return Boolean.TRUE.equals(arguments.get("backToModule"));
    }

    public AuraDataForModules getAuraArgument() {
      return (AuraDataForModules) arguments.get("AuraArgument");
    }

    public boolean getIsAuraResult() {
      return Boolean.TRUE.equals(arguments.get("isAuraResult"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEpgGridFragmentToModulesFragment that = (ActionEpgGridFragmentToModulesFragment) object;
      // Every argument is compared on presence first and then on value, with two nulls treated as
      // equal.
      if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
        return false;
      }
      if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
        return false;
      }
      // A request with setBackToModule(false) and one with no call both yield false here, yet this
      // presence check makes them unequal.
      if (arguments.containsKey("backToModule") != that.arguments.containsKey("backToModule")) {
        return false;
      }
      if (getBackToModule() != that.getBackToModule()) {
        return false;
      }
      if (arguments.containsKey("AuraArgument") != that.arguments.containsKey("AuraArgument")) {
        return false;
      }
      if (getAuraArgument() != null ? !getAuraArgument().equals(that.getAuraArgument()) : that.getAuraArgument() != null) {
        return false;
      }
      if (arguments.containsKey("isAuraResult") != that.arguments.containsKey("isAuraResult")) {
        return false;
      }
      if (getIsAuraResult() != that.getIsAuraResult()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Key presence is left out of the hash, so any two equal requests share a hash. With no
      // arguments set, the steps go 31, 961, 29791, 923521, and finally 923521 × 31 plus the
      // action id.
      result = 31 * result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
      result = 31 * result + (getBackToModule() ? 1 : 0);
      result = 31 * result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
      result = 31 * result + (getIsAuraResult() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Values come from the getters, so an unset flag prints as false and an unset object prints
      // as null.
      return "ActionEpgGridFragmentToModulesFragment(actionId=" + getActionId() + "){"
          + "itemSelected=" + getItemSelected()
          + ", backToModule=" + getBackToModule()
          + ", AuraArgument=" + getAuraArgument()
          + ", isAuraResult=" + getIsAuraResult()
          + "}";
    }
  }
}
