/*
 * Builds the navigation request that moves from profile editing to the avatar screen, with a
 * single optional boolean isKid. Callers take a new instance from the static factory, optionally
 * chain setIsKid, and pass it to the navigation library, which reads the action id and the
 * argument bundle. An unset flag travels as false. State lives in a per-instance map, so separate
 * requests never share values.
 */
package com.callarix.android.views.profiles.views.profileEdit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.callarix.android.R;

import java.util.HashMap;

public class ProfileEditFragmentDirections {

    @NonNull
    public static ActionLoadProfileAvatarFragment actionLoadProfileAvatarFragment() {
        return new ActionLoadProfileAvatarFragment();
    }

    public static class ActionLoadProfileAvatarFragment implements NavDirections {
        /**
         * Keyed by argument name; it starts empty and gains the isKid entry only when setIsKid
         * runs, with a later call replacing the earlier value.
         */
        private final HashMap arguments = new HashMap();

        private ActionLoadProfileAvatarFragment() {
        }

        @NonNull
        public ActionLoadProfileAvatarFragment setIsKid(boolean isKid) {
            // Returns this, so a call can be chained straight onto the factory method.
            arguments.put("isKid", isKid);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The bundle always carries isKid, so the destination can read it without checking for
            // the key.
            if (arguments.containsKey("isKid")) {
                boolean isKid = (boolean) arguments.get("isKid");
                __outArguments.putBoolean("isKid", isKid);
            } else {
                __outArguments.putBoolean("isKid", false);
            }

            return __outArguments;
        }

        /**
         * A missing value is read as false, as in getArguments. This also applies to equals,
         * hashCode and toString.
         */
        public boolean getIsKid() {
            return arguments.containsKey("isKid") && (boolean) arguments.get("isKid");
        }

        @Override
        public int getActionId() {
            return R.id.action_load_profile_avatar_fragment;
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
            // An explicit false and a never-set flag count as different here, even though getIsKid
            // returns false for both.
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
            // For isKid false this step leaves 31, and the next gives 961 plus the action id, so
            // the two flag values hash 31 apart before the id is added.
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
