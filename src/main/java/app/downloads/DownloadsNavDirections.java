/*
 * Builds the navigation requests that leave the downloads screen. Static factories return objects
 * that pair a resource action id with arguments kept in a private HashMap, and the navigation
 * library reads getActionId and getArguments from them to navigate. Splash and modules requests
 * start empty and fill in defaults when bundled; the modules request takes optional values through
 * chained setters. The player request demands its data model up front. Each request class compares
 * and hashes by its argument values and action id, so two requests built with the same values
 * count as equal.
 */
package app.downloads;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DownloadsNavDirections {
    public static ActionToSplash actionToSplash() {
        return new ActionToSplash();
    }

    public static ActionToModules actionToModules() {
        return new ActionToModules();
    }

    /**
     * Settings takes no arguments, so a plain ActionOnlyNavDirections carrying only the action id
     * is enough.
     */
    public static NavDirections actionToSettings() {
        return new ActionOnlyNavDirections(R.id.action_downloadsFragment_to_settingsFragment);
    }

    /**
     * A null playerDataModel is rejected here by the ActionToPlayer constructor with
     * IllegalArgumentException, before any navigation happens.
     */
    public static ActionToPlayer actionToPlayer(PlayerDataModel playerDataModel) {
        return new ActionToPlayer(playerDataModel);
    }

    public static class ActionToSplash implements NavDirections {
        /**
         * Keys are the bundle names; a missing key means the default applies. A missing key and an
         * explicit value differ only in equals, where key presence is also compared.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionToSplash.
         */
        private ActionToSplash() {
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Unset keys are still written with their defaults, so the destination always finds
            // both entries. Nothing in this class puts into arguments, so this method yields
            // goToDownloads false and actionInDownloads 0.
            if (this.arguments.containsKey("goToDownloads")) {
                boolean goToDownloads = (boolean) this.arguments.get("goToDownloads");
                __outBundle.putBoolean("goToDownloads", goToDownloads);
            } else {
                __outBundle.putBoolean("goToDownloads", false);
            }
            if (this.arguments.containsKey("actionInDownloads")) {
                int actionInDownloads = (int) this.arguments.get("actionInDownloads");
                __outBundle.putInt("actionInDownloads", actionInDownloads);
            } else {
                __outBundle.putInt("actionInDownloads", 0);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_downloadsFragment_to_splashFragment;
        }

        public boolean isGoToDownloads() {
            // The key is checked before the cast because unboxing a missing (null) value to
            // boolean would throw NullPointerException.
            return this.arguments.containsKey("goToDownloads") && (boolean) this.arguments.get("goToDownloads");
        }

        public int getActionInDownloads() {
            return this.arguments.containsKey("actionInDownloads") ? (int) this.arguments.get("actionInDownloads") : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToSplash that = (ActionToSplash) object;
            // Presence of each key is compared as well as its value, so an unset goToDownloads and
            // one explicitly set to false are not equal, even though both read as false.
            if (this.arguments.containsKey("goToDownloads") != that.arguments.containsKey("goToDownloads")) {
                return false;
            }
            if (isGoToDownloads() != that.isGoToDownloads()) {
                return false;
            }
            if (this.arguments.containsKey("actionInDownloads") != that.arguments.containsKey("actionInDownloads")) {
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
            // Mixes the effective values with the usual multiplier of 31 and leaves key presence
            // out, which stays consistent with equals. With defaults: 31*1+0=31, then 31*31+0=961,
            // then 961*31 plus the action id.
            result = 31 * result + (isGoToDownloads() ? 1 : 0);
            result = 31 * result + getActionInDownloads();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the effective values, defaults included, so an unset flag prints as false.
            return "ActionDownloadsFragmentToSplashFragment(actionId=" + getActionId() + "){"
                    + "goToDownloads=" + isGoToDownloads()
                    + ", actionInDownloads=" + getActionInDownloads()
                    + "}";
        }
    }

    public static class ActionToModules implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToModules() {
        }

        /**
         * Returns this so calls can chain, for example
         * actionToModules().setItemSelected(item).setBackToModule(true). A null item is stored as
         * a present key with a null value.
         */
        public ActionToModules setItemSelected(Submenu itemSelected) {
            this.arguments.put("itemSelected", itemSelected);
            return this;
        }

        public ActionToModules setBackToModule(boolean backToModule) {
            this.arguments.put("backToModule", backToModule);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("itemSelected")) {
                Submenu _itemSelected = (Submenu) this.arguments.get("itemSelected");
                // The class test runs at run time against the fixed Submenu type. A null item
                // always goes to putParcelable, which stores a null entry. A non-null item is
                // stored as Serializable when Submenu is not Parcelable, and throws
                // UnsupportedOperationException when Submenu is neither Parcelable nor
                // Serializable.
                if (!Parcelable.class.isAssignableFrom(Submenu.class)
                        && _itemSelected != null) {
                    if (Serializable.class.isAssignableFrom(Submenu.class)) {
                        __outBundle.putSerializable("itemSelected",
                                (Serializable) Serializable.class.cast(_itemSelected));
                    } else {
                        throw new UnsupportedOperationException(Submenu.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __outBundle.putParcelable("itemSelected",
                            (Parcelable) Parcelable.class.cast(_itemSelected));
                }
            } else {
                // An unset item is still written as a null entry, so the key always exists in the
                // bundle.
                __outBundle.putSerializable("itemSelected", null);
            }
            if (this.arguments.containsKey("backToModule")) {
                boolean backToModule = (boolean) this.arguments.get("backToModule");
                __outBundle.putBoolean("backToModule", backToModule);
            } else {
                __outBundle.putBoolean("backToModule", false);
            }
            // No setter in this class puts AuraArgument or isAuraResult, so in this class these
            // two blocks fall to their defaults: a null AuraArgument and isAuraResult false.
            if (this.arguments.containsKey("AuraArgument")) {
                AuraDataForModules AuraArgument = (AuraDataForModules) this.arguments.get("AuraArgument");
                // Uses the same Parcelable-or-Serializable choice as itemSelected, applied to
                // AuraDataForModules.
                if (!Parcelable.class.isAssignableFrom(AuraDataForModules.class)
                        && AuraArgument != null) {
                    if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
                        __outBundle.putSerializable("AuraArgument",
                                (Serializable) Serializable.class.cast(AuraArgument));
                    } else {
                        throw new UnsupportedOperationException(AuraDataForModules.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __outBundle.putParcelable("AuraArgument",
                            (Parcelable) Parcelable.class.cast(AuraArgument));
                }
            } else {
                __outBundle.putSerializable("AuraArgument", null);
            }
            if (this.arguments.containsKey("isAuraResult")) {
                boolean isAuraResult = (boolean) this.arguments.get("isAuraResult");
                __outBundle.putBoolean("isAuraResult", isAuraResult);
            } else {
                __outBundle.putBoolean("isAuraResult", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_downloadsFragment_to_modulesFragment;
        }

        /**
         * Returns null both when the item is unset and when it was set to null; equals tells those
         * cases apart by key presence.
         */
        public Submenu getItemSelected() {
            return (Submenu) this.arguments.get("itemSelected");
        }

        /**
         * The key is checked first so that a missing flag reads as false instead of failing on
         * unboxing.
         */
        public boolean isBackToModule() {
            return this.arguments.containsKey("backToModule") && (boolean) this.arguments.get("backToModule");
        }

        public AuraDataForModules getAuraArgument() {
            return (AuraDataForModules) this.arguments.get("AuraArgument");
        }

        public boolean isAuraResult() {
            return this.arguments.containsKey("isAuraResult") && (boolean) this.arguments.get("isAuraResult");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToModules that = (ActionToModules) object;
            if (this.arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
                return false;
            }
            // A null-safe comparison: two null items match, while null against non-null does not.
            if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
                return false;
            }
            if (this.arguments.containsKey("backToModule") != that.arguments.containsKey("backToModule")) {
                return false;
            }
            if (isBackToModule() != that.isBackToModule()) {
                return false;
            }
            if (this.arguments.containsKey("AuraArgument") != that.arguments.containsKey("AuraArgument")) {
                return false;
            }
            // A null-safe comparison as for the item, and AuraDataForModules.equals decides when
            // both sides are non-null.
            if (getAuraArgument() != null ? !getAuraArgument().equals(that.getAuraArgument()) : that.getAuraArgument() != null) {
                return false;
            }
            if (this.arguments.containsKey("isAuraResult") != that.arguments.containsKey("isAuraResult")) {
                return false;
            }
            if (isAuraResult() != that.isAuraResult()) {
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
            // Null objects contribute 0 and flags contribute 1 or 0, in the same field order that
            // equals checks.
            result = 31 * result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
            result = 31 * result + (isBackToModule() ? 1 : 0);
            result = 31 * result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
            result = 31 * result + (isAuraResult() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDownloadsFragmentToModulesFragment(actionId=" + getActionId() + "){"
                    + "itemSelected=" + getItemSelected()
                    + ", backToModule=" + isBackToModule()
                    + ", AuraArgument=" + getAuraArgument()
                    + ", isAuraResult=" + isAuraResult()
                    + "}";
        }
    }

    public static class ActionToPlayer implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejecting null here guarantees that every instance holds a non-null data model under its
         * key.
         */
        private ActionToPlayer(PlayerDataModel playerDataModel) {
            if (playerDataModel == null) {
                throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("playerDataModel", playerDataModel);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // After the constructor this always holds, since the key is put there and never
            // removed, so no default branch is written.
            if (this.arguments.containsKey("playerDataModel")) {
                PlayerDataModel _playerDataModel = (PlayerDataModel) this.arguments.get("playerDataModel");
                // A non-null model is stored as Serializable only when PlayerDataModel is not
                // Parcelable, and otherwise as Parcelable. If the type is neither, it throws
                // UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(PlayerDataModel.class)
                        && _playerDataModel != null) {
                    if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
                        __outBundle.putSerializable("playerDataModel",
                                (Serializable) Serializable.class.cast(_playerDataModel));
                    } else {
                        throw new UnsupportedOperationException(PlayerDataModel.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __outBundle.putParcelable("playerDataModel",
                            (Parcelable) Parcelable.class.cast(_playerDataModel));
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_downloadsFragment_to_playerActivity;
        }

        public PlayerDataModel getPlayerDataModel() {
            return (PlayerDataModel) this.arguments.get("playerDataModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionToPlayer that = (ActionToPlayer) object;
            // Because the constructor always puts the key, presence always matches here, and
            // equality rests on PlayerDataModel.equals and the action id.
            if (this.arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
                return false;
            }
            if (getPlayerDataModel() != null ? !getPlayerDataModel().equals(that.getPlayerDataModel()) : that.getPlayerDataModel() != null) {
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
            // The model is never null after construction, so its own hashCode always feeds the
            // result.
            result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDownloadsFragmentToPlayerActivity(actionId=" + getActionId() + "){"
                    + "playerDataModel=" + getPlayerDataModel()
                    + "}";
        }
    }
}
