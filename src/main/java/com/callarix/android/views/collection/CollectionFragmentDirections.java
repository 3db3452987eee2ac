/*
 * Builds the navigation requests that lead from the collection screen to six destinations, each as
 * a NavDirections object whose arguments sit in a private map keyed by argument name. A caller
 * gets an instance from a static factory, which takes any required argument, then may chain
 * setters that add optional values. The androidx navigation library reads getActionId to choose
 * the route and getArguments to build the destination's Bundle. getArguments writes every key the
 * destination expects, using a default when the map lacks it. equals, hashCode and toString are
 * built from the same keys plus the action id, so two requests compare by content.
 */
package com.callarix.android.views.collection;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation actions that lead away from the collection screen, each carrying its arguments.
 */
public class CollectionFragmentDirections {
  /**
   * Takes no required argument; optional values are added afterwards through the returned object's
   * setters.
   */
  public static ActionToModulesFragment actionToModulesFragment() {
    return new ActionToModulesFragment();
  }

  /**
   * The model is required: the constructor throws IllegalArgumentException on null, so the request
   * is never built without it.
   */
  public static ActionToPlayerActivity actionToPlayerActivity(
      PlayerDataModel playerDataModel) {
    return new ActionToPlayerActivity(playerDataModel);
  }

  public static ActionToLoginVoucherFragment actionToLoginVoucherFragment() {
    return new ActionToLoginVoucherFragment();
  }

  public static ActionToProfilesFragment actionToProfilesFragment() {
    return new ActionToProfilesFragment();
  }

  /**
   * The raw list is stored by reference in the map, so the request holds the same list object the
   * caller passed in.
   */
  public static ActionToDetailFragment actionToDetailFragment(ArrayList urlList) {
    return new ActionToDetailFragment(urlList);
  }

  public static ActionToLoginFragment actionToLoginFragment() {
    return new ActionToLoginFragment();
  }

  /**
   * Request for the modules screen; every argument is optional and falls back to a default in
   * getArguments.
   */
  public static class ActionToModulesFragment implements NavDirections {
    /**
     * Holds only values put in through setters, with booleans boxed; a missing key means the
     * default in getArguments applies.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory method.
     */
    private ActionToModulesFragment() {
    }

    /**
     * Returns this so setters can be chained on one expression.
     */
    public ActionToModulesFragment setItemSelected(Submenu itemSelected) {
      this.arguments.put("itemSelected", itemSelected);
      return this;
    }

    public ActionToModulesFragment setBackToModule(boolean backToModule) {
      this.arguments.put("backToModule", backToModule);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call; an object value goes in as Parcelable or Serializable
     * according to its declared class, and each boolean falls back to false when absent.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("itemSelected")) {
        Submenu itemSelected = (Submenu) arguments.get("itemSelected");
        // The test is on the declared class Submenu, not the runtime object; a null value takes
        // the Parcelable path because casting null always succeeds.
        if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
          __outResult.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __outResult.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
        } else {
          // Reached only when Submenu is neither Parcelable nor Serializable, so the failure shows
          // at navigation time rather than at compile time.
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset item is still written as a null entry, so the destination finds the key present
        // with no value.
        __outResult.putSerializable("itemSelected", null);
      }

      if (arguments.containsKey("backToModule")) {
        boolean backToModule = (boolean) arguments.get("backToModule");
        __outResult.putBoolean("backToModule", backToModule);
      } else {
        // Default when no setter call stored a value.
        __outResult.putBoolean("backToModule", false);
      }

      if (arguments.containsKey("AuraArgument")) {
        AuraDataForModules AuraArgument = (AuraDataForModules) arguments.get("AuraArgument");
        if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || AuraArgument == null) {
          __outResult.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(AuraArgument));
        } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
          __outResult.putSerializable("AuraArgument", (Serializable) Serializable.class.cast(AuraArgument));
        } else {
          throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outResult.putSerializable("AuraArgument", null);
      }

      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __outResult.putBoolean("isAuraResult", isAuraResult);
      } else {
        __outResult.putBoolean("isAuraResult", false);
      }

      return __outResult;
    }

    @Override
    public int getActionId() {
      // Route id from the navigation resources; it decides which destination the library opens.
      return R.id.action_collectionFragment_to_modulesFragment;
    }

    public Submenu getItemSelected() {
      return (Submenu) arguments.get("itemSelected");
    }

    public boolean getBackToModule() {
      return (boolean) arguments.get("backToModule");
    }

    public AuraDataForModules getAuraArgument() {
      return (AuraDataForModules) arguments.get("AuraArgument");
    }

    /**
     * Null-safe: returns false when the key is absent instead of unboxing a missing value.
     */
    public boolean getIsAuraResult() {
      return arguments.containsKey("isAuraResult") && (boolean) arguments.get("isAuraResult");
    }

    /**
     * For each key, first checks that both maps agree on whether the key is present, then compares
     * values; so a request with backToModule explicitly set to false does not equal one where it
     * was never set, though both produce the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToModulesFragment that = (ActionToModulesFragment) object;
      if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
        return false;
      }
      // Null-safe comparison that relies on Submenu's own equals.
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

    /**
     * Accumulates with multiplier 31 over the values, not over key presence; for example, with a
     * null item, backToModule true, null AuraArgument and isAuraResult false the steps give 31,
     * 962, 29822, 924482, then 28658942 plus the action id, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
      result = 31 * result + (getBackToModule() ? 1 : 0);
      result = 31 * result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
      result = 31 * result + (getIsAuraResult() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Debug text listing the action id and each argument value.
     */
    @Override
    public String toString() {
      return "ActionCollectionFragmentToModulesFragment(actionId=" + getActionId() + "){"
          + "itemSelected=" + getItemSelected()
          + ", backToModule=" + getBackToModule()
          + ", AuraArgument=" + getAuraArgument()
          + ", isAuraResult=" + getIsAuraResult()
          + "}";
    }
  }

  /**
   * Request for the player activity; its only argument is required and there are no setters.
   */
  public static class ActionToPlayerActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here guarantees the map always holds the model, so getArguments always writes
     * it.
     */
    private ActionToPlayerActivity(PlayerDataModel playerDataModel) {
      if (playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerDataModel", playerDataModel);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("playerDataModel")) {
        PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
        // Same declared-class test as elsewhere: PlayerDataModel decides whether the value goes in
        // as Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
          __outResult.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
        } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
          __outResult.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
        } else {
          // Thrown only if PlayerDataModel implements neither interface.
          throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // Route id from the navigation resources for the player activity.
      return R.id.action_collectionFragment_to_playerActivity;
    }

    public PlayerDataModel getPlayerDataModel() {
      return (PlayerDataModel) arguments.get("playerDataModel");
    }

    /**
     * The model is always present, so equality comes down to the model's equals and the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPlayerActivity that = (ActionToPlayerActivity) object;
      if (arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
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
      // Two steps: 31 plus the model hash, then times 31 plus the action id, giving 961 + 31 ×
      // modelHash + actionId, wrapping on overflow.
      int result = 1;
      result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollectionFragmentToPlayerActivity(actionId=" + getActionId() + "){"
          + "playerDataModel=" + getPlayerDataModel()
          + "}";
    }
  }

  /**
   * Request for the voucher login screen, with one optional flag.
   */
  public static class ActionToLoginVoucherFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToLoginVoucherFragment() {
    }

    /**
     * Stores the flag boxed; returns this for chaining.
     */
    public ActionToLoginVoucherFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outResult.putBoolean("fromMenu", fromMenu);
      } else {
        // Destination reads false when the flag was not set.
        __outResult.putBoolean("fromMenu", false);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // Route id from the navigation resources for the voucher login screen.
      return R.id.action_collectionFragment_to_loginVoucherFragment;
    }

    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToLoginVoucherFragment that = (ActionToLoginVoucherFragment) object;
      // Presence of the key is compared before the value, so an explicit false and an unset flag
      // make unequal requests.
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
      // With fromMenu true the first step gives 31 + 1 = 32, then 31 × 32 = 992 plus the action
      // id.
      int result = 1;
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id and the flag.
      return "ActionCollectionFragmentToLoginVoucherFragment(actionId=" + getActionId() + "){"
          + "fromMenu=" + getFromMenu()
          + "}";
    }
  }

  /**
   * Request for the profiles screen, carrying four boolean flags, three of which have setters.
   */
  public static class ActionToProfilesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToProfilesFragment() {
    }

    /**
     * Each setter stores one boxed flag and returns this, so calls can be chained in any order.
     */
    public ActionToProfilesFragment setShowCloseButton(boolean showCloseButton) {
      this.arguments.put("showCloseButton", showCloseButton);
      return this;
    }

    public ActionToProfilesFragment setDeleteOldProfiles(boolean deleteOldProfiles) {
      this.arguments.put("deleteOldProfiles", deleteOldProfiles);
      return this;
    }

    public ActionToProfilesFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("showCloseButton")) {
        boolean showCloseButton = (boolean) arguments.get("showCloseButton");
        __outResult.putBoolean("showCloseButton", showCloseButton);
      } else {
        // Default false when the close-button flag was not set.
        __outResult.putBoolean("showCloseButton", false);
      }
      if (arguments.containsKey("deleteOldProfiles")) {
        boolean deleteOldProfiles = (boolean) arguments.get("deleteOldProfiles");
        __outResult.putBoolean("deleteOldProfiles", deleteOldProfiles);
      } else {
        // Unlike the other flags, this one defaults to true, so the destination gets true unless a
        // caller sets false explicitly.
        __outResult.putBoolean("deleteOldProfiles", true);
      }
      if (arguments.containsKey("autologin")) {
        boolean autologin = (boolean) arguments.get("autologin");
        __outResult.putBoolean("autologin", autologin);
      } else {
        // Default false when the key is absent.
        __outResult.putBoolean("autologin", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outResult.putBoolean("fromMenu", fromMenu);
      } else {
        __outResult.putBoolean("fromMenu", false);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // Route id from the navigation resources for the profiles screen.
      return R.id.action_collectionFragment_to_profilesFragment;
    }

    public boolean getShowCloseButton() {
      return (boolean) arguments.get("showCloseButton");
    }

    public boolean getDeleteOldProfiles() {
      return (boolean) arguments.get("deleteOldProfiles");
    }

    public boolean getAutologin() {
      // Null-safe: false when the key is absent.
      return arguments.containsKey("autologin") && (boolean) arguments.get("autologin");
    }

    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    /**
     * Checks key presence then value for each of the four flags, then the action id; explicitly
     * setting a flag to its default still makes the requests differ.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToProfilesFragment that = (ActionToProfilesFragment) object;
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
      // For example, showCloseButton true, deleteOldProfiles true, autologin false and fromMenu
      // false give 32, 993, 30783, 954273, then 29582463 plus the action id.
      int result = 1;
      result = 31 * result + (getShowCloseButton() ? 1 : 0);
      result = 31 * result + (getDeleteOldProfiles() ? 1 : 0);
      result = 31 * result + (getAutologin() ? 1 : 0);
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id and all four flags.
      return "ActionCollectionFragmentToProfilesFragment(actionId=" + getActionId() + "){"
          + "showCloseButton=" + getShowCloseButton()
          + ", deleteOldProfiles=" + getDeleteOldProfiles()
          + ", autologin=" + getAutologin()
          + ", fromMenu=" + getFromMenu()
          + "}";
    }
  }

  /**
   * Request for the detail screen: the URL list is required, and the integer and boolean arguments
   * fall back to defaults.
   */
  public static class ActionToDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here means the urlList key is always present in the map.
     */
    private ActionToDetailFragment(ArrayList urlList) {
      if (urlList == null) {
        throw new IllegalArgumentException("Argument \"urlList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlList", urlList);
    }

    /**
     * Stores the id boxed as an Integer; returns this for chaining.
     */
    public ActionToDetailFragment setContentId(int contentId) {
      this.arguments.put("contentId", contentId);
      return this;
    }

    public ActionToDetailFragment setIsWithBackButton(boolean isWithBackButton) {
      this.arguments.put("isWithBackButton", isWithBackButton);
      return this;
    }

    public ActionToDetailFragment setIsAuraResult(boolean isAuraResult) {
      this.arguments.put("isAuraResult", isAuraResult);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("urlList")) {
        ArrayList urlList = (ArrayList) arguments.get("urlList");
        // ArrayList implements Serializable but not Parcelable, and the list is never null here,
        // so the Serializable branch is the one taken; each element must itself be serializable
        // when the Bundle is written to a Parcel.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || urlList == null) {
          __outResult.putParcelable("urlList", (Parcelable) Parcelable.class.cast(urlList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __outResult.putSerializable("urlList", (Serializable) Serializable.class.cast(urlList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __outResult.putBoolean("isAuraResult", isAuraResult);
      } else {
        __outResult.putBoolean("isAuraResult", false);
      }
      if (arguments.containsKey("contentId")) {
        int contentId = (int) arguments.get("contentId");
        __outResult.putInt("contentId", contentId);
      } else {
        // -1 is the value the destination reads when no content id was set.
        __outResult.putInt("contentId", -1);
      }
      if (arguments.containsKey("indexModule")) {
        int indexModule = (int) arguments.get("indexModule");
        __outResult.putInt("indexModule", indexModule);
      } else {
        // Same -1 default for the module index; getIndexModule returns the same value.
        __outResult.putInt("indexModule", -1);
      }
      if (arguments.containsKey("isWithBackButton")) {
        boolean isWithBackButton = (boolean) arguments.get("isWithBackButton");
        __outResult.putBoolean("isWithBackButton", isWithBackButton);
      } else {
        __outResult.putBoolean("isWithBackButton", false);
      }
      if (arguments.containsKey("isFromEpisodesButton")) {
        boolean isFromEpisodesButton = (boolean) arguments.get("isFromEpisodesButton");
        __outResult.putBoolean("isFromEpisodesButton", isFromEpisodesButton);
      } else {
        __outResult.putBoolean("isFromEpisodesButton", false);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // Route id from the navigation resources for the detail screen.
      return R.id.action_collectionFragment_to_detailFragment;
    }

    public ArrayList getUrlList() {
      return (ArrayList) arguments.get("urlList");
    }

    public boolean getIsAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    public int getContentId() {
      return (int) arguments.get("contentId");
    }

    public int getIndexModule() {
      // Falls back to -1 when absent, matching what getArguments writes.
      return arguments.containsKey("indexModule") ? (int) arguments.get("indexModule") : -1;
    }

    public boolean getIsWithBackButton() {
      return (boolean) arguments.get("isWithBackButton");
    }

    public boolean getIsFromEpisodesButton() {
      // Null-safe: false when the key is absent.
      return arguments.containsKey("isFromEpisodesButton") && (boolean) arguments.get("isFromEpisodesButton");
    }

    /**
     * Compares the list with ArrayList.equals, which is element by element, then key presence and
     * value for each remaining argument, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDetailFragment that = (ActionToDetailFragment) object;
      if (arguments.containsKey("urlList") != that.arguments.containsKey("urlList")) {
        return false;
      }
      if (getUrlList() != null ? !getUrlList().equals(that.getUrlList()) : that.getUrlList() != null) {
        return false;
      }
      if (arguments.containsKey("isAuraResult") != that.arguments.containsKey("isAuraResult")) {
        return false;
      }
      if (getIsAuraResult() != that.getIsAuraResult()) {
        return false;
      }
      if (arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
        return false;
      }
      if (getContentId() != that.getContentId()) {
        return false;
      }
      if (arguments.containsKey("indexModule") != that.arguments.containsKey("indexModule")) {
        return false;
      }
      if (getIndexModule() != that.getIndexModule()) {
        return false;
      }
      if (arguments.containsKey("isWithBackButton") != that.arguments.containsKey("isWithBackButton")) {
        return false;
      }
      if (getIsWithBackButton() != that.getIsWithBackButton()) {
        return false;
      }
      if (arguments.containsKey("isFromEpisodesButton") != that.arguments.containsKey("isFromEpisodesButton")) {
        return false;
      }
      if (getIsFromEpisodesButton() != that.getIsFromEpisodesButton()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Int arguments are added directly to the running total, so a default contentId of -1
      // subtracts one at its step; booleans add 1 or 0.
      int result = 1;
      result = 31 * result + (getUrlList() != null ? getUrlList().hashCode() : 0);
      result = 31 * result + (getIsAuraResult() ? 1 : 0);
      result = 31 * result + getContentId();
      result = 31 * result + getIndexModule();
      result = 31 * result + (getIsWithBackButton() ? 1 : 0);
      result = 31 * result + (getIsFromEpisodesButton() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id and all six argument values, with the list printed
      // through its own toString.
      return "ActionCollectionFragmentToDetailFragment(actionId=" + getActionId() + "){"
          + "urlList=" + getUrlList()
          + ", isAuraResult=" + getIsAuraResult()
          + ", contentId=" + getContentId()
          + ", indexModule=" + getIndexModule()
          + ", isWithBackButton=" + getIsWithBackButton()
          + ", isFromEpisodesButton=" + getIsFromEpisodesButton()
          + "}";
    }
  }

  /**
   * Request for the login screen with three boolean flags; getArguments writes false for each one
   * missing from the map.
   */
  public static class ActionToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToLoginFragment() {
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("needsToPushState")) {
        boolean needsToPushState = (boolean) arguments.get("needsToPushState");
        __outResult.putBoolean("needsToPushState", needsToPushState);
      } else {
        __outResult.putBoolean("needsToPushState", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outResult.putBoolean("fromMenu", fromMenu);
      } else {
        __outResult.putBoolean("fromMenu", false);
      }
      if (arguments.containsKey("fromAfterUnlinked")) {
        boolean fromAfterUnlinked = (boolean) arguments.get("fromAfterUnlinked");
        __outResult.putBoolean("fromAfterUnlinked", fromAfterUnlinked);
      } else {
        __outResult.putBoolean("fromAfterUnlinked", false);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_collectionFragment_to_loginFragment;
    }

    public boolean getNeedsToPushState() {
      // Null-safe: false when the key is absent, as are the two getters below.
      return arguments.containsKey("needsToPushState") && (boolean) arguments.get("needsToPushState");
    }

    public boolean getFromMenu() {
      return arguments.containsKey("fromMenu") && (boolean) arguments.get("fromMenu");
    }

    public boolean getFromAfterUnlinked() {
      return arguments.containsKey("fromAfterUnlinked") && (boolean) arguments.get("fromAfterUnlinked");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Same pattern as the other requests: presence and value for each flag, then the action id.
      ActionToLoginFragment that = (ActionToLoginFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With all three flags false the steps give 31, 961, 29791, then 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getNeedsToPushState() ? 1 : 0);
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + (getFromAfterUnlinked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id and the three flags.
      return "ActionCollectionFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "needsToPushState=" + getNeedsToPushState()
          + ", fromMenu=" + getFromMenu()
          + ", fromAfterUnlinked=" + getFromAfterUnlinked()
          + "}";
    }
  }
}
