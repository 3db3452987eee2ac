/*
 * Builds the navigation request that moves from profile creation to the avatar screen, carrying
 * one optional boolean named isKid. A caller gets a fresh instance from the static factory, may
 * chain setIsKid, and then hands it to the navigation library, which reads getActionId and
 * getArguments. Each instance keeps its values in its own private map.
 */
package com.callarix.android.views.profiles.views.profileCreate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileCreateFragmentDirections {

  @NonNull
  public static ActionLoadProfileAvatarFragment actionLoadProfileAvatarFragment() {
    return new ActionLoadProfileAvatarFragment();
  }

  public static class ActionLoadProfileAvatarFragment implements NavDirections {
    /**
     * Holds only values passed to setIsKid, under the same key used in the bundle, so an absent
     * key means the flag was never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoadProfileAvatarFragment() {
    }

    @NonNull
    public ActionLoadProfileAvatarFragment setIsKid(boolean isKid) {
      // The flag is boxed to Boolean here and unboxed by the casts in getArguments and getIsKid.
      this.arguments.put("isKid", isKid);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isKid")) {
        boolean isKid = (boolean) arguments.get("isKid");
        __outArguments.putBoolean("isKid", isKid);
      } else {
        __outArguments.putBoolean("isKid", false);
      }

      return __outArguments;
    }

    /**
     * A missing value is read as false, as in getArguments. This also applies to equals, hashCode
     * and toString.
     */
    public boolean getIsKid() {
      return arguments.containsKey("isKid") && (boolean) arguments.get("isKid");
    }

    @Override
    public int getActionId() {
      return com.callarix.android.R.id.action_load_profile_avatar_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoadProfileAvatarFragment that = (ActionLoadProfileAvatarFragment) object;
      // Presence is compared before value, so an instance never given isKid and one set to false
      // are unequal, although both yield the same bundle.
      if (arguments.containsKey("isKid") != that.arguments.containsKey("isKid")) {
        return false;
      }
      if (getIsKid() != that.getIsKid()) {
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
      // With isKid true the first step gives 31*1+1 = 32 and the next gives 992 plus the action
      // id, wrapping on int overflow.
      result = 31 * result + (getIsKid() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoadProfileAvatarFragment(actionId=" + getActionId() + "){"
          + "isKid=" + getIsKid()
          + "}";
    }
  }
}
