/*
 * Supplies the navigation actions available from the voucher login screen as NavDirections objects
 * for a NavController. Three factories wrap a fixed action id in ActionOnlyNavDirections and carry
 * no arguments. The fourth returns ActionLoadLoginFragment, which keeps two boolean arguments in a
 * private map keyed by name. That class turns the map into a Bundle in getArguments, filling each
 * absent key with false. It bases equality, hashing and its string form on those two values plus
 * the action id.
 */
package com.callarix.android.views.login.views.loginVoucher;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.callarix.android.R;

import java.util.HashMap;

public class LoginVoucherDirections {

    /**
     * Each call makes a new instance through the private constructor, which is the only way
     * callers can obtain one.
     */
    public static ActionLoadLoginFragment actionLoadLoginFragment() {
        return new ActionLoadLoginFragment();
    }

    public static NavDirections actionToLoginError() {
        return new ActionOnlyNavDirections(R.id.action_to_login_error);
    }

    public static NavDirections actionToVoucherInfo() {
        return new ActionOnlyNavDirections(R.id.action_to_voucher_info);
    }

    public static NavDirections actionToForgottenFlow() {
        return new ActionOnlyNavDirections(R.id.action_to_forgottenFlow);
    }

    public static class ActionLoadLoginFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; values are read back with a Boolean cast, so anything
         * stored under these keys must be a Boolean or the readers throw ClassCastException.
         */
        private final HashMap arguments = new HashMap();

        private ActionLoadLoginFragment() {
        }

        @Override
        public int getActionId() {
            return R.id.action_load_login_fragment;
        }

        @Override
        public Bundle getArguments() {
            // Both keys are written to the Bundle even when unset, so the destination can read
            // them without a containsKey check.
            Bundle __outResult = new Bundle();
            if (this.arguments.containsKey("needsToPushState")) {
                boolean needsToPushState = (Boolean) this.arguments.get("needsToPushState");
                __outResult.putBoolean("needsToPushState", needsToPushState);
            } else {
                __outResult.putBoolean("needsToPushState", false);
            }

            if (this.arguments.containsKey("fromMenu")) {
                boolean fromMenu = (Boolean) this.arguments.get("fromMenu");
                __outResult.putBoolean("fromMenu", fromMenu);
            } else {
                __outResult.putBoolean("fromMenu", false);
            }

            return __outResult;
        }

        /**
         * Returns false for a key that is not in the map, matching getArguments.
         */
        public boolean getNeedsToPushState() {
            return this.arguments.containsKey("needsToPushState") && (Boolean) this.arguments.get("needsToPushState");
        }

        public boolean getFromMenu() {
            return this.arguments.containsKey("fromMenu") && (Boolean) this.arguments.get("fromMenu");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                ActionLoadLoginFragment that = (ActionLoadLoginFragment) o;
                // Presence is compared before value because the getters give the same result for
                // an absent key and a stored false; for example, an empty map and one holding
                // needsToPushState=false are unequal here.
                if (this.arguments.containsKey("needsToPushState") != that.arguments.containsKey("needsToPushState")) {
                    return false;
                } else if (this.getNeedsToPushState() != that.getNeedsToPushState()) {
                    return false;
                } else if (this.arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
                    return false;
                } else if (this.getFromMenu() != that.getFromMenu()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Only the getter values feed the hash, so objects differing just in key presence hash
            // equally, which still agrees with equals.
            result = 31 * result + (this.getNeedsToPushState() ? 1 : 0);
            result = 31 * result + (this.getFromMenu() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoadLoginFragment(actionId=" + this.getActionId() + "){needsToPushState=" + this.getNeedsToPushState() + ", fromMenu=" + this.getFromMenu() + "}";
        }
    }
}
