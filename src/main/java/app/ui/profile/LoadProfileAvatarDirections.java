/*
 * Navigation directions for a single action. The static factory returns an
 * ActionLoadProfileAvatarFragment, and the optional setIsKid records a flag in a map. getArguments
 * writes that flag into a Bundle under "isKid", defaulting to false when it was never set. equals,
 * hashCode and toString all work from the same flag and the action id.
 */
package app.ui.profile;

import android.os.Bundle;

import es.belbefen.yomvi.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class LoadProfileAvatarDirections {

    public static ActionLoadProfileAvatarFragment actionLoadProfileAvatarFragment() {
        return new ActionLoadProfileAvatarFragment();
    }

    public static class ActionLoadProfileAvatarFragment implements NavDirections {
        /**
         * Holds at most the "isKid" key, which is present only after setIsKid; the raw map means
         * values are cast back to Boolean on every read.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionLoadProfileAvatarFragment.
         */
        private ActionLoadProfileAvatarFragment() {
        }

        public ActionLoadProfileAvatarFragment setIsKid(boolean isKid) {
            arguments.put("isKid", Boolean.valueOf(isKid));
            // Returning this allows chaining, e.g.
            // actionLoadProfileAvatarFragment().setIsKid(true).
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isKid")) {
                boolean isKid = ((Boolean) arguments.get("isKid")).booleanValue();
                __result.putBoolean("isKid", isKid);
            } else {
                __result.putBoolean("isKid", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_load_profile_avatar_fragment;
        }

        /**
         * A missing value is read as false, as in getArguments. This also applies to equals,
         * hashCode and toString.
         */
        public boolean isKid() {
            return arguments.containsKey("isKid") && ((Boolean) arguments.get("isKid")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ActionLoadProfileAvatarFragment that = (ActionLoadProfileAvatarFragment) object;
                // An instance never given setIsKid differs from one given setIsKid(false), even
                // though both read false and share a hashCode.
                if (arguments.containsKey("isKid") != that.arguments.containsKey("isKid")) {
                    return false;
                }
                if (isKid() != that.isKid()) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: isKid true gives 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
            result = (31 * result) + (isKid() ? 1 : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoadProfileAvatarFragment(actionId=" + getActionId() + "){"
                    + "isKid=" + isKid()
                    + "}";
        }

    }
}
