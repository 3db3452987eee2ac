/*
 * Builds the navigation requests that leave the login screen for five destinations. The login
 * error and login data error routes are plain ActionOnlyNavDirections carrying only an action id
 * and no arguments. The other three are nested NavDirections types that keep their arguments in a
 * private map, filled by the constructor or chained setters, and turn it into a Bundle in
 * getArguments, writing defaults for absent keys; their getters, equals, hashCode and toString
 * read the same map. Each static factory returns a new object, so settings never carry over
 * between navigations.
 */
package com.callarix.android.views.login.views.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.callarix.android.models.database.entities.signonModel.Offer;

import es.belbefen.yomvi.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds no state; every member is a static factory or a nested action type.
 */
public class LoginFragmentDirections {
  @NonNull
  public static NavDirections actionLoadLoginError() {
    // No arguments travel with this route, only the action id.
    return new ActionOnlyNavDirections(R.id.action_load_login_error_fragment);
  }

  @NonNull
  public static NavDirections actionLoadLoginDataError() {
    return new ActionOnlyNavDirections(R.id.action_load_login_data_error_fragment);
  }

  @NonNull
  public static ActionLoadProfileFragment actionLoadProfile() {
    // Starts with no stored keys, so all four profile arguments take their defaults until
    // setFromMenu is called.
    return new ActionLoadProfileFragment();
  }

  @NonNull
  public static ActionLoadLoginVoucherFragment actionLoadLoginVoucher() {
    return new ActionLoadLoginVoucherFragment();
  }

  @NonNull
  public static ActionLoadLoginMultiOffersFragment actionLoadLoginMultiOffers(
      @NonNull Offer[] offers) {
    // Fails here with IllegalArgumentException if offers is null, before any navigation happens.
    return new ActionLoadLoginMultiOffersFragment(offers);
  }

  /**
   * Carries the same four flags and defaults as the auto-login profiles action but under its own
   * action id; only fromMenu has a setter, so showCloseButton, deleteOldProfiles and autologin
   * always come out false, true and false.
   */
  public static class ActionLoadProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so actionLoadProfile is the only way to create one.
     */
    @SuppressWarnings("unchecked")

    private ActionLoadProfileFragment() {
    }

    @NonNull
    public ActionLoadProfileFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      // Returns this to allow chaining, e.g. actionLoadProfile().setFromMenu(true).
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Every key is written, stored or default, so the destination always finds all four; after
      // setFromMenu(true) only the last differs from the defaults.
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
      return R.id.action_load_profile_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isShowCloseButton() {
      return arguments.containsKey("showCloseButton") ? (boolean) arguments.get("showCloseButton") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isDeleteOldProfiles() {
      return arguments.containsKey("deleteOldProfiles") ? (boolean) arguments.get("deleteOldProfiles") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean isAutologin() {
      return arguments.containsKey("autologin") ? (boolean) arguments.get("autologin") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromMenu() {
      return arguments.containsKey("fromMenu") ? (boolean) arguments.get("fromMenu") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadProfileFragment that = (ActionLoadProfileFragment) object;
      // Presence of each key counts as well as its value, so setFromMenu(false) makes the action
      // unequal to a fresh one whose isFromMenu is also false.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hash from the four flags as 0 or 1 and the action id, multiplied by 31 at each step; equal
      // actions always give the same number.
      int result = 1;
      result = 31 * result + (isShowCloseButton() ? 1 : 0);
      result = 31 * result + (isDeleteOldProfiles() ? 1 : 0);
      result = 31 * result + (isAutologin() ? 1 : 0);
      result = 31 * result + (isFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoadProfileFragment(actionId=" + getActionId() + "){"
          + "showCloseButton=" + isShowCloseButton()
          + ", deleteOldProfiles=" + isDeleteOldProfiles()
          + ", autologin=" + isAutologin()
          + ", fromMenu=" + isFromMenu()
          + "}";
    }
  }

  /**
   * Has no setter, so nothing ever enters the map and fromMenu is always false in the Bundle, the
   * getter, equals and toString.
   */
  public static class ActionLoadLoginVoucherFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")

    private ActionLoadLoginVoucherFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Writes fromMenu false for every instance, since the key is never stored.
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
      return R.id.action_load_login_voucher_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromMenu() {
      return arguments.containsKey("fromMenu") ? (boolean) arguments.get("fromMenu") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadLoginVoucherFragment that = (ActionLoadLoginVoucherFragment) object;
      if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
        return false;
      }
      if (isFromMenu() != that.isFromMenu()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A fresh action gives 31 * (31 * 1 + 0) + action id, that is 961 plus the id.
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
  }

  /**
   * Requires one argument, an Offer array, set by the constructor and with no default.
   */
  public static class ActionLoadLoginMultiOffersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoadLoginMultiOffersFragment(@NonNull Offer[] offers) {
      // The @NonNull annotation alone does not stop a null at runtime, so this check throws
      // instead.
      if (offers == null) {
        throw new IllegalArgumentException("Argument \"offers\" is marked as non-null but was passed a null value.");
      }
      // Stores the caller's array itself, so later changes to its elements show up in getArguments
      // and getOffers.
      this.arguments.put("offers", offers);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("offers")) {
        Offer[] offers = (Offer[]) arguments.get("offers");
        // putParcelableArray takes a Parcelable array, so Offer must be Parcelable for this to
        // compile; the key is always present because the constructor stored it.
        __outArguments.putParcelableArray("offers", offers);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_load_login_multi_offers_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Offer[] getOffers() {
      // Not null for any instance, since the constructor rejects null and no method removes the
      // key.
      return (Offer[]) arguments.get("offers");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadLoginMultiOffersFragment that = (ActionLoadLoginMultiOffersFragment) object;
      if (arguments.containsKey("offers") != that.arguments.containsKey("offers")) {
        return false;
      }
      // Arrays use reference identity for equals, so two actions holding different arrays with the
      // same offers are not equal.
      if (getOffers() != null ? !getOffers().equals(that.getOffers()) : that.getOffers() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the elements, so actions sharing one array always hash alike.
      result = 31 * result + Arrays.hashCode(getOffers());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The array prints as its type and identity hash, not its elements.
      return "ActionLoadLoginMultiOffersFragment(actionId=" + getActionId() + "){"
          + "offers=" + getOffers()
          + "}";
    }
  }
}
