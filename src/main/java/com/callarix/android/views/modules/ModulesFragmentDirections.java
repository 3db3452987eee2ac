/*
 * Builds the navigation requests that leave the modules screen. Each static factory returns a
 * NavDirections object for one action, and optional values are chained onto it through setters
 * that write into a private HashMap owned by that object. When navigation asks for getArguments,
 * the map is turned into a fresh Bundle, and every optional key that was never set gets a fixed
 * default: null for objects, false or -1 for primitives, and true for one profiles flag.
 * getActionId supplies the action's resource id. equals, hashCode and toString compare and print a
 * request by action id and argument values.
 */
package com.callarix.android.views.modules;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.models.domain.AuraDataForCollection;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static factories and nested request types and keeps no state of its own. Every
 * factory call builds a new request with its own map, so setters on one request never change
 * another.
 */
public class ModulesFragmentDirections {
  /**
   * Starts a web-view request with an empty map. getArguments writes a null url unless setUrl is
   * called before navigating.
   */
  @NonNull
  public static ActionModulesFragmentToWebViewActivity actionModulesFragmentToWebViewActivity() {
    return new ActionModulesFragmentToWebViewActivity();
  }

  /**
   * Builds a request that leads from the modules screen back to itself, so the same screen can be
   * shown again with a different selected submenu or return flag.
   */
  @NonNull
  public static ActionModulesFragmentSelf actionModulesFragmentSelf() {
    return new ActionModulesFragmentSelf();
  }

  /**
   * One of two factories that take a required value. The list goes straight to the constructor,
   * which throws IllegalArgumentException on null. The raw ArrayList type means element types are
   * not checked here.
   */
  @NonNull
  public static ActionModulesFragmentToDetailFragment actionModulesFragmentToDetailFragment(
      @NonNull ArrayList urlList) {
    return new ActionModulesFragmentToDetailFragment(urlList);
  }

  /**
   * The login request has no setters, so its map stays empty and getArguments sends all three
   * flags as false.
   */
  @NonNull
  public static ActionModulesFragmentToLoginFragment actionModulesFragmentToLoginFragment() {
    return new ActionModulesFragmentToLoginFragment();
  }

  /**
   * Starts a collection request with an empty map. A submenu, a backToModule flag and a promo can
   * be chained on before navigating.
   */
  @NonNull
  public static ActionModulesFragmentToCollectionFragment actionModulesFragmentToCollectionFragment(
      ) {
    return new ActionModulesFragmentToCollectionFragment();
  }

  /**
   * Starts a voucher-login request. Only fromMenu can be set on it, and it defaults to false.
   */
  @NonNull
  public static ActionModulesFragmentToLoginVoucherFragment actionModulesFragmentToLoginVoucherFragment(
      ) {
    return new ActionModulesFragmentToLoginVoucherFragment();
  }

  /**
   * Starts a profiles request. Unlike the other flags in this file, deleteOldProfiles goes out as
   * true unless it is set to false.
   */
  @NonNull
  public static ActionModulesFragmentToProfilesFragment actionModulesFragmentToProfilesFragment(
      ) {
    return new ActionModulesFragmentToProfilesFragment();
  }

  /**
   * The player data model is required. A null value is rejected in the constructor, before any
   * navigation can take place.
   */
  @NonNull
  public static ActionModulesFragmentToPlayerActivity actionModulesFragmentToPlayerActivity(
      @NonNull PlayerDataModel playerDataModel) {
    return new ActionModulesFragmentToPlayerActivity(playerDataModel);
  }

  /**
   * Request for the web-view activity. Its single optional url stays in the map until getArguments
   * copies it into a Bundle.
   */
  public static class ActionModulesFragmentToWebViewActivity implements NavDirections {
    /**
     * Raw map keyed by the same strings used as Bundle keys, with primitive values boxed. The
     * presence of a key, not its value, marks an argument as explicitly set, and equals compares
     * that presence.
     */
    private final HashMap arguments = new HashMap();

    private ActionModulesFragmentToWebViewActivity() {
    }

    /**
     * Stores null as a real entry. So setUrl(null) counts as set for equals but gives the same
     * Bundle as a request where setUrl was never called. Returns this so calls can be chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToWebViewActivity setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    /**
     * Builds a new Bundle on each call. The url key is always written, holding null when absent,
     * so the destination can read it without a presence check.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outArguments.putString("url", url);
      } else {
        __outArguments.putString("url", null);
      }
      return __outArguments;
    }

    /**
     * Resource id of this navigation action. It also takes part in equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_webViewActivity;
    }

    /**
     * Returns null both when no url was set and when null was set on purpose. The two cases can
     * only be told apart through the map's keys.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    /**
     * Two requests are equal only when they are the same class, agree on whether url was set, hold
     * equal url values and share the action id. An explicit setUrl(null) and an untouched request
     * fail at the presence check.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToWebViewActivity that = (ActionModulesFragmentToWebViewActivity) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the values with multiplier 31, starting from 1. With no url, the first step gives
     * 31*1+0 = 31, then 31*31 + actionId = 961 + actionId. Key presence is not hashed, which stays
     * consistent with equals because unequal requests may share a hash.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Text for logs giving the action id and the url. An unset url prints as url=null.
     */
    @Override
    public String toString() {
      return "ActionModulesFragmentToWebViewActivity(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }

  /**
   * Request that shows the modules screen again. getArguments writes four keys, although only
   * itemSelected and backToModule have setters on this type.
   */
  public static class ActionModulesFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionModulesFragmentSelf() {
    }

    /**
     * Accepts null and stores it as a present key, which matters to equals but not to the Bundle.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentSelf setItemSelected(@Nullable Submenu itemSelected) {
      this.arguments.put("itemSelected", itemSelected);
      return this;
    }

    /**
     * The boolean is autoboxed into the map and unboxed again in getArguments.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentSelf setBackToModule(boolean backToModule) {
      this.arguments.put("backToModule", backToModule);
      return this;
    }

    /**
     * Writes all four keys on every call, in a fixed order. Keys missing from the map become null
     * for objects and false for flags.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("itemSelected")) {
        Submenu itemSelected = (Submenu) arguments.get("itemSelected");
        // The Bundle method is chosen by the declared class Submenu, not by the runtime object. A
        // null value always goes through putParcelable, because casting null succeeds for any
        // type.
        if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
          __outArguments.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __outArguments.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
        } else {
          // Reached only for a non-null item when Submenu implements neither Parcelable nor
          // Serializable. The message names the class so the failure points at the type.
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent object key is still written, with a null value, so the receiver finds the key
        // present and empty.
        __outArguments.putSerializable("itemSelected", null);
      }
      if (arguments.containsKey("backToModule")) {
        boolean backToModule = (boolean) arguments.get("backToModule");
        __outArguments.putBoolean("backToModule", backToModule);
      } else {
        __outArguments.putBoolean("backToModule", false);
      }
      // Applies the same type-driven Parcelable-then-Serializable choice to the AuraArgument
      // entry, whose key starts with a capital letter.
      if (arguments.containsKey("AuraArgument")) {
        AuraDataForModules auraArgument = (AuraDataForModules) arguments.get("AuraArgument");
        if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || auraArgument == null) {
          __outArguments.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(auraArgument));
        } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
          __outArguments.putSerializable("AuraArgument", (Serializable) Serializable.class.cast(auraArgument));
        } else {
          throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("AuraArgument", null);
      }
      // Flag copied as a boolean when present, otherwise sent as false.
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
      return R.id.action_modulesFragment_self;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Submenu getItemSelected() {
      return (Submenu) arguments.get("itemSelected");
    }

    /**
     * Reads the map directly and applies no default. The false default exists only in
     * getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getBackToModule() {
      return (boolean) arguments.get("backToModule");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AuraDataForModules getAuraArgument() {
      return (AuraDataForModules) arguments.get("AuraArgument");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    /**
     * Checks each key in the same order as getArguments. Presence is compared before the value, so
     * an explicit false and an absent flag differ.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentSelf that = (ActionModulesFragmentSelf) object;
      if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
        return false;
      }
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
     * Combines the four values and then the action id with the 31-multiplier fold. Booleans add 1
     * or 0 and null objects add 0, and int overflow simply wraps around.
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
     * Log text listing every argument in the order getArguments writes them.
     */
    @Override
    public String toString() {
      return "ActionModulesFragmentSelf(actionId=" + getActionId() + "){"
          + "itemSelected=" + getItemSelected()
          + ", backToModule=" + getBackToModule()
          + ", AuraArgument=" + getAuraArgument()
          + ", isAuraResult=" + getIsAuraResult()
          + "}";
    }
  }

  /**
   * Request for the detail screen. It carries a required URL list, an optional content id and
   * further flags that getArguments writes with defaults.
   */
  public static class ActionModulesFragmentToDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks for null at run time, because the annotation alone does not stop a null caller.
     * Storing the list here means the urlList key is always present.
     */
    @SuppressWarnings("unchecked")
    private ActionModulesFragmentToDetailFragment(@NonNull ArrayList urlList) {
      if (urlList == null) {
        throw new IllegalArgumentException("Argument \"urlList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlList", urlList);
    }

    /**
     * The int is boxed into the map. When this setter is never called, getArguments sends -1
     * instead, so callers that need a real id must set it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToDetailFragment setContentId(int contentId) {
      this.arguments.put("contentId", contentId);
      return this;
    }

    /**
     * Builds six entries. urlList has no else branch because the constructor always stores it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("urlList")) {
        ArrayList urlList = (ArrayList) arguments.get("urlList");
        // ArrayList does not implement Parcelable, so for a non-null list this test is false. The
        // list then goes through putSerializable, since ArrayList implements Serializable.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || urlList == null) {
          __outArguments.putParcelable("urlList", (Parcelable) Parcelable.class.cast(urlList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __outArguments.putSerializable("urlList", (Serializable) Serializable.class.cast(urlList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __outArguments.putBoolean("isAuraResult", isAuraResult);
      } else {
        __outArguments.putBoolean("isAuraResult", false);
      }
      if (arguments.containsKey("contentId")) {
        int contentId = (int) arguments.get("contentId");
        __outArguments.putInt("contentId", contentId);
      } else {
        // -1 stands for no content id. For example, a request made without setContentId sends
        // contentId = -1.
        __outArguments.putInt("contentId", -1);
      }
      if (arguments.containsKey("indexModule")) {
        int indexModule = (int) arguments.get("indexModule");
        __outArguments.putInt("indexModule", indexModule);
      } else {
        // indexModule uses the same -1 default as contentId when its key is absent.
        __outArguments.putInt("indexModule", -1);
      }
      if (arguments.containsKey("isWithBackButton")) {
        boolean isWithBackButton = (boolean) arguments.get("isWithBackButton");
        __outArguments.putBoolean("isWithBackButton", isWithBackButton);
      } else {
        __outArguments.putBoolean("isWithBackButton", false);
      }
      if (arguments.containsKey("isFromEpisodesButton")) {
        boolean isFromEpisodesButton = (boolean) arguments.get("isFromEpisodesButton");
        __outArguments.putBoolean("isFromEpisodesButton", isFromEpisodesButton);
      } else {
        __outArguments.putBoolean("isFromEpisodesButton", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_detailFragment;
    }

    /**
     * Non-null because the constructor refuses null and no setter replaces the list.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ArrayList getUrlList() {
      return (ArrayList) arguments.get("urlList");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    @SuppressWarnings("unchecked")
    public int getContentId() {
      return (int) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public int getIndexModule() {
      return (int) arguments.get("indexModule");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWithBackButton() {
      return (boolean) arguments.get("isWithBackButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEpisodesButton() {
      return (boolean) arguments.get("isFromEpisodesButton");
    }

    /**
     * Compares urlList with ArrayList.equals, which is element by element in order, and then each
     * remaining key for presence and value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToDetailFragment that = (ActionModulesFragmentToDetailFragment) object;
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

    /**
     * Int arguments are added unchanged, so a contentId of -1 adds -1 at its step. Booleans add 1
     * or 0.
     */
    @Override
    public int hashCode() {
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
      return "ActionModulesFragmentToDetailFragment(actionId=" + getActionId() + "){"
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
   * Request for the login screen. All three flags that getArguments sends come from the defaults.
   */
  public static class ActionModulesFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionModulesFragmentToLoginFragment() {
    }

    /**
     * With the map empty, needsToPushState, fromMenu and fromAfterUnlinked all go out as false.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("needsToPushState")) {
        boolean needsToPushState = (boolean) arguments.get("needsToPushState");
        __outArguments.putBoolean("needsToPushState", needsToPushState);
      } else {
        __outArguments.putBoolean("needsToPushState", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outArguments.putBoolean("fromMenu", fromMenu);
      } else {
        __outArguments.putBoolean("fromMenu", false);
      }
      if (arguments.containsKey("fromAfterUnlinked")) {
        boolean fromAfterUnlinked = (boolean) arguments.get("fromAfterUnlinked");
        __outArguments.putBoolean("fromAfterUnlinked", fromAfterUnlinked);
      } else {
        __outArguments.putBoolean("fromAfterUnlinked", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_loginFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedsToPushState() {
      return (boolean) arguments.get("needsToPushState");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromAfterUnlinked() {
      return (boolean) arguments.get("fromAfterUnlinked");
    }

    /**
     * Presence and value are compared for each of the three flags in turn, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToLoginFragment that = (ActionModulesFragmentToLoginFragment) object;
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

    /**
     * 31-multiplier fold over the three flags as 1 or 0, followed by the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNeedsToPushState() ? 1 : 0);
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + (getFromAfterUnlinked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionModulesFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "needsToPushState=" + getNeedsToPushState()
          + ", fromMenu=" + getFromMenu()
          + ", fromAfterUnlinked=" + getFromAfterUnlinked()
          + "}";
    }
  }

  /**
   * Request for the collection screen. It can carry a submenu, a promo and a return flag, and
   * getArguments also writes an aura entry and an isAuraResult flag.
   */
  public static class ActionModulesFragmentToCollectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionModulesFragmentToCollectionFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToCollectionFragment setSubmenu(@Nullable Submenu submenu) {
      this.arguments.put("submenu", submenu);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToCollectionFragment setBackToModule(boolean backToModule) {
      this.arguments.put("backToModule", backToModule);
      return this;
    }

    /**
     * Stores the promo, null included, as a present key. getArguments chooses the Bundle method
     * from the Promocion class.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToCollectionFragment setPromo(@Nullable Promocion promo) {
      this.arguments.put("promo", promo);
      return this;
    }

    /**
     * Writes five keys. The three object keys follow the Parcelable-then-Serializable rule, and
     * the two flags default to false.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("submenu")) {
        Submenu submenu = (Submenu) arguments.get("submenu");
        if (Parcelable.class.isAssignableFrom(Submenu.class) || submenu == null) {
          __outArguments.putParcelable("submenu", (Parcelable) Parcelable.class.cast(submenu));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __outArguments.putSerializable("submenu", (Serializable) Serializable.class.cast(submenu));
        } else {
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("submenu", null);
      }
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __outArguments.putBoolean("isAuraResult", isAuraResult);
      } else {
        __outArguments.putBoolean("isAuraResult", false);
      }
      if (arguments.containsKey("backToModule")) {
        boolean backToModule = (boolean) arguments.get("backToModule");
        __outArguments.putBoolean("backToModule", backToModule);
      } else {
        __outArguments.putBoolean("backToModule", false);
      }
      // Same type test as submenu, using Promocion as the declared class.
      if (arguments.containsKey("promo")) {
        Promocion promo = (Promocion) arguments.get("promo");
        if (Parcelable.class.isAssignableFrom(Promocion.class) || promo == null) {
          __outArguments.putParcelable("promo", (Parcelable) Parcelable.class.cast(promo));
        } else if (Serializable.class.isAssignableFrom(Promocion.class)) {
          __outArguments.putSerializable("promo", (Serializable) Serializable.class.cast(promo));
        } else {
          throw new UnsupportedOperationException(Promocion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("promo", null);
      }
      // This key is all lower case, unlike the mixed-case keys elsewhere. Bundle keys are
      // case-sensitive, so the receiver must read the same spelling.
      if (arguments.containsKey("auradataforcollection")) {
        AuraDataForCollection auradataforcollection = (AuraDataForCollection) arguments.get("auradataforcollection");
        if (Parcelable.class.isAssignableFrom(AuraDataForCollection.class) || auradataforcollection == null) {
          __outArguments.putParcelable("auradataforcollection", (Parcelable) Parcelable.class.cast(auradataforcollection));
        } else if (Serializable.class.isAssignableFrom(AuraDataForCollection.class)) {
          __outArguments.putSerializable("auradataforcollection", (Serializable) Serializable.class.cast(auradataforcollection));
        } else {
          throw new UnsupportedOperationException(AuraDataForCollection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("auradataforcollection", null);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_collectionFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Submenu getSubmenu() {
      return (Submenu) arguments.get("submenu");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAuraResult() {
      return (boolean) arguments.get("isAuraResult");
    }

    @SuppressWarnings("unchecked")
    public boolean getBackToModule() {
      return (boolean) arguments.get("backToModule");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Promocion getPromo() {
      return (Promocion) arguments.get("promo");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AuraDataForCollection getAuradataforcollection() {
      return (AuraDataForCollection) arguments.get("auradataforcollection");
    }

    /**
     * Checks presence and value for submenu, isAuraResult, backToModule, promo and
     * auradataforcollection in that order, then compares action ids.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToCollectionFragment that = (ActionModulesFragmentToCollectionFragment) object;
      if (arguments.containsKey("submenu") != that.arguments.containsKey("submenu")) {
        return false;
      }
      if (getSubmenu() != null ? !getSubmenu().equals(that.getSubmenu()) : that.getSubmenu() != null) {
        return false;
      }
      if (arguments.containsKey("isAuraResult") != that.arguments.containsKey("isAuraResult")) {
        return false;
      }
      if (getIsAuraResult() != that.getIsAuraResult()) {
        return false;
      }
      if (arguments.containsKey("backToModule") != that.arguments.containsKey("backToModule")) {
        return false;
      }
      if (getBackToModule() != that.getBackToModule()) {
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

    /**
     * Object values add their own hashCode or 0 for null, and booleans add 1 or 0. Overflow wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSubmenu() != null ? getSubmenu().hashCode() : 0);
      result = 31 * result + (getIsAuraResult() ? 1 : 0);
      result = 31 * result + (getBackToModule() ? 1 : 0);
      result = 31 * result + (getPromo() != null ? getPromo().hashCode() : 0);
      result = 31 * result + (getAuradataforcollection() != null ? getAuradataforcollection().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionModulesFragmentToCollectionFragment(actionId=" + getActionId() + "){"
          + "submenu=" + getSubmenu()
          + ", isAuraResult=" + getIsAuraResult()
          + ", backToModule=" + getBackToModule()
          + ", promo=" + getPromo()
          + ", auradataforcollection=" + getAuradataforcollection()
          + "}";
    }
  }

  /**
   * Request for the voucher-login screen. It carries one flag.
   */
  public static class ActionModulesFragmentToLoginVoucherFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionModulesFragmentToLoginVoucherFragment() {
    }

    /**
     * Boxes fromMenu into the map and returns this so the call can be chained before navigate.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToLoginVoucherFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    /**
     * Sends fromMenu as false unless it was set.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outArguments.putBoolean("fromMenu", fromMenu);
      } else {
        __outArguments.putBoolean("fromMenu", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_loginVoucherFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    /**
     * An explicit setFromMenu(false) and a request that never called it are unequal, because
     * presence is compared before the value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToLoginVoucherFragment that = (ActionModulesFragmentToLoginVoucherFragment) object;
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

    /**
     * Worked case: with fromMenu true, 31*1+1 = 32, then 31*32 + actionId = 992 + actionId. With
     * false, the result is 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionModulesFragmentToLoginVoucherFragment(actionId=" + getActionId() + "){"
          + "fromMenu=" + getFromMenu()
          + "}";
    }
  }

  /**
   * Request for the profiles screen, with four flags in its Bundle.
   */
  public static class ActionModulesFragmentToProfilesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionModulesFragmentToProfilesFragment() {
    }

    /**
     * Sets whether the profiles screen shows a close button. It defaults to false when not set.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToProfilesFragment setShowCloseButton(boolean showCloseButton) {
      this.arguments.put("showCloseButton", showCloseButton);
      return this;
    }

    /**
     * The only way to send false for this flag, because getArguments defaults it to true.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToProfilesFragment setDeleteOldProfiles(boolean deleteOldProfiles) {
      this.arguments.put("deleteOldProfiles", deleteOldProfiles);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionModulesFragmentToProfilesFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    /**
     * Writes showCloseButton, deleteOldProfiles, autologin and fromMenu every time, from the map
     * or from their defaults.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("showCloseButton")) {
        boolean showCloseButton = (boolean) arguments.get("showCloseButton");
        __outArguments.putBoolean("showCloseButton", showCloseButton);
      } else {
        __outArguments.putBoolean("showCloseButton", false);
      }
      if (arguments.containsKey("deleteOldProfiles")) {
        boolean deleteOldProfiles = (boolean) arguments.get("deleteOldProfiles");
        __outArguments.putBoolean("deleteOldProfiles", deleteOldProfiles);
      } else {
        // The true default is the one exception among this file's flags, all of which otherwise
        // default to false.
        __outArguments.putBoolean("deleteOldProfiles", true);
      }
      if (arguments.containsKey("autologin")) {
        boolean autologin = (boolean) arguments.get("autologin");
        __outArguments.putBoolean("autologin", autologin);
      } else {
        __outArguments.putBoolean("autologin", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __outArguments.putBoolean("fromMenu", fromMenu);
      } else {
        __outArguments.putBoolean("fromMenu", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_profilesFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowCloseButton() {
      return (boolean) arguments.get("showCloseButton");
    }

    /**
     * Reads the map without a default, so it does not report the true that getArguments sends for
     * an unset key.
     */
    @SuppressWarnings("unchecked")
    public boolean getDeleteOldProfiles() {
      return (boolean) arguments.get("deleteOldProfiles");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutologin() {
      return (boolean) arguments.get("autologin");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    /**
     * Compares presence and value for each of the four flags, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToProfilesFragment that = (ActionModulesFragmentToProfilesFragment) object;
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

    /**
     * 31-multiplier fold over the four flags as 1 or 0, followed by the action id.
     */
    @Override
    public int hashCode() {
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
      return "ActionModulesFragmentToProfilesFragment(actionId=" + getActionId() + "){"
          + "showCloseButton=" + getShowCloseButton()
          + ", deleteOldProfiles=" + getDeleteOldProfiles()
          + ", autologin=" + getAutologin()
          + ", fromMenu=" + getFromMenu()
          + "}";
    }
  }

  /**
   * Request for the player activity. Its one argument is required and fixed at construction.
   */
  public static class ActionModulesFragmentToPlayerActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so every instance holds a non-null model under
     * playerDataModel.
     */
    @SuppressWarnings("unchecked")
    private ActionModulesFragmentToPlayerActivity(@NonNull PlayerDataModel playerDataModel) {
      if (playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerDataModel", playerDataModel);
    }

    /**
     * No else branch is needed because the constructor guarantees the key. The model goes out as
     * Parcelable or Serializable depending on how PlayerDataModel is declared.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("playerDataModel")) {
        PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
        if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
          __outArguments.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
        } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
          __outArguments.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
        } else {
          // Thrown only when PlayerDataModel implements neither interface. Because the model is
          // never null here, that type check decides the outcome.
          throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_modulesFragment_to_playerActivity;
    }

    /**
     * Non-null for the same reason: the constructor refuses null and there is no setter.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public PlayerDataModel getPlayerDataModel() {
      return (PlayerDataModel) arguments.get("playerDataModel");
    }

    /**
     * Equality rests on PlayerDataModel.equals and the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionModulesFragmentToPlayerActivity that = (ActionModulesFragmentToPlayerActivity) object;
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

    /**
     * With h as the model's hash, 31*1 + h = 31 + h, then 31*(31+h) + actionId = 961 + 31*h +
     * actionId, all in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the model through its own toString, next to the action id.
     */
    @Override
    public String toString() {
      return "ActionModulesFragmentToPlayerActivity(actionId=" + getActionId() + "){"
          + "playerDataModel=" + getPlayerDataModel()
          + "}";
    }
  }
}
