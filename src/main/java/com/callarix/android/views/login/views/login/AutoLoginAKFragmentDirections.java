/*
 * Builds the navigation request that moves from the auto-login screen to the profiles screen,
 * carrying four boolean arguments. The static factory returns a fresh action whose private map
 * starts empty; the chained setters store values, and getArguments, the is-getters, equals,
 * hashCode and toString all read that map and fall back to the same defaults when a key is absent.
 * Only showCloseButton and autologin have setters, so deleteOldProfiles and fromMenu always come
 * out as their defaults, true and false. The action id comes from the generated resource class.
 */
package com.callarix.android.views.login.views.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import es.belbefen.yomvi.R;

import java.util.HashMap;

/**
 * Holds no state; it only hands out action objects through its static factory.
 */
public class AutoLoginAKFragmentDirections {
  @NonNull
  public static AutoLoginAKFragmentToProfilesAction actionAutoLoginAKToProfiles() {
    // Each call makes a new action, so setters used on one never affect another.
    return new AutoLoginAKFragmentToProfilesAction();
  }

  /**
   * The Bundle from getArguments always has all four keys, whether or not any setter ran; for
   * example a bare action yields showCloseButton false, deleteOldProfiles true, autologin false,
   * fromMenu false.
   */
  public static class AutoLoginAKFragmentToProfilesAction implements NavDirections {
    /**
     * Holds only the keys a setter stored. Missing keys get their defaults in getArguments and the getters.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private, so the static factory is the only way to get an instance.
     */
    @SuppressWarnings("unchecked")

    private AutoLoginAKFragmentToProfilesAction() {
    }

    @NonNull
    public AutoLoginAKFragmentToProfilesAction setShowCloseButton(boolean showCloseButton) {
      // Storing the key, even with false, marks it as set, which equals checks separately from the
      // value.
      this.arguments.put("showCloseButton", showCloseButton);
      // Returns this so calls chain, e.g.
      // actionAutoLoginAKToProfiles().setAutologin(true).setShowCloseButton(true).
      return this;
    }

    @NonNull
    public AutoLoginAKFragmentToProfilesAction setAutologin(boolean autologin) {
      this.arguments.put("autologin", autologin);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Each key is copied if present, otherwise its default is written, so the receiving screen
      // never sees a missing key.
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
        // deleteOldProfiles is the one argument whose default is true.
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
      return R.id.action_autoLoginAKFragment_to_profilesFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isShowCloseButton() {
      // Reads the stored value, or the same default that getArguments uses.
      return arguments.containsKey("showCloseButton") ? (boolean) arguments.get("showCloseButton") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isDeleteOldProfiles() {
      // No setter writes this key, so this returns true for every instance made here.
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
      AutoLoginAKFragmentToProfilesAction that = (AutoLoginAKFragmentToProfilesAction) object;
      // Presence is compared as well as value, so an action after setAutologin(false) is not equal
      // to a fresh one even though every getter returns the same values.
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
      // Reached only when all four arguments match in both presence and value.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the four flags as 0 or 1 and then the action id with a 31 multiplier; for the
      // defaults the running value goes 1, 31, 962, 29822, 924482, and the result is 31 times that
      // plus the id, with int overflow wrapping. Actions differing only in key presence get the
      // same hash.
      result = 31 * result + (isShowCloseButton() ? 1 : 0);
      result = 31 * result + (isDeleteOldProfiles() ? 1 : 0);
      result = 31 * result + (isAutologin() ? 1 : 0);
      result = 31 * result + (isFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the values, defaults included, through the same getters as equals.
      return "ActionAutoLoginAKFragmentToProfilesFragment(actionId=" + getActionId() + "){"
          + "showCloseButton=" + isShowCloseButton()
          + ", deleteOldProfiles=" + isDeleteOldProfiles()
          + ", autologin=" + isAutologin()
          + ", fromMenu=" + isFromMenu()
          + "}";
    }
  }
}
