/*
 * Builds the navigation actions that leave the detail screen. Each static factory returns a
 * NavDirections object that pairs a fixed action id from R with a private HashMap of arguments.
 * Callers chain the optional setters on that object, then hand it to the navigation component,
 * which reads getActionId and getArguments. getArguments copies the map into a new Bundle and
 * writes a default for each optional key the map lacks, so the destination always receives a full
 * set of keys. Required arguments go through the constructor, which rejects null, and equals,
 * hashCode and toString read the same keys through the getters.
 */
package app.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.domain.AuraDataForModules;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds no state of its own: it only groups the factory methods and one nested class per outgoing
 * action.
 */
public class DetailFragmentDirections {
  /**
   * Starts the modules action with an empty map, so every key falls back to its default in
   * getArguments until a setter fills it.
   */
  @NonNull
  public static ToModulesFragment actionToModulesFragment() {
    return new ToModulesFragment();
  }

  /**
   * The downloads action has no setter, so its only argument always reaches the Bundle as 0.
   */
  @NonNull
  public static ToDownloadsFragment actionToDownloadsFragment() {
    return new ToDownloadsFragment();
  }

  /**
   * playerDataModel is required: null throws IllegalArgumentException here in the constructor, not
   * later when the Bundle is built.
   */
  @NonNull
  public static ToPlayerActivity actionToPlayerActivity(@NonNull PlayerDataModel playerDataModel) {
    return new ToPlayerActivity(playerDataModel);
  }

  /**
   * Targets the detail screen itself. urlList is required and non-null, contentId and the two
   * flags have chained setters, and indexModule and isAuraResult keep their defaults.
   */
  @NonNull
  public static Self2 actionSelf(@NonNull ArrayList urlList) {
    return new Self2(urlList);
  }

  /**
   * Profiles action: three of its four keys have setters, and autologin always bundles as false.
   */
  @NonNull
  public static ToProfilesFragment actionToProfilesFragment() {
    return new ToProfilesFragment();
  }

  /**
   * Login action with no setters, so the three flags it bundles are always false.
   */
  @NonNull
  public static ToLoginFragment actionToLoginFragment() {
    return new ToLoginFragment();
  }

  /**
   * Voucher login action whose only argument, fromMenu, can be set through the chained setter.
   */
  @NonNull
  public static ToLoginVoucherFragment2 actionToLoginVoucherFragment2() {
    return new ToLoginVoucherFragment2();
  }

  /**
   * Carries up to four arguments for the modules destination. Only itemSelected and backToModule
   * have setters, so AuraArgument and isAuraResult always reach the Bundle as null and false.
   */
  public static class ToModulesFragment implements NavDirections {
    /**
     * Holds only the arguments set so far. A missing key means "use the default", which is why the
     * getters and getArguments test containsKey instead of relying on a null value.
     */
    private final HashMap arguments = new HashMap();

    private ToModulesFragment() {
    }

    /**
     * Stores the value even when it is null, so the key counts as present. equals then treats it
     * as set, while the Bundle still gets a null entry, exactly as when it is unset.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToModulesFragment setItemSelected(@Nullable Submenu itemSelected) {
      this.arguments.put("itemSelected", itemSelected);
      return this;
    }

    /**
     * Autoboxes the flag into the map and returns this so calls chain, e.g.
     * actionToModulesFragment().setItemSelected(item).setBackToModule(true).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToModulesFragment setBackToModule(boolean backToModule) {
      this.arguments.put("backToModule", backToModule);
      return this;
    }

    /**
     * Resource id of the action that the navigation component looks up. It is the same for every
     * instance, yet it still takes part in equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_detailFragment_to_modulesFragment;
    }

    /**
     * Builds a fresh Bundle on each call, so changing the returned Bundle does not touch this
     * object's map.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("itemSelected")) {
        Submenu itemSelected = (Submenu) arguments.get("itemSelected");
        // Chooses the Bundle method from the declared class, not the runtime object: Parcelable if
        // Submenu implements it or the value is null, otherwise Serializable, otherwise
        // UnsupportedOperationException. A null value takes the Parcelable branch, where
        // Class.cast accepts null.
        if (Parcelable.class.isAssignableFrom(Submenu.class) || itemSelected == null) {
          __result.putParcelable("itemSelected", (Parcelable) Parcelable.class.cast(itemSelected));
        } else if (Serializable.class.isAssignableFrom(Submenu.class)) {
          __result.putSerializable("itemSelected", (Serializable) Serializable.class.cast(itemSelected));
        } else {
          throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset item is written as an explicit null entry, so the key exists in the Bundle and
        // readers get null instead of finding no key.
        __result.putSerializable("itemSelected", null);
      }
      if (arguments.containsKey("backToModule")) {
        // The setter takes a primitive, so the boxed value stored here is never null and unboxing
        // cannot fail.
        boolean backToModule = (boolean) arguments.get("backToModule");
        __result.putBoolean("backToModule", backToModule);
      } else {
        __result.putBoolean("backToModule", false);
      }
      // No setter of this class writes AuraArgument, so the else branch runs and a null entry is
      // written.
      if (arguments.containsKey("AuraArgument")) {
        AuraDataForModules AuraArgument = (AuraDataForModules) arguments.get("AuraArgument");
        if (Parcelable.class.isAssignableFrom(AuraDataForModules.class) || AuraArgument == null) {
          __result.putParcelable("AuraArgument", (Parcelable) Parcelable.class.cast(AuraArgument));
        } else if (Serializable.class.isAssignableFrom(AuraDataForModules.class)) {
          __result.putSerializable("AuraArgument", (Serializable) Serializable.class.cast(AuraArgument));
        } else {
          throw new UnsupportedOperationException(AuraDataForModules.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("AuraArgument", null);
      }
      // isAuraResult has no setter either, so it is always bundled as false.
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __result.putBoolean("isAuraResult", isAuraResult);
      } else {
        __result.putBoolean("isAuraResult", false);
      }
      return __result;
    }

    /**
     * Returns null both when the key is unset and when it was set to null. equals tells those
     * cases apart with containsKey.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Submenu getItemSelected() {
      return (Submenu) arguments.get("itemSelected");
    }

    /**
     * Falls back to false when the key is unset, matching the default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getBackToModule() {
      return arguments.containsKey("backToModule") ? (boolean) arguments.get("backToModule") : false;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AuraDataForModules getAuraArgument() {
      return (AuraDataForModules) arguments.get("AuraArgument");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAuraResult() {
      return arguments.containsKey("isAuraResult") ? (boolean) arguments.get("isAuraResult") : false;
    }

    /**
     * Two instances are equal only when each key is present in both or in neither and the values
     * match. So setBackToModule(false) is not equal to an instance where it was never called, even
     * though both produce the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToModulesFragment that = (ToModulesFragment) object;
      if (arguments.containsKey("itemSelected") != that.arguments.containsKey("itemSelected")) {
        return false;
      }
      // Null-safe comparison: a null on one side matches only a null on the other, and otherwise
      // Submenu.equals decides.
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
     * Folds the values with the 31 multiplier in the same order as equals and ignores key
     * presence, so the set-false and unset cases above share a hash, which the equals contract
     * allows. With all four keys unset each adds 0: 1 becomes 31^4 = 923521, and the result is
     * 28629151 + actionId, wrapping in int arithmetic.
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
     * Prints getter values, so unset keys show their defaults and cannot be told apart from keys
     * set to those same values.
     */
    @Override
    public String toString() {
      return "ActionDetailFragmentToModulesFragment(actionId=" + getActionId() + "){"
          + "itemSelected=" + getItemSelected()
          + ", backToModule=" + getBackToModule()
          + ", AuraArgument=" + getAuraArgument()
          + ", isAuraResult=" + getIsAuraResult()
          + "}";
    }
  }

  /**
   * Its map is never written, so every instance bundles actionInDownloads as 0 and any two
   * instances are equal.
   */
  public static class ToDownloadsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToDownloadsFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFragment_to_downloadsFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("actionInDownloads")) {
        int actionInDownloads = (int) arguments.get("actionInDownloads");
        __result.putInt("actionInDownloads", actionInDownloads);
      } else {
        __result.putInt("actionInDownloads", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getActionInDownloads() {
      return arguments.containsKey("actionInDownloads") ? (int) arguments.get("actionInDownloads") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDownloadsFragment that = (ToDownloadsFragment) object;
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

    /**
     * With the map empty this is 31 * (31 * 1 + 0) + actionId, that is 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionInDownloads();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailFragmentToDownloadsFragment(actionId=" + getActionId() + "){"
          + "actionInDownloads=" + getActionInDownloads()
          + "}";
    }
  }

  /**
   * Holds one required argument that the constructor sets once; there is no setter to change it.
   */
  public static class ToPlayerActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPlayerActivity(@NonNull PlayerDataModel playerDataModel) {
      // Explicit check, because @NonNull is only an annotation and does not stop a null at run
      // time.
      if (playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerDataModel", playerDataModel);
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFragment_to_playerActivity;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("playerDataModel")) {
        PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
        // The key is always present after construction, so this branch always runs. The model goes
        // in as Parcelable if its class implements it, else as Serializable, else
        // UnsupportedOperationException is thrown when the Bundle is built, not when the object is
        // created.
        if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
          __result.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
        } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
          __result.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
        } else {
          throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Never null, because the constructor refused null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public PlayerDataModel getPlayerDataModel() {
      return (PlayerDataModel) arguments.get("playerDataModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPlayerActivity that = (ToPlayerActivity) object;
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
      int result = 1;
      result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailFragmentToPlayerActivity(actionId=" + getActionId() + "){"
          + "playerDataModel=" + getPlayerDataModel()
          + "}";
    }
  }

  /**
   * Reopens the detail screen from itself with a new urlList. contentId and indexModule use -1
   * when unset, and indexModule and isAuraResult have no setter, so they always bundle as -1 and
   * false.
   */
  public static class Self2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private Self2(@NonNull ArrayList urlList) {
      // Explicit runtime check, because the @NonNull annotation alone does not reject null.
      if (urlList == null) {
        throw new IllegalArgumentException("Argument \"urlList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlList", urlList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Self2 setContentId(int contentId) {
      this.arguments.put("contentId", contentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Self2 setIsWithBackButton(boolean isWithBackButton) {
      this.arguments.put("isWithBackButton", isWithBackButton);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Self2 setIsFromEpisodesButton(boolean isFromEpisodesButton) {
      this.arguments.put("isFromEpisodesButton", isFromEpisodesButton);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFragment_self;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("urlList")) {
        ArrayList urlList = (ArrayList) arguments.get("urlList");
        // java.util.ArrayList does not implement Parcelable, so the non-null list goes through
        // putSerializable, and its elements must also be Serializable for the Bundle to be
        // parceled.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || urlList == null) {
          __result.putParcelable("urlList", (Parcelable) Parcelable.class.cast(urlList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("urlList", (Serializable) Serializable.class.cast(urlList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No setter writes isAuraResult, so false is always bundled.
      if (arguments.containsKey("isAuraResult")) {
        boolean isAuraResult = (boolean) arguments.get("isAuraResult");
        __result.putBoolean("isAuraResult", isAuraResult);
      } else {
        __result.putBoolean("isAuraResult", false);
      }
      // -1 marks an unset id. For example, actionSelf(list) without setContentId bundles contentId
      // as -1, while setContentId(0) bundles 0.
      if (arguments.containsKey("contentId")) {
        int contentId = (int) arguments.get("contentId");
        __result.putInt("contentId", contentId);
      } else {
        __result.putInt("contentId", -1);
      }
      // No setter writes indexModule, so it is always bundled as -1.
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

    /**
     * The map keeps a reference to the list passed to the factory, so later changes the caller
     * makes to that list show up here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getUrlList() {
      return (ArrayList) arguments.get("urlList");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAuraResult() {
      return arguments.containsKey("isAuraResult") ? (boolean) arguments.get("isAuraResult") : false;
    }

    @SuppressWarnings("unchecked")
    public int getContentId() {
      return arguments.containsKey("contentId") ? (int) arguments.get("contentId") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getIndexModule() {
      return arguments.containsKey("indexModule") ? (int) arguments.get("indexModule") : -1;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWithBackButton() {
      return arguments.containsKey("isWithBackButton") ? (boolean) arguments.get("isWithBackButton") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEpisodesButton() {
      return arguments.containsKey("isFromEpisodesButton") ? (boolean) arguments.get("isFromEpisodesButton") : false;
    }

    /**
     * Follows the same presence-then-value rule, e.g. setIsWithBackButton(false) differs from
     * never calling it. ArrayList.equals compares the two lists element by element, in order.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      Self2 that = (Self2) object;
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
     * ArrayList.hashCode depends on the list's elements, so changing the list after this object is
     * stored in a hash-based collection changes its hash.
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
      return "ActionDetailFragmentSelf(actionId=" + getActionId() + "){"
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
   * Three setters feed the map; autologin has none, so it always bundles as false.
   */
  public static class ToProfilesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProfilesFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProfilesFragment setShowCloseButton(boolean showCloseButton) {
      this.arguments.put("showCloseButton", showCloseButton);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProfilesFragment setDeleteOldProfiles(boolean deleteOldProfiles) {
      this.arguments.put("deleteOldProfiles", deleteOldProfiles);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToProfilesFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFragment_to_profilesFragment;
    }

    @Override
    @NonNull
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
        // deleteOldProfiles is the one flag here that defaults to true, so an unset flag reaches
        // the destination as true, unlike the other three.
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

    @SuppressWarnings("unchecked")
    public boolean getShowCloseButton() {
      return (boolean) arguments.get("showCloseButton");
    }

    @SuppressWarnings("unchecked")
    public boolean getDeleteOldProfiles() {
      return (boolean) arguments.get("deleteOldProfiles");
    }

    /**
     * Falls back to false because its key is never set.
     */
    @SuppressWarnings("unchecked")
    public boolean getAutologin() {
      return arguments.containsKey("autologin") ? (boolean) arguments.get("autologin") : false;
    }

    @SuppressWarnings("unchecked")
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
      ToProfilesFragment that = (ToProfilesFragment) object;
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
     * Each flag adds 1 or 0. With setShowCloseButton(true), setDeleteOldProfiles(false) and
     * setFromMenu(false): 1 becomes 32, 992, 30752, 953312, then 29552672 + actionId, wrapping in
     * int arithmetic.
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
      return "ActionDetailFragmentToProfilesFragment(actionId=" + getActionId() + "){"
          + "showCloseButton=" + getShowCloseButton()
          + ", deleteOldProfiles=" + getDeleteOldProfiles()
          + ", autologin=" + getAutologin()
          + ", fromMenu=" + getFromMenu()
          + "}";
    }
  }

  /**
   * No setters and an empty constructor, so the map stays empty: getArguments always yields three
   * false flags and any two instances are equal.
   */
  public static class ToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToLoginFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFragment_to_loginFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    @SuppressWarnings("unchecked")
    public boolean getNeedsToPushState() {
      return arguments.containsKey("needsToPushState") ? (boolean) arguments.get("needsToPushState") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromMenu() {
      return arguments.containsKey("fromMenu") ? (boolean) arguments.get("fromMenu") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromAfterUnlinked() {
      return arguments.containsKey("fromAfterUnlinked") ? (boolean) arguments.get("fromAfterUnlinked") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLoginFragment that = (ToLoginFragment) object;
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
      int result = 1;
      result = 31 * result + (getNeedsToPushState() ? 1 : 0);
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + (getFromAfterUnlinked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "needsToPushState=" + getNeedsToPushState()
          + ", fromMenu=" + getFromMenu()
          + ", fromAfterUnlinked=" + getFromAfterUnlinked()
          + "}";
    }
  }

  /**
   * Single optional flag; the Bundle gets false when setFromMenu was not called.
   */
  public static class ToLoginVoucherFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToLoginVoucherFragment2() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLoginVoucherFragment2 setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_detailFragment_to_loginVoucherFragment2;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __result.putBoolean("fromMenu", fromMenu);
      } else {
        __result.putBoolean("fromMenu", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ToLoginVoucherFragment2 that = (ToLoginVoucherFragment2) object;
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
      // With setFromMenu(true) this is 31 * (31 * 1 + 1) + actionId, that is 992 + actionId.
      int result = 1;
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailFragmentToLoginVoucherFragment2(actionId=" + getActionId() + "){"
          + "fromMenu=" + getFromMenu()
          + "}";
    }
  }
}
