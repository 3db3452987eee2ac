/*
 * Builds NavDirections objects for the destinations the home screen can open, one nested action
 * class per destination, each reached through a static factory. Each action object owns one
 * private map that only its constructor and setters write. getArguments() reads that map into a
 * new Bundle on every call and puts a fixed default for every key the map lacks. Setters therefore
 * have to run before getArguments() for their values to be sent. The detail and player factories
 * need a non-null argument and throw IllegalArgumentException otherwise; the other typed actions
 * start with an empty map and rely on the defaults.
 */
package com.callarix.android.views.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.models.domain.AuraDataForCollection;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Entry points for the navigation actions that start from the home screen. Each action keeps the
 * caller's arguments in a private map, under the same keys it writes to the Bundle. getActionId() returns
 * the navigation action id.
 */
public class HomeFragmentDirections {
  /**
   * Throws IllegalArgumentException when urlList is null. The other arguments start unset and get
   * their defaults in getArguments().
   */
  public static ActionLoadDetailFragment toLoadDetailFragment(ArrayList urlList) {
    // The constructor stores this very list object in its map and makes no copy. Any change the
    // caller makes to the list before getArguments() runs is what ends up in the Bundle.
    return new ActionLoadDetailFragment(urlList);
  }

  /**
   * The action starts with an empty map, so until setItemSelected or setBackToModule is called,
   * getArguments() writes a null itemSelected, a null AuraArgument and false for both flags.
   */
  public static ActionHomeFragmentToModulesFragment toModulesFragment() {
    return new ActionHomeFragmentToModulesFragment();
  }

  /**
   * deleteOldProfiles is the only boolean in this file whose unset default is true. Every other
   * flag on every action here defaults to false.
   */
  public static ActionHomeFragmentToProfilesFragment toProfilesFragment() {
    return new ActionHomeFragmentToProfilesFragment();
  }

  /**
   * Unlike the other factories, this one returns the library's ActionOnlyNavDirections, which
   * carries only the action id and an empty Bundle. There is no typed class, getter or setter for
   * this destination.
   */
  public static NavDirections toRememberAKFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_rememberAKFragment);
  }

  /**
   * The action starts with an empty map. Unset submenu, promo and auradataforcollection are
   * written as null values, and unset flags are written as false.
   */
  public static ActionHomeFragmentToCollectionFragment toCollectionFragment() {
    return new ActionHomeFragmentToCollectionFragment();
  }

  /**
   * The url starts unset, so getArguments() writes the url key with a null value until setUrl
   * stores a string.
   */
  public static ActionHomeFragmentToWebViewActivity toWebViewActivity() {
    return new ActionHomeFragmentToWebViewActivity();
  }

  /**
   * Hands the model straight to the constructor, which throws IllegalArgumentException for null
   * before anything is stored in the map.
   */
  public static ActionHomeFragmentToPlayerActivity toPlayerActivity(
      PlayerDataModel playerDataModel) {
    return new ActionHomeFragmentToPlayerActivity(playerDataModel);
  }

  /**
   * The action starts with an empty map, so getArguments() writes needsToPushState, fromMenu and
   * fromAfterUnlinked as false.
   */
  public static ActionLoadLoginFragment toLoginFragment() {
    return new ActionLoadLoginFragment();
  }

  /**
   * The action starts empty. Without a setFromMenu call on the returned object, fromMenu is
   * written as false.
   */
  public static ActionLoadLoginVoucherFragment toLoginVoucherFragment() {
    return new ActionLoadLoginVoucherFragment();
  }

  /**
   * Carries a required list plus optional flags and indexes. In the Bundle, -1 marks an unset
   * contentId or indexModule, and false marks an unset flag.
   */
  public static class ActionLoadDetailFragment implements NavDirections {
    /**
     * A raw map keyed by the same strings that go into the Bundle. Ints and booleans are stored
     * boxed and unboxed again by the casts in getArguments() and the getters, so the stored type
     * has to match the cast used to read it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here means getArguments() never has to write a null list.
     */
    @SuppressWarnings("unchecked")
    private ActionLoadDetailFragment(ArrayList urlList) {
      if (urlList == null) {
        throw new IllegalArgumentException("Argument \"urlList\" is marked as non-null but was passed a null value.");
      }
      // The constructor puts this key, so containsKey("urlList") is true for every instance and
      // getArguments() always writes the list.
      this.arguments.put("urlList", urlList);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so it reflects the map as it stands now, including a
      // setContentId call made after the action was created.
      Bundle __result = new Bundle();
      if (arguments.containsKey("urlList")) {
        ArrayList urlList = (ArrayList) arguments.get("urlList");
        // ArrayList implements Serializable but not Parcelable, and the constructor keeps urlList
        // non-null. So this test is false, the next one is true, and the list is written with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(ArrayList.class)
            || urlList == null) {
          __result.putParcelable("urlList", (Parcelable) Parcelable.class.cast(urlList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("urlList", (Serializable) Serializable.class.cast(urlList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Each optional key follows the same shape: use the stored value if the map has one,
      // otherwise write a fixed default. The Bundle therefore always holds all six keys, whichever
      // setters ran.
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __result.putBoolean("isAuraResult", isAuraResult);
      } else {
        __result.putBoolean("isAuraResult", false);
      }
      // Example: after setContentId(42) this writes 42, and on a fresh action it writes -1. An
      // explicit setContentId(-1) gives the same Bundle as never setting it.
      if (arguments.containsKey("contentId")) {
        int contentId = (int) arguments.get("contentId");
        __result.putInt("contentId", contentId);
      } else {
        __result.putInt("contentId", -1);
      }
      // indexModule shares the -1 default with contentId, so both ints have the same unset marker
      // in the Bundle.
      if (arguments.containsKey("indexModule")) {
        int indexModule = (int) arguments.get("indexModule");
        __result.putInt("indexModule", indexModule);
      } else {
        __result.putInt("indexModule", -1);
      }
      if (arguments.containsKey("isWithBackButton")) {
        boolean isWithBackButton = (boolean) arguments.get("isWithBackButton");
        __result.putBoolean("isWithBackButton", isWithBackButton);
      } else {
        __result.putBoolean("isWithBackButton", false);
      }
      if (arguments.containsKey("isFromEpisodesButton")) {
        boolean isFromEpisodesButton = (boolean) arguments.get("isFromEpisodesButton");
        __result.putBoolean("isFromEpisodesButton", isFromEpisodesButton);
      } else {
        __result.putBoolean("isFromEpisodesButton", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is a fixed constant, so every instance of this class reports the same id. equals and
      // hashCode include it as well.
      return R.id.action_load_detail_fragment;
    }

    @SuppressWarnings("unchecked")
    public ArrayList getUrlList() {
      // Returns the same list object the constructor stored, not a copy, so changing the returned
      // list also changes what getArguments() will write.
      return (ArrayList) arguments.get("urlList");
    }

    /**
     * Getters return only what was stored by the constructor or a setter. The defaults written in
     * getArguments() are never put back into the map.
     */
    public boolean isAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    public int getContentId() {
      return (int) arguments.get("contentId");
    }

    public int getIndexModule() {
      return (int) arguments.get("indexModule");
    }

    public boolean isWithBackButton() {
      return (boolean) arguments.get("isWithBackButton");
    }

    public boolean isFromEpisodesButton() {
      return (boolean) arguments.get("isFromEpisodesButton");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass() is compared rather than using instanceof, so an instance of a subclass never
      // equals an instance of this class, or the reverse.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadDetailFragment that = (ActionLoadDetailFragment) object;
      // For each key, presence is compared before value. An action that stored a value and one
      // that did not differ even when the stored value equals the default getArguments() would
      // write, for example setContentId(-1) against an unset contentId.
      if (arguments.containsKey("urlList") != that.arguments.containsKey("urlList")) {
        return false;
      }
      // Null-safe comparison: two null lists count as equal, and otherwise ArrayList.equals
      // compares the elements in order.
      if (getUrlList() != null ? !getUrlList().equals(that.getUrlList()) : that.getUrlList() != null) {
        return false;
      }
      if (arguments.containsKey("isAuraResult") != that.arguments.containsKey("isAuraResult")) {
        return false;
      }
      if (isAuraResult() != that.isAuraResult()) {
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
      if (isWithBackButton() != that.isWithBackButton()) {
        return false;
      }
      if (arguments.containsKey("isFromEpisodesButton") != that.arguments.containsKey("isFromEpisodesButton")) {
        return false;
      }
      if (isFromEpisodesButton() != that.isFromEpisodesButton()) {
        return false;
      }
      // Both objects have the same class at this point, so their ids come from the same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields with the usual multiplier of 31, in the same order equals checks them.
      // Key presence is not hashed, which keeps equal objects at equal hashes. Example: an empty
      // ArrayList hashes to 1, so result here is 31 * 1 + 1 = 32.
      result = 31 * result + (getUrlList() != null ? getUrlList().hashCode() : 0);
      result = 31 * result + (isAuraResult() ? 1 : 0);
      result = 31 * result + getContentId();
      result = 31 * result + getIndexModule();
      result = 31 * result + (isWithBackButton() ? 1 : 0);
      result = 31 * result + (isFromEpisodesButton() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every field through its getter, in the same order as hashCode and equals, after the
      // action id.
      return "ActionLoadDetailFragment(actionId=" + getActionId() + "){"
          + "urlList=" + getUrlList()
          + ", isAuraResult=" + isAuraResult()
          + ", contentId=" + getContentId()
          + ", indexModule=" + getIndexModule()
          + ", isWithBackButton=" + isWithBackButton()
          + ", isFromEpisodesButton=" + isFromEpisodesButton()
          + "}";
    }

    /**
     * Stores the value so getArguments() writes it instead of -1. Returns this so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public ActionLoadDetailFragment setContentId(int contentId) {
      // HashMap.put replaces any earlier value under the same key, so the last setContentId call
      // wins.
      this.arguments.put("contentId", contentId);
      return this;
    }
  }

  /**
   * Carries three flags. getArguments() writes each one as false unless the map holds a value for
   * it.
   */
  public static class ActionLoadLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoadLoginFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putBoolean stores the primitive value, and the false default is written explicitly, so the
      // flag key is present in the Bundle even when it was never set.
      if (arguments.containsKey("needsToPushState")) {
        boolean needsToPushState = (boolean) arguments.get("needsToPushState");
        __result.putBoolean("needsToPushState", needsToPushState);
      } else {
        __result.putBoolean("needsToPushState", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __result.putBoolean("fromMenu", fromMenu);
      } else {
        __result.putBoolean("fromMenu", false);
      }
      if (arguments.containsKey("fromAfterUnlinked")) {
        boolean fromAfterUnlinked = (boolean) arguments.get("fromAfterUnlinked");
        __result.putBoolean("fromAfterUnlinked", fromAfterUnlinked);
      } else {
        __result.putBoolean("fromAfterUnlinked", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is a fixed constant, shared by every instance of this class.
      return R.id.action_load_login_fragment;
    }

    public boolean isNeedsToPushState() {
      return (boolean) arguments.get("needsToPushState");
    }

    public boolean isFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    public boolean isFromAfterUnlinked() {
      return (boolean) arguments.get("fromAfterUnlinked");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadLoginFragment that = (ActionLoadLoginFragment) object;
      // The same presence-then-value check as the other actions: a flag stored as false does not
      // equal an absent flag.
      if (arguments.containsKey("needsToPushState") != that.arguments.containsKey("needsToPushState")) {
        return false;
      }
      if (isNeedsToPushState() != that.isNeedsToPushState()) {
        return false;
      }
      if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
        return false;
      }
      if (isFromMenu() != that.isFromMenu()) {
        return false;
      }
      if (arguments.containsKey("fromAfterUnlinked") != that.arguments.containsKey("fromAfterUnlinked")) {
        return false;
      }
      if (isFromAfterUnlinked() != that.isFromAfterUnlinked()) {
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
      // Each flag adds 1 or 0 before the running total is multiplied by 31 again. The flags' order
      // matters, so swapping two flag values changes the hash.
      result = 31 * result + (isNeedsToPushState() ? 1 : 0);
      result = 31 * result + (isFromMenu() ? 1 : 0);
      result = 31 * result + (isFromAfterUnlinked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoadLoginFragment(actionId=" + getActionId() + "){"
          + "needsToPushState=" + isNeedsToPushState()
          + ", fromMenu=" + isFromMenu()
          + ", fromAfterUnlinked=" + isFromAfterUnlinked()
          + "}";
    }
  }

  /**
   * Carries a single fromMenu flag, the only key its getArguments() writes.
   */
  public static class ActionLoadLoginVoucherFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoadLoginVoucherFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always contains fromMenu: the stored value after setFromMenu, and false
      // otherwise.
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
      return R.id.action_load_login_voucher_fragment;
    }

    public boolean isFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadLoginVoucherFragment that = (ActionLoadLoginVoucherFragment) object;
      // An action built with setFromMenu(false) does not equal a fresh one, even though both write
      // the same Bundle.
      if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
        return false;
      }
      if (isFromMenu() != that.isFromMenu()) {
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
      // Worked example with fromMenu true: result = 31 * 1 + 1 = 32, then 31 * 32 + getActionId() = 992 plus
      // the action id. The int arithmetic wraps on overflow without error.
      result = 31 * result + (isFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoadLoginVoucherFragment(actionId=" + getActionId() + "){"
          + "fromMenu=" + isFromMenu()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public ActionLoadLoginVoucherFragment setFromMenu(boolean fromMenu) {
      // Returns this, so the call can be chained directly off toLoginVoucherFragment().
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }
  }

  /**
   * Carries four flags. deleteOldProfiles is written as true when unset and the others as false.
   */
  public static class ActionHomeFragmentToProfilesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToProfilesFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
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
        // This is the one default in the file that is true: leaving deleteOldProfiles unset sends
        // true. Sending false needs an explicit setDeleteOldProfiles(false).
        __result.putBoolean("deleteOldProfiles", true);
      }
      if (arguments.containsKey("autologin")) {
        // Read with the same cast as the other flags, so a value stored under autologin has to be
        // a Boolean.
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
      return R.id.action_homeFragment_to_profilesFragment;
    }

    public boolean isShowCloseButton() {
      return (boolean) arguments.get("showCloseButton");
    }

    public boolean isDeleteOldProfiles() {
      return (boolean) arguments.get("deleteOldProfiles");
    }

    public boolean isAutologin() {
      return (boolean) arguments.get("autologin");
    }

    public boolean isFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToProfilesFragment that = (ActionHomeFragmentToProfilesFragment) object;
      if (arguments.containsKey("showCloseButton") != that.arguments.containsKey("showCloseButton")) {
        return false;
      }
      if (isShowCloseButton() != that.isShowCloseButton()) {
        return false;
      }
      if (arguments.containsKey("deleteOldProfiles") != that.arguments.containsKey("deleteOldProfiles")) {
        return false;
      }
      if (isDeleteOldProfiles() != that.isDeleteOldProfiles()) {
        return false;
      }
      if (arguments.containsKey("autologin") != that.arguments.containsKey("autologin")) {
        return false;
      }
      if (isAutologin() != that.isAutologin()) {
        return false;
      }
      if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
        return false;
      }
      if (isFromMenu() != that.isFromMenu()) {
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
      // The hash combines the four flags in declaration order, then the action id, each step
      // multiplying the running total by 31 first.
      result = 31 * result + (isShowCloseButton() ? 1 : 0);
      result = 31 * result + (isDeleteOldProfiles() ? 1 : 0);
      result = 31 * result + (isAutologin() ? 1 : 0);
      result = 31 * result + (isFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToProfilesFragment(actionId=" + getActionId() + "){"
          + "showCloseButton=" + isShowCloseButton()
          + ", deleteOldProfiles=" + isDeleteOldProfiles()
          + ", autologin=" + isAutologin()
          + ", fromMenu=" + isFromMenu()
          + "}";
    }

    /**
     * Setters can be chained in any order. Each stores one key, and a later call for the same key
     * overwrites the earlier one.
     */
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProfilesFragment setShowCloseButton(boolean showCloseButton) {
      this.arguments.put("showCloseButton", showCloseButton);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProfilesFragment setDeleteOldProfiles(boolean deleteOldProfiles) {
      // Storing false here replaces the true default that getArguments() would otherwise write.
      this.arguments.put("deleteOldProfiles", deleteOldProfiles);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProfilesFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }
  }

  /**
   * Carries a selected Submenu, an AuraDataForModules value and two flags. Unset object keys are
   * still written to the Bundle, with null values.
   */
  public static class ActionHomeFragmentToModulesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToModulesFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemSelected")) {
        Submenu itemSelected = (Submenu) arguments.get("itemSelected");
        // Which put method runs depends on Submenu's own type: Parcelable is checked first, then
        // Serializable. A stored null always takes the putParcelable branch, because there is no
        // object to classify.
        if (Parcelable.class.isAssignableFrom(Submenu.class)
            || itemSelected == null) {
          __result.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __result.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
        } else {
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When itemSelected was never set, the key is still written with a null value, so the
        // Bundle holds the key either way.
        __result.putSerializable("itemSelected", null);
      }
      if (arguments.containsKey("backToModule")) {
        boolean backToModule = (boolean) arguments.get("backToModule");
        __result.putBoolean("backToModule", backToModule);
      } else {
        __result.putBoolean("backToModule", false);
      }
      // The key is spelled AuraArgument with a capital A. Bundle keys are case-sensitive, so the
      // getter, equals and any reader have to use exactly this spelling.
      if (arguments.containsKey("AuraArgument")) {
        AuraDataForModules AuraArgument = (AuraDataForModules) arguments.get("AuraArgument");
        if (Parcelable.class.isAssignableFrom(AuraDataForModules.class)
            || AuraArgument == null) {
          __result.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(AuraArgument));
        } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
          __result.putSerializable("AuraArgument", (Serializable) Serializable.class.cast(AuraArgument));
        } else {
          throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // As with itemSelected, an unset AuraArgument still produces the key in the Bundle, with a
        // null value.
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
      return R.id.action_homeFragment_to_modulesFragment;
    }

    @SuppressWarnings("unchecked")
    public Submenu getItemSelected() {
      // Returns null both when itemSelected is unset and when it was set to null. Only equals,
      // through containsKey, tells those two cases apart.
      return (Submenu) arguments.get("itemSelected");
    }

    public boolean isBackToModule() {
      return (boolean) arguments.get("backToModule");
    }

    @SuppressWarnings("unchecked")
    public AuraDataForModules getAuraArgument() {
      return (AuraDataForModules) arguments.get("AuraArgument");
    }

    public boolean isAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToModulesFragment that = (ActionHomeFragmentToModulesFragment) object;
      if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
        return false;
      }
      // Delegates to Submenu.equals, so two separately built but equal menus match only if Submenu
      // overrides equals.
      if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
        return false;
      }
      if (arguments.containsKey("backToModule") != that.arguments.containsKey("backToModule")) {
        return false;
      }
      if (isBackToModule() != that.isBackToModule()) {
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
      // A null object field adds 0. A stored Submenu or AuraDataForModules adds its own hashCode,
      // so the result depends on how those classes define hashCode.
      result = 31 * result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
      result = 31 * result + (isBackToModule() ? 1 : 0);
      result = 31 * result + (getAuraArgument() != null ? getAuraArgument().hashCode() : 0);
      result = 31 * result + (isAuraResult() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToModulesFragment(actionId=" + getActionId() + "){"
          + "itemSelected=" + getItemSelected()
          + ", backToModule=" + isBackToModule()
          + ", AuraArgument=" + getAuraArgument()
          + ", isAuraResult=" + isAuraResult()
          + "}";
    }

    /**
     * Accepts null. getArguments() then writes the key through putParcelable with a null value, but equals
     * still treats it as set.
     */
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToModulesFragment setItemSelected(Submenu itemSelected) {
      this.arguments.put("itemSelected", itemSelected);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToModulesFragment setBackToModule(boolean backToModule) {
      // Stores the flag boxed as a Boolean, matching the (boolean) cast that getArguments() and
      // isBackToModule() use to read it.
      this.arguments.put("backToModule", backToModule);
      return this;
    }
  }

  /**
   * Carries exactly one required PlayerDataModel and no optional keys.
   */
  public static class ActionHomeFragmentToPlayerActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToPlayerActivity(PlayerDataModel playerDataModel) {
      // Null is rejected here, so the map always holds a non-null player model and getArguments() always
      // writes it.
      if (playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerDataModel", playerDataModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stores the model. The Bundle therefore always
      // contains playerDataModel.
      if (arguments.containsKey("playerDataModel")) {
        PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
        // PlayerDataModel is written as Parcelable if it implements that, otherwise as
        // Serializable. If it implements neither, getArguments() throws UnsupportedOperationException on
        // every call.
        if (Parcelable.class.isAssignableFrom(PlayerDataModel.class)
            || playerDataModel == null) {
          __result.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
        } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
          __result.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
        } else {
          throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_playerActivity;
    }

    @SuppressWarnings("unchecked")
    public PlayerDataModel getPlayerDataModel() {
      // Returns the stored model itself, never null, because the constructor rejects null.
      return (PlayerDataModel) arguments.get("playerDataModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToPlayerActivity that = (ActionHomeFragmentToPlayerActivity) object;
      if (arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
        return false;
      }
      // Uses PlayerDataModel.equals, so two separately built models make equal actions only if
      // that class overrides equals.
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
      // Example: a model hash of 5 gives 31 * 1 + 5 = 36, then 31 * 36 = 1116 plus the action id.
      result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToPlayerActivity(actionId=" + getActionId() + "){"
          + "playerDataModel=" + getPlayerDataModel()
          + "}";
    }
  }

  /**
   * Carries a Submenu, a Promocion, an AuraDataForCollection and two flags. Unset object keys are
   * written with null values and unset flags as false.
   */
  public static class ActionHomeFragmentToCollectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToCollectionFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("submenu")) {
        Submenu submenu = (Submenu) arguments.get("submenu");
        // Same type test as the modules action: Parcelable first, Serializable second, and a
        // stored null goes to putParcelable.
        if (Parcelable.class.isAssignableFrom(Submenu.class)
            || submenu == null) {
          __result.putParcelable("submenu", (Parcelable) Parcelable.class.cast(submenu));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __result.putSerializable("submenu", (Serializable) Serializable.class.cast(submenu));
        } else {
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("submenu", null);
      }
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __result.putBoolean("isAuraResult", isAuraResult);
      } else {
        __result.putBoolean("isAuraResult", false);
      }
      if (arguments.containsKey("backToModule")) {
        boolean backToModule = (boolean) arguments.get("backToModule");
        __result.putBoolean("backToModule", backToModule);
      } else {
        __result.putBoolean("backToModule", false);
      }
      if (arguments.containsKey("promo")) {
        Promocion promo = (Promocion) arguments.get("promo");
        // Promocion goes through the same Parcelable-then-Serializable choice. If it implements
        // neither, every getArguments() call throws UnsupportedOperationException once promo is
        // set to a non-null value.
        if (Parcelable.class.isAssignableFrom(Promocion.class)
            || promo == null) {
          __result.putParcelable("promo", (Parcelable) Parcelable.class.cast(promo));
        } else if (Serializable.class.isAssignableFrom(Promocion.class)) {
          __result.putSerializable("promo", (Serializable) Serializable.class.cast(promo));
        } else {
          throw new UnsupportedOperationException(Promocion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset promo still puts the key with a null value, so the Bundle looks the same as
        // after setPromo(null).
        __result.putSerializable("promo", null);
      }
      // This key is all lowercase, unlike AuraArgument in the modules action, and
      // getAuradataforcollection uses the same spelling.
      if (arguments.containsKey("auradataforcollection")) {
        AuraDataForCollection auradataforcollection = (AuraDataForCollection) arguments.get("auradataforcollection");
        if (Parcelable.class.isAssignableFrom(AuraDataForCollection.class)
            || auradataforcollection == null) {
          __result.putParcelable("auradataforcollection", (Parcelable) Parcelable.class.cast(auradataforcollection));
        } else if (Serializable.class.isAssignableFrom(AuraDataForCollection.class)) {
          __result.putSerializable("auradataforcollection", (Serializable) Serializable.class.cast(auradataforcollection));
        } else {
          throw new UnsupportedOperationException(AuraDataForCollection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("auradataforcollection", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_collectionFragment;
    }

    @SuppressWarnings("unchecked")
    public Submenu getSubmenu() {
      return (Submenu) arguments.get("submenu");
    }

    public boolean isAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    public boolean isBackToModule() {
      return (boolean) arguments.get("backToModule");
    }

    @SuppressWarnings("unchecked")
    public Promocion getPromo() {
      return (Promocion) arguments.get("promo");
    }

    @SuppressWarnings("unchecked")
    public AuraDataForCollection getAuradataforcollection() {
      return (AuraDataForCollection) arguments.get("auradataforcollection");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToCollectionFragment that = (ActionHomeFragmentToCollectionFragment) object;
      if (arguments.containsKey("submenu") != that.arguments.containsKey("submenu")) {
        return false;
      }
      // Submenus are compared with Submenu.equals, with null matching only null.
      if (getSubmenu() != null ? !getSubmenu().equals(that.getSubmenu()) : that.getSubmenu() != null) {
        return false;
      }
      if (arguments.containsKey("isAuraResult") != that.arguments.containsKey("isAuraResult")) {
        return false;
      }
      if (isAuraResult() != that.isAuraResult()) {
        return false;
      }
      if (arguments.containsKey("backToModule") != that.arguments.containsKey("backToModule")) {
        return false;
      }
      if (isBackToModule() != that.isBackToModule()) {
        return false;
      }
      if (arguments.containsKey("promo") != that.arguments.containsKey("promo")) {
        return false;
      }
      if (getPromo() != null ? !getPromo().equals(that.getPromo()) : that.getPromo() != null) {
        return false;
      }
      if (arguments.containsKey("auradataforcollection") != that.arguments.containsKey("auradataforcollection")) {
        return false;
      }
      if (getAuradataforcollection() != null ? !getAuradataforcollection().equals(that.getAuradataforcollection()) : that.getAuradataforcollection() != null) {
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
      // Five fields are folded in the order equals checks them, then the action id. Each null
      // object field adds 0.
      result = 31 * result + (getSubmenu() != null ? getSubmenu().hashCode() : 0);
      result = 31 * result + (isAuraResult() ? 1 : 0);
      result = 31 * result + (isBackToModule() ? 1 : 0);
      result = 31 * result + (getPromo() != null ? getPromo().hashCode() : 0);
      result = 31 * result + (getAuradataforcollection() != null ? getAuradataforcollection().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToCollectionFragment(actionId=" + getActionId() + "){"
          + "submenu=" + getSubmenu()
          + ", isAuraResult=" + isAuraResult()
          + ", backToModule=" + isBackToModule()
          + ", promo=" + getPromo()
          + ", auradataforcollection=" + getAuradataforcollection()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToCollectionFragment setSubmenu(Submenu submenu) {
      // Accepts null. The key is then present with a null value, which equals treats differently
      // from never calling setSubmenu, although both write a null submenu to the Bundle.
      this.arguments.put("submenu", submenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToCollectionFragment setPromo(Promocion promo) {
      // Like setSubmenu, this overwrites any earlier promo and returns this for chaining.
      this.arguments.put("promo", promo);
      return this;
    }
  }

  /**
   * Carries a single optional url string.
   */
  public static class ActionHomeFragmentToWebViewActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToWebViewActivity() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        // A String goes through putString directly. It needs no Parcelable or Serializable test,
        // unlike the object arguments in the other actions.
        __result.putString("url", url);
      } else {
        // An unset url still produces the url key in the Bundle, with a null value.
        __result.putString("url", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_webViewActivity;
    }

    public String getUrl() {
      // Returns null both when the url was never set and when setUrl(null) was called.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToWebViewActivity that = (ActionHomeFragmentToWebViewActivity) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // Compares with String.equals, so the urls must match character for character, including
      // case.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // Example: with setUrl(null), result is 31 * 1 + 0 = 31, then 31 * 31 = 961 plus the action
      // id.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToWebViewActivity(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }

    /**
     * Accepts null. getArguments() then writes a null url, the same Bundle as never calling this, but equals
     * treats the two cases as different.
     */
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToWebViewActivity setUrl(String url) {
      // HashMap accepts a null value, which is why setUrl(null) still marks the key as present for
      // equals.
      this.arguments.put("url", url);
      return this;
    }
  }
}
