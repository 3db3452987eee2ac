/*
 * Builds the navigation actions out of the offline screen. The home action is a bare action id;
 * the splash action carries two optional arguments, goToDownloads and actionInDownloads, kept in a
 * map. Nothing in this class adds to that map, so the getters and the argument Bundle report the
 * defaults false and 0. equals, hashCode and toString all read the values through those getters.
 */
package com.callarix.android.views.offline.views;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.belbefen.yomvi.R;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class OfflineFragmentDirections {
  public static NavDirections actionOfflineFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_offlineFragment_to_homeFragment);
  }

  public static ActionOfflineFragmentToSplashFragment actionOfflineFragmentToSplashFragment() {
    return new ActionOfflineFragmentToSplashFragment();
  }

  public static class ActionOfflineFragmentToSplashFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; an absent key means the default applies.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionOfflineFragmentToSplashFragment().
     */
    private ActionOfflineFragmentToSplashFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always written, so the receiver sees every argument; an empty map gives
      // goToDownloads=false and actionInDownloads=0.
      Bundle __result = new Bundle();
      if (arguments.containsKey("goToDownloads")) {
        boolean goToDownloads = (boolean) arguments.get("goToDownloads");
        __result.putBoolean("goToDownloads", goToDownloads);
      } else {
        __result.putBoolean("goToDownloads", false);
      }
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
      return R.id.action_offlineFragment_to_splashFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getGoToDownloads() {
      if (!arguments.containsKey("goToDownloads")) {
        return false;
      }
      return (boolean) arguments.get("goToDownloads");
    }

    @SuppressWarnings("unchecked")
    public int getActionInDownloads() {
      if (!arguments.containsKey("actionInDownloads")) {
        return 0;
      }
      return (int) arguments.get("actionInDownloads");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfflineFragmentToSplashFragment that = (ActionOfflineFragmentToSplashFragment) object;
      // Presence is compared as well as value, so an absent argument and one set to its default
      // are unequal, even though their hash codes match.
      if (arguments.containsKey("goToDownloads") != that.arguments.containsKey("goToDownloads")) {
        return false;
      }
      if (getGoToDownloads() != that.getGoToDownloads()) {
        return false;
      }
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
      // Mixes the values with multiplier 31; with no arguments the result is
      // 31*(31*(31*1+0)+0)+actionId, that is 29791 plus the action id, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getGoToDownloads() ? 1 : 0);
      result = 31 * result + getActionInDownloads();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfflineFragmentToSplashFragment(actionId=" + getActionId() + "){"
          + "goToDownloads=" + getGoToDownloads()
          + ", actionInDownloads=" + getActionInDownloads()
          + "}";
    }
  }
}
