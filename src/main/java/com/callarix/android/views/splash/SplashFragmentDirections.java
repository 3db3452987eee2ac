/*
 * Builds the navigation directions that leave the splash screen for six destinations: home, login
 * and error, which carry no arguments, and downloads, modules and profiles, which carry typed
 * arguments. Each argument-carrying class keeps its values in a private map that its chained
 * setters fill. getArguments copies that map into a Bundle, writing a fixed default for every key
 * that was never set. getActionId supplies the navigation action resource the controller should
 * follow. The constructors are private, so callers obtain instances only through the static
 * factory methods and then set arguments before handing the directions to navigation.
 */
package com.callarix.android.views.splash;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.callarix.android.R;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.domain.AuraDataForModules;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static factories for every splash-screen action; the three that return ActionOnlyNavDirections
 * produce directions whose argument Bundle is empty.
 */
public class SplashFragmentDirections {

    @NonNull
    public static NavDirections actionToHome() {
        return new ActionOnlyNavDirections(R.id.action_to_home);
    }

    @NonNull
    public static NavDirections actionToLogin() {
        return new ActionOnlyNavDirections(R.id.action_to_login);
    }

    @NonNull
    public static ActionToDownloads actionToDownloads() {
        // Returns a fresh instance with no arguments set; getArguments on it yields
        // actionInDownloads = 0.
        return new ActionToDownloads();
    }

    @NonNull
    public static NavDirections actionToError() {
        return new ActionOnlyNavDirections(R.id.action_to_error);
    }

    @NonNull
    public static ActionToModules actionToModules() {
        return new ActionToModules();
    }

    @NonNull
    public static ActionToProfiles actionToProfiles() {
        return new ActionToProfiles();
    }

    public static class ActionToDownloads implements NavDirections {
        /**
         * Maps argument name to boxed value; a key's presence, not its value, records that the
         * caller set it, and equals compares that presence.
         */
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset key still reaches the destination, as the int 0, so the receiving side
            // always finds the key in the Bundle.
            if (arguments.containsKey("actionInDownloads")) {
                int actionInDownloads = (int) arguments.get("actionInDownloads");
                __result.putInt("actionInDownloads", actionInDownloads);
            } else {
                __result.putInt("actionInDownloads", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_downloads;
        }

        @SuppressWarnings("unchecked")
        public int getActionInDownloads() {
            // Requires setActionInDownloads to have been called first, because unboxing the null
            // that HashMap.get returns for a missing key throws NullPointerException; equals,
            // hashCode and toString call this getter too.
            return (int) arguments.get("actionInDownloads");
        }

        @NonNull
        public ActionToDownloads setActionInDownloads(int actionInDownloads) {
            arguments.put("actionInDownloads", actionInDownloads);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToDownloads that = (ActionToDownloads) object;
            // Two instances differ when only one has the key set, even if the Bundles they would
            // build are the same.
            if (arguments.containsKey("actionInDownloads") != that.arguments.containsKey("actionInDownloads")) {
                return false;
            }
            if (getActionInDownloads() != that.getActionInDownloads()) {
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
            // Standard 31-multiplier hash; for actionInDownloads = 2 it is 31 * (31 * 1 + 2) + the
            // action id, wrapping on int overflow.
            result = 31 * result + getActionInDownloads();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSplashFragmentToDownloadsFragment(actionId=" + getActionId() + "){"
                    + "actionInDownloads=" + getActionInDownloads()
                    + "}";
        }

        /**
         * Private so instances come only from SplashFragmentDirections.actionToDownloads().
         */
        private ActionToDownloads() {
        }
    }

    public static class ActionToModules implements NavDirections {
        /**
         * Holds itemSelected, backToModule, AuraArgument and isAuraResult under those exact names,
         * which must match the keys the destination reads from the Bundle.
         */
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("itemSelected")) {
                Submenu itemSelected = (Submenu) arguments.get("itemSelected");
                // The reflective check picks the Bundle method from the declared type rather than
                // the runtime value; a stored null always takes the Parcelable path, since casting
                // null to Parcelable succeeds.
                if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
                    __result.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
                } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
                    __result.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
                } else {
                    // Reached only when Submenu is neither Parcelable nor Serializable, so
                    // getArguments fails at navigation time rather than when the value is set.
                    throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When the key was never set, the Bundle still gets the key with a null value,
                // matching what an explicit setItemSelected(null) produces.
                __result.putSerializable("itemSelected", null);
            }
            if (arguments.containsKey("backToModule")) {
                boolean backToModule = (boolean) arguments.get("backToModule");
                __result.putBoolean("backToModule", backToModule);
            } else {
                // Unset backToModule is sent as false, even though getBackToModule throws for the
                // same unset state.
                __result.putBoolean("backToModule", false);
            }
            if (arguments.containsKey("AuraArgument")) {
                AuraDataForModules AuraArgument = (AuraDataForModules) arguments.get("AuraArgument");
                // Same Parcelable, then Serializable, then exception order as for itemSelected,
                // applied to AuraDataForModules.
                if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || AuraArgument == null) {
                    __result.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(AuraArgument));
                } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
                    __result.putSerializable("AuraArgument", (Serializable) Serializable.class.cast(AuraArgument));
                } else {
                    throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // No value stored means the destination receives AuraArgument as null.
                __result.putSerializable("AuraArgument", null);
            }
            if (arguments.containsKey("isAuraResult")) {
                boolean isAuraResult = (boolean) arguments.get("isAuraResult");
                __result.putBoolean("isAuraResult", isAuraResult);
            } else {
                __result.putBoolean("isAuraResult", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_Modules;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public AuraDataForModules getAuraArgument() {
            // Returns null both when the key is absent and when null was stored; only equals tells
            // the two apart through containsKey.
            return (AuraDataForModules) arguments.get("AuraArgument");
        }

        /**
         * Unboxes the stored value, so it throws NullPointerException when backToModule was never
         * put.
         */
        @SuppressWarnings("unchecked")
        public boolean getBackToModule() {
            return (boolean) arguments.get("backToModule");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsAuraResult() {
            // Falls back to false, the same default getArguments writes, so this getter never
            // throws.
            return arguments.containsKey("isAuraResult") ? (boolean) arguments.get("isAuraResult") : false;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Submenu getItemSelected() {
            return (Submenu) arguments.get("itemSelected");
        }

        @NonNull
        public ActionToModules setBackToModule(boolean backToModule) {
            // Stores the value boxed as Boolean, which getArguments and getBackToModule unbox
            // again.
            arguments.put("backToModule", backToModule);
            return this;
        }

        @NonNull
        public ActionToModules setItemSelected(@Nullable Submenu itemSelected) {
            // Accepts null and still marks the key as present, so a later getArguments sends null
            // via putParcelable instead of putSerializable.
            arguments.put("itemSelected", itemSelected);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToModules that = (ActionToModules) object;
            if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
                return false;
            }
            // Null-safe comparison: two nulls match, otherwise Submenu.equals decides.
            if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
                return false;
            }
            if (arguments.containsKey("backToModule") != that.arguments.containsKey("backToModule")) {
                return false;
            }
            // Reached after both presence flags agree; if neither instance set backToModule, the
            // getters unbox null and throw.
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
            // Null values contribute 0 and booleans 1 or 0, so this hash ignores presence; equal
            // objects still get equal hashes because equals is stricter.
            result = 31 * result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
            result = 31 * result + (getBackToModule() ? 1 : 0);
            result = 31 * result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
            result = 31 * result + (getIsAuraResult() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Calls getBackToModule, so printing an instance requires backToModule to have been
            // set.
            return "ActionSplashFragmentToModulesFragment(actionId=" + getActionId() + "){"
                    + "itemSelected=" + getItemSelected()
                    + ", backToModule=" + getBackToModule()
                    + ", AuraArgument=" + getAuraArgument()
                    + ", isAuraResult=" + getIsAuraResult()
                    + "}";
        }

        /**
         * Private so instances come only from SplashFragmentDirections.actionToModules().
         */
        private ActionToModules() {
        }
    }

    public static class ActionToProfiles implements NavDirections {
        /**
         * Holds showCloseButton, deleteOldProfiles, autologin and fromMenu; in the shown code only
         * autologin has a setter, so the other keys stay absent and always use their defaults.
         */
        private final HashMap arguments = new HashMap();

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("showCloseButton")) {
                boolean showCloseButton = (boolean) arguments.get("showCloseButton");
                __result.putBoolean("showCloseButton", showCloseButton);
            } else {
                __result.putBoolean("showCloseButton", false);
            }
            if (arguments.containsKey("deleteOldProfiles")) {
                boolean deleteOldProfiles = (boolean) arguments.get("deleteOldProfiles");
                __result.putBoolean("deleteOldProfiles", deleteOldProfiles);
            } else {
                // deleteOldProfiles is the only argument here whose default is true; the other
                // three default to false.
                __result.putBoolean("deleteOldProfiles", true);
            }
            if (arguments.containsKey("autologin")) {
                boolean autologin = (boolean) arguments.get("autologin");
                __result.putBoolean("autologin", autologin);
            } else {
                __result.putBoolean("autologin", false);
            }
            if (arguments.containsKey("fromMenu")) {
                boolean fromMenu = (boolean) arguments.get("fromMenu");
                __result.putBoolean("fromMenu", fromMenu);
            } else {
                __result.putBoolean("fromMenu", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action that both getArguments and equals pair with
            // these values.
            return R.id.action_to_profiles;
        }

        /**
         * These getters return the stored value, or the same default that getArguments applies
         * when the key is unset.
         */
        @SuppressWarnings("unchecked")
        public boolean getAutologin() {
            return arguments.containsKey("autologin") ? (boolean) arguments.get("autologin") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getDeleteOldProfiles() {
            return arguments.containsKey("deleteOldProfiles") ? (boolean) arguments.get("deleteOldProfiles") : true;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromMenu() {
            return arguments.containsKey("fromMenu") ? (boolean) arguments.get("fromMenu") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getShowCloseButton() {
            return arguments.containsKey("showCloseButton") ? (boolean) arguments.get("showCloseButton") : false;
        }

        @NonNull
        public ActionToProfiles setAutologin(boolean autologin) {
            // Marks autologin present; setAutologin(false) then makes this instance unequal to a
            // fresh one even though both build identical Bundles.
            arguments.put("autologin", autologin);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToProfiles that = (ActionToProfiles) object;
            // Each argument is checked first for presence, then for value through the defaulting
            // getters, so an unset key and an explicit default compare as different.
            if (arguments.containsKey("showCloseButton") != that.arguments.containsKey("showCloseButton")) {
                return false;
            }
            if (getShowCloseButton() != that.getShowCloseButton()) {
                return false;
            }
            if (arguments.containsKey("deleteOldProfiles") != that.arguments.containsKey("deleteOldProfiles")) {
                return false;
            }
            if (getDeleteOldProfiles() != that.getDeleteOldProfiles()) {
                return false;
            }
            if (arguments.containsKey("autologin") != that.arguments.containsKey("autologin")) {
                return false;
            }
            if (getAutologin() != that.getAutologin()) {
                return false;
            }
            if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
                return false;
            }
            if (getFromMenu() != that.getFromMenu()) {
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
            // For a fresh instance the booleans fold as 31, 962, 29822, 924482, and the final step
            // gives 28658942 + the action id, wrapping on int overflow.
            result = 31 * result + (getShowCloseButton() ? 1 : 0);
            result = 31 * result + (getDeleteOldProfiles() ? 1 : 0);
            result = 31 * result + (getAutologin() ? 1 : 0);
            result = 31 * result + (getFromMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Safe to call on any instance, since every getter here supplies a default for missing
            // keys.
            return "ActionSplashFragmentToProfilesFragment(actionId=" + getActionId() + "){"
                    + "showCloseButton=" + getShowCloseButton()
                    + ", deleteOldProfiles=" + getDeleteOldProfiles()
                    + ", autologin=" + getAutologin()
                    + ", fromMenu=" + getFromMenu()
                    + "}";
        }

        /**
         * Private so instances come only from SplashFragmentDirections.actionToProfiles().
         */
        private ActionToProfiles() {
        }
    }
}
