/*
 * Builds the navigation directions that leave the splash screen. Plain actions carry only a
 * destination action id. The four argument-carrying classes keep their values in a private map
 * keyed by argument name, offer setters that return this for chaining, and in getArguments turn
 * the map into a Bundle with a default for each unset key. Their equals compares both whether each
 * key was set and its value, while hashCode uses only values. Private constructors mean instances
 * come only from the static factory methods.
 */
package com.callarix.android.views.splash;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.HashMap;

public class SplashNavActions {
    /**
     * Actions with no arguments: ActionOnlyNavDirections supplies an empty bundle.
     */
    public static NavDirections loadContentAction(){
        return new ActionOnlyNavDirections(R.id.action_load_content_fragment);
    }

    public static NavDirections autoLoginAkAction(){
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_autoLoginAKFragment);
    }

    public static NavDirections incidenceModeAction(){
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_incidenceModeFragment);
    }

    /**
     * Each factory returns a new instance with an empty map, so every key starts unset.
     */
    public static ProfilesAction profilesAction(){
        return new ProfilesAction();
    }

    public static LoginAfterUnlinkedAction loginAfterUnlinkedAction(){
        return new LoginAfterUnlinkedAction();
    }

    public static DownloadsAction downloadsAction(){
        return new DownloadsAction();
    }

    public static ModulesAction modulesAction(){
        return new ModulesAction();
    }

    /**
     * Only setAutologin writes to the map, so showCloseButton, deleteOldProfiles and fromMenu
     * always take their defaults in this class.
     */
    public static class ProfilesAction implements NavDirections {
        /**
         * Raw map: getters cast the values back, so each key must hold the boxed type its getter
         * expects.
         */
        private final HashMap arguments = new HashMap();

        private ProfilesAction() {
        }

        @Override
        public int getActionId() {
            return R.id.action_splashFragment_to_profilesFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Every key is written even when unset: showCloseButton false, deleteOldProfiles true,
            // autologin false, fromMenu false. Example: after setAutologin(true) the bundle holds
            // false, true, true and false in that order.
            Bundle __result = new Bundle();
            if (arguments.containsKey("showCloseButton"))
                __result.putBoolean("showCloseButton", (Boolean) arguments.get("showCloseButton"));
            else
                __result.putBoolean("showCloseButton", false);

            if (arguments.containsKey("deleteOldProfiles"))
                __result.putBoolean("deleteOldProfiles", (Boolean) arguments.get("deleteOldProfiles"));
            else
                __result.putBoolean("deleteOldProfiles", true);

            if (arguments.containsKey("autologin"))
                __result.putBoolean("autologin", (Boolean) arguments.get("autologin"));
            else
                __result.putBoolean("autologin", false);

            if (arguments.containsKey("fromMenu"))
                __result.putBoolean("fromMenu", (Boolean) arguments.get("fromMenu"));
            else
                __result.putBoolean("fromMenu", false);
            return __result;
        }

        /**
         * These getters return the stored value, or the same default that getArguments applies
         * when the key is unset.
         */
        public boolean isDeleteOldProfiles() {
            return arguments.containsKey("deleteOldProfiles") ? (boolean) arguments.get("deleteOldProfiles") : true;
        }

        public boolean isAutologin() {
            return arguments.containsKey("autologin") ? (boolean) arguments.get("autologin") : false;
        }

        public boolean isFromMenu() {
            return arguments.containsKey("fromMenu") ? (boolean) arguments.get("fromMenu") : false;
        }

        public boolean isShowCloseButton() {
            return arguments.containsKey("showCloseButton") ? (boolean) arguments.get("showCloseButton") : false;
        }

        /**
         * Stores a boxed boolean; a later call overwrites the earlier value.
         */
        public ProfilesAction setAutologin(boolean autologin) {
            this.arguments.put("autologin", autologin);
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
            ProfilesAction that = (ProfilesAction) object;
            // Presence matters. An action after setAutologin(false) and one never set both give
            // autologin false in the bundle, but their containsKey results differ, so equals
            // returns false.
            return arguments.containsKey("showCloseButton") == that.arguments.containsKey("showCloseButton") &&
                    isShowCloseButton() == that.isShowCloseButton() &&
                    arguments.containsKey("deleteOldProfiles") == that.arguments.containsKey("deleteOldProfiles")
                    && isDeleteOldProfiles() == that.isDeleteOldProfiles() &&
                    arguments.containsKey("autologin") == that.arguments.containsKey("autologin") &&
                    isAutologin() == that.isAutologin() &&
                    arguments.containsKey("fromMenu") == that.arguments.containsKey("fromMenu") &&
                    isFromMenu() == that.isFromMenu()
                    && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds only the values, in bundle order, from 1 with multiplier 31. All defaults give
            // 28658942 plus the action id; autologin true gives 28659903 plus the id. Presence is
            // ignored, so the unequal pair described at equals share a hash.
            int __result = 1;
            __result = 31 * __result + (isShowCloseButton() ? 1 : 0);
            __result = 31 * __result + (isDeleteOldProfiles() ? 1 : 0);
            __result = 31 * __result + (isAutologin() ? 1 : 0);
            __result = 31 * __result + (isFromMenu() ? 1 : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Uses the getters, so unset keys print their defaults.
            return "ActionSplashFragmentToProfilesFragment(actionId=" + getActionId() + "){" +
                    "showCloseButton=" + isShowCloseButton() + ", " +
                    "deleteOldProfiles=" + isDeleteOldProfiles() + ", " +
                    "autologin=" + isAutologin() + ", " +
                    "fromMenu=" + isFromMenu() + "}";
        }
    }
    /**
     * Carries one Bundle argument, the deep link that SplashFragment passes for result 2, which
     * may be null.
     */
    public static class LoginAfterUnlinkedAction implements NavDirections {
        private final HashMap arguments = new HashMap();
        private LoginAfterUnlinkedAction() { }

        @Override
        public int getActionId() {
            return R.id.action_load_login_after_unlinked_fragment;
        }
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deepLinkBundle")) {
                Bundle deepLinkBundle = (Bundle)arguments.get("deepLinkBundle");
                // Bundle implements Parcelable, so the first branch is always taken and the
                // Serializable and exception branches are never reached for this type; a null
                // bundle goes in as a null parcelable. When the key was never set, the else branch
                // still writes the key with a null value, so the receiver sees null in both cases.
                if (Parcelable.class.isAssignableFrom(Bundle.class) || deepLinkBundle == null) {
                    __result.putParcelable("deepLinkBundle", (Parcelable) Parcelable.class.cast(deepLinkBundle));
                } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
                    __result.putSerializable("deepLinkBundle",
                            (Serializable) Serializable.class.cast(deepLinkBundle));
                } else {
                    throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else { __result.putSerializable("deepLinkBundle", null); }
            return __result;
        }
        /**
         * Returns null both when the key is unset and when it was set to null.
         */
        public Bundle getDeepLinkBundle() {
            return (Bundle) arguments.get("deepLinkBundle");
        }
        public LoginAfterUnlinkedAction setDeepLinkBundle(Bundle deepLinkBundle) {
            this.arguments.put("deepLinkBundle", deepLinkBundle);
            return this;
        }
        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object){ return true; }
            if (object == null || getClass() != object.getClass()) { return false; }

            LoginAfterUnlinkedAction that = (LoginAfterUnlinkedAction) object;

            if (arguments.containsKey("deepLinkBundle") != that.arguments.containsKey("deepLinkBundle")) { return false; }
            // Bundles are compared with their own equals, and two null bundles count as equal.
            if (getDeepLinkBundle() != null ? !getDeepLinkBundle().equals(that.getDeepLinkBundle()) : that.getDeepLinkBundle() != null) { return false; }
            return getActionId() == that.getActionId();
        }
        @Override
        public int hashCode() {
            int result = 1;
            // A null bundle contributes 0, so the result is 31 * 31 plus the action id.
            result = 31 * result + (getDeepLinkBundle() != null ? getDeepLinkBundle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoadLoginAfterUnlinkedFragment(actionId=" + getActionId() + "){"
                    + "deepLinkBundle=" + getDeepLinkBundle() + "}";
        }
    }
    public static class DownloadsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private DownloadsAction() { }

        @Override
        public int getActionId() {
            return R.id.action_splashFragment_to_downloadsFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // actionInDownloads defaults to 0 in the bundle when unset.
            if (arguments.containsKey("actionInDownloads"))
                __result.putInt("actionInDownloads", (Integer) arguments.get("actionInDownloads"));
            else
                __result.putInt("actionInDownloads", 0);
            return __result;
        }

        /**
         * Unboxes the stored Integer without checking that it is present, so setActionInDownloads
         * must come first. If it is unset, the null unboxing throws NullPointerException, and so
         * do equals, hashCode and toString, which call it. SplashFragment always sets it before
         * navigating.
         */
        public int getActionInDownloads() {
            return (int) arguments.get("actionInDownloads");
        }

        public DownloadsAction setActionInDownloads(int actionInDownloads) {
            this.arguments.put("actionInDownloads", actionInDownloads);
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
            DownloadsAction that = (DownloadsAction) object;
            return arguments.containsKey("actionInDownloads") == that.arguments.containsKey("actionInDownloads")
                    && getActionInDownloads() == that.getActionInDownloads()
                    && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // The same 31-based fold written out: 31 * (31 + value) + action id. Example: value 0
            // gives 961 plus the id, and value 2 gives 1023 plus the id.
            return 31 * (31 + getActionInDownloads()) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSplashFragmentToDownloadsFragment(actionId=" + getActionId() + "){"
                    + "actionInDownloads=" + getActionInDownloads() + "}";
        }
    }

    /**
     * Only setItemSelected and setBackToModule write to the map, so AuraArgument is always null
     * and isAuraResult always false in the bundle.
     */
    public static class ModulesAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ModulesAction() {
        }

        @Override
        public int getActionId() {
            return R.id.action_splashFragment_to_modulesFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("itemSelected")) {
                Submenu itemSelected = (Submenu) arguments.get("itemSelected");
                // Whether Submenu is stored as Parcelable or Serializable is decided at run time
                // from the interfaces it implements. A type with neither makes getArguments throw
                // UnsupportedOperationException, while a null value always goes through
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
                    __result.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
                } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
                    __result.putSerializable("itemSelected",
                            (Serializable) Serializable.class.cast(itemSelected));
                } else {
                    throw new UnsupportedOperationException(Submenu.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("itemSelected", null);
            }
            // backToModule is written as false when unset.
            if (arguments.containsKey("backToModule")) {
                boolean backToModule = (boolean) arguments.get("backToModule");
                __result.putBoolean("backToModule", backToModule);
            } else {
                __result.putBoolean("backToModule", false);
            }

            if (arguments.containsKey("AuraArgument")) {
                AuraDataForModules auraArgument = (AuraDataForModules) arguments.get("AuraArgument");
                // Same run-time choice as for itemSelected; when the key is unset, the bundle
                // holds null under it.
                if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || auraArgument == null) {
                    __result.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(auraArgument));
                } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
                    __result.putSerializable("AuraArgument",
                            (Serializable) Serializable.class.cast(auraArgument));
                } else {
                    throw new UnsupportedOperationException(AuraDataForModules.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("AuraArgument", null);
            }

            if (arguments.containsKey("isAuraResult")) {
                __result.putBoolean("isAuraResult", (boolean) arguments.get("isAuraResult"));
            } else {
                __result.putBoolean("isAuraResult", false);
            }

            return __result;
        }

        public Submenu getItemSelected() {
            return (Submenu) arguments.get("itemSelected");
        }

        public ModulesAction setItemSelected(Submenu itemSelected) {
            this.arguments.put("itemSelected", itemSelected);
            return this;
        }

        /**
         * Unboxes without checking that the value is present, so setBackToModule must come first.
         * equals, hashCode and toString all call this and throw NullPointerException when the key
         * is unset.
         */
        public boolean isBackToModule() {
            return (boolean) arguments.get("backToModule");
        }

        public boolean isAuraResult() {
            // Unlike isBackToModule, this checks presence and falls back to false.
            return arguments.containsKey("isAuraResult") ? (boolean) arguments.get("isAuraResult") : false;
        }

        public AuraDataForModules getAuraArgument() {
            return (AuraDataForModules) arguments.get("AuraArgument");
        }

        public ModulesAction setBackToModule(boolean backToModule) {
            this.arguments.put("backToModule", backToModule);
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
            ModulesAction that = (ModulesAction) object;
            // Objects are compared null-safely with their own equals and booleans by value, each
            // after a matching presence check.
            return arguments.containsKey("itemSelected") == that.arguments.containsKey("itemSelected")
                    && (getItemSelected() != null
                    ? getItemSelected().equals(that.getItemSelected())
                    : that.getItemSelected() == null)
                    && arguments.containsKey("backToModule") == that.arguments.containsKey("backToModule")
                    && isBackToModule() == that.isBackToModule()
                    && arguments.containsKey("AuraArgument") == that.arguments.containsKey("AuraArgument")
                    && (getAuraArgument() != null
                          ? getAuraArgument().equals(that.getAuraArgument())
                          : that.getAuraArgument() == null)
                    && arguments.containsKey("isAuraResult") == that.arguments.containsKey("isAuraResult")
                    && isAuraResult() == that.isAuraResult()
                    && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Null objects contribute 0 to the fold.
            __result = 31 * __result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
            __result = 31 * __result + (isBackToModule() ? 1 : 0);
            __result = 31 * __result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
            __result = 31 * __result + (isAuraResult() ? 1 : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionSplashFragmentToModulesFragment(actionId=" + getActionId() + "){"
                    + "itemSelected=" + getItemSelected()
                    + ", backToModule=" + isBackToModule()
                    + ", AuraArgument=" + getAuraArgument()
                    + ", isAuraResult=" + isAuraResult() + "}";
        }
    }
}
