/*
 * Four static factories produce the navigation actions that leave the login screens. Two actions
 * have no arguments and are plain ActionOnlyNavDirections. The other two are mutable builder
 * classes that keep their arguments in a raw HashMap and turn them into a Bundle only when
 * getArguments is called. Setters return this so calls can chain before the action is used.
 * getArguments writes every declared key and fills unset ones with false or null, so the
 * destination always finds each key. equals compares whether each key was set as well as its
 * value, while hashCode uses only the values.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Builds the navigation actions that leave the login screens. Each action reports its destination
 * id through getActionId() and its argument Bundle through getArguments().
 */
public class LoginNavDirections {

    /**
     * Returns a new action with an empty map, so getArguments writes false for all three booleans
     * until setFromAfterUnlinked is called.
     */
    @NonNull
    public static ActionLoginAfterUnlinkedFragmentToLoginFragment actionLoginAfterUnlinkedFragmentToLoginFragment() {
        return new ActionLoginAfterUnlinkedFragmentToLoginFragment();
    }

    @NonNull
    public static NavDirections actionLoadHomeFragment() {
        // Actions that carry no arguments are just ActionOnlyNavDirections wrapping the action id.
        return new ActionOnlyNavDirections(R.id.action_load_home_fragment);
    }

    /**
     * Like actionLoadHomeFragment, this carries only the action id and an empty argument set.
     */
    @NonNull
    public static NavDirections actionLoadLoginErrorFragment() {
        return new ActionOnlyNavDirections(R.id.action_load_login_error_fragment);
    }

    /**
     * Returns a new action with an empty map, so getArguments yields null for itemSelected and
     * AuraArgument and false for both booleans.
     */
    @NonNull
    public static ActionLoginUnlinkedFragmentToModulesFragment actionLoginUnlinkedFragmentToModulesFragment() {
        return new ActionLoginUnlinkedFragmentToModulesFragment();
    }

    public static class ActionLoginAfterUnlinkedFragmentToLoginFragment implements NavDirections {
        /**
         * Holds only the arguments the caller set. An absent key is different from a stored false,
         * and that difference affects equals.
         */
        private final HashMap arguments = new HashMap();

        private ActionLoginAfterUnlinkedFragmentToLoginFragment() {
        }

        @NonNull
        public ActionLoginAfterUnlinkedFragmentToLoginFragment setFromAfterUnlinked(boolean fromAfterUnlinked) {
            // The primitive is autoboxed to Boolean, and getArguments and the getters unbox it
            // again.
            arguments.put("fromAfterUnlinked", fromAfterUnlinked);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The only setter in this class is setFromAfterUnlinked, so needsToPushState and
            // fromMenu reach this method only as absent keys and are written as false.
            if (arguments.containsKey("needsToPushState")) {
                // The cast and unboxing assume the stored value is a non-null Boolean; a null
                // value would throw NullPointerException.
                boolean needsToPushState = (Boolean) arguments.get("needsToPushState");
                __result.putBoolean("needsToPushState", needsToPushState);
            } else {
                __result.putBoolean("needsToPushState", false);
            }
            if (arguments.containsKey("fromMenu")) {
                boolean fromMenu = (Boolean) arguments.get("fromMenu");
                __result.putBoolean("fromMenu", fromMenu);
            } else {
                __result.putBoolean("fromMenu", false);
            }
            if (arguments.containsKey("fromAfterUnlinked")) {
                boolean fromAfterUnlinked = (Boolean) arguments.get("fromAfterUnlinked");
                __result.putBoolean("fromAfterUnlinked", fromAfterUnlinked);
            } else {
                __result.putBoolean("fromAfterUnlinked", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_loginAfterUnlinkedFragment_to_loginFragment;
        }

        public boolean getNeedsToPushState() {
            // Boolean.TRUE.equals treats a missing key and a stored false the same, so the getters
            // cannot tell them apart; equals checks containsKey separately for that.
            return Boolean.TRUE.equals(arguments.get("needsToPushState"));
        }

        public boolean getFromMenu() {
            return Boolean.TRUE.equals(arguments.get("fromMenu"));
        }

        public boolean getFromAfterUnlinked() {
            return Boolean.TRUE.equals(arguments.get("fromAfterUnlinked"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoginAfterUnlinkedFragmentToLoginFragment that = (ActionLoginAfterUnlinkedFragmentToLoginFragment) object;
            // Each argument is compared in two steps, presence in the map and then value. An
            // action whose fromAfterUnlinked was explicitly set to false is therefore not equal to
            // one where it was never set, although both produce the same Bundle.
            if (arguments.containsKey("needsToPushState") != that.arguments.containsKey("needsToPushState")) {
                return false;
            }
            if (getNeedsToPushState() != that.getNeedsToPushState()) {
                return false;
            }
            if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
                return false;
            }
            if (getFromMenu() != that.getFromMenu()) {
                return false;
            }
            if (arguments.containsKey("fromAfterUnlinked") != that.arguments.containsKey("fromAfterUnlinked")) {
                return false;
            }
            if (getFromAfterUnlinked() != that.getFromAfterUnlinked()) {
                return false;
            }
            // Both objects are already known to be this exact class, which returns a constant id,
            // so this check cannot fail here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each argument folds in as result = 31 * result + value. Example: with all three
            // false, 1 becomes 31, then 961, then 29791, and the final hash is 923521 + getActionId().
            int result = 1;
            // Presence is not hashed, which keeps hashCode consistent with equals: any two objects
            // that equals accepts have the same three values and the same id.
            result = 31 * result + (getNeedsToPushState() ? 1 : 0);
            result = 31 * result + (getFromMenu() ? 1 : 0);
            result = 31 * result + (getFromAfterUnlinked() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoginAfterUnlinkedFragmentToLoginFragment(actionId=" + getActionId() + "){"
                    + "needsToPushState=" + getNeedsToPushState()
                    + ", fromMenu=" + getFromMenu()
                    + ", fromAfterUnlinked=" + getFromAfterUnlinked()
                    + "}";
        }
    }

    public static class ActionLoginUnlinkedFragmentToModulesFragment implements NavDirections {
        /**
         * itemSelected and backToModule are set through the setters below. AuraArgument and
         * isAuraResult are only read, so getArguments writes their defaults of null and false.
         */
        private final HashMap arguments = new HashMap();

        private ActionLoginUnlinkedFragmentToModulesFragment() {
        }

        @NonNull
        public ActionLoginUnlinkedFragmentToModulesFragment setItemSelected(@Nullable Submenu itemSelected) {
            // Passing null still stores the key, and equals distinguishes that from never calling
            // this setter.
            arguments.put("itemSelected", itemSelected);
            return this;
        }

        @NonNull
        public ActionLoginUnlinkedFragmentToModulesFragment setBackToModule(boolean backToModule) {
            arguments.put("backToModule", backToModule);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("itemSelected")) {
                Submenu itemSelected = (Submenu) arguments.get("itemSelected");
                // itemSelected is stored as a Parcelable when Submenu implements Parcelable or the
                // value is null, and otherwise as a Serializable. A class that is neither throws.
                // A null value therefore always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
                    __result.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
                } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
                    __result.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
                } else {
                    throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset item is still written as a null entry, so the destination finds the key
                // holding null.
                __result.putSerializable("itemSelected", null);
            }
            if (arguments.containsKey("backToModule")) {
                boolean backToModule = (Boolean) arguments.get("backToModule");
                __result.putBoolean("backToModule", backToModule);
            } else {
                __result.putBoolean("backToModule", false);
            }
            if (arguments.containsKey("AuraArgument")) {
                AuraDataForModules AuraArgument = (AuraDataForModules) arguments.get("AuraArgument");
                // AuraDataForModules follows the same rule as itemSelected: Parcelable if the
                // class allows it or the value is null, otherwise Serializable, otherwise an
                // exception.
                if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || AuraArgument == null) {
                    __result.putParcelable("AuraArgument", Parcelable.class.cast(AuraArgument));
                } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
                    __result.putSerializable("AuraArgument", Serializable.class.cast(AuraArgument));
                } else {
                    throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("AuraArgument", null);
            }
            if (arguments.containsKey("isAuraResult")) {
                boolean isAuraResult = (Boolean) arguments.get("isAuraResult");
                __result.putBoolean("isAuraResult", isAuraResult);
            } else {
                __result.putBoolean("isAuraResult", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionLoginUnlinkedFragmentToModulesFragment;
        }

        @Nullable
        public Submenu getItemSelected() {
            // Returns null both when itemSelected was never set and when it was set to null.
            return (Submenu) arguments.get("itemSelected");
        }

        @SuppressWarnings("unchecked")
        public boolean getBackToModule() {
            return Boolean.TRUE.equals(arguments.get("backToModule"));
        }

        @SuppressWarnings("unchecked")
        @Nullable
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
            ActionLoginUnlinkedFragmentToModulesFragment that = (ActionLoginUnlinkedFragmentToModulesFragment) object;
            if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
                return false;
            }
            // Null-safe comparison through Submenu.equals, where two nulls count as equal.
            if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
                return false;
            }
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
            // Example with nothing set: result goes 1, 31, 961, 29791, 923521 over the four
            // arguments, and the return value is 28629151 + getActionId(). Larger hashes wrap
            // around as int arithmetic.
            int result = 1;
            result = 31 * result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
            result = 31 * result + (getBackToModule() ? 1 : 0);
            result = 31 * result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
            result = 31 * result + (getIsAuraResult() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoginUnlinkedFragmentToModulesFragment(actionId=" + getActionId() + "){"
                    + "itemSelected=" + getItemSelected()
                    + ", backToModule=" + getBackToModule()
                    + ", AuraArgument=" + getAuraArgument()
                    + ", isAuraResult=" + getIsAuraResult()
                    + "}";
        }
    }
}
