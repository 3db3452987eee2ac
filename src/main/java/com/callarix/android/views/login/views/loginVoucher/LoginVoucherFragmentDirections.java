/*
 * Builds the NavDirections for the four actions that leave the voucher login screen. Three of the
 * actions carry no arguments and use ActionOnlyNavDirections. The action to the login screen uses
 * ActionLoadLoginFragment, which keeps three optional boolean arguments in a map keyed by argument
 * name. That map is private and nothing here adds entries to it, so every instance returned by
 * actionLoadLoginFragment produces false for all three arguments.
 */
package com.callarix.android.views.login.views.loginVoucher;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.belbefen.yomvi.R;

import java.util.HashMap;

public class LoginVoucherFragmentDirections {

	@NonNull
	public static NavDirections actionLoadLoginErrorFragment() {
		return new ActionOnlyNavDirections(R.id.action_load_login_error_fragment);
	}

	@NonNull
	public static ActionLoadLoginFragment actionLoadLoginFragment() {
		return new ActionLoadLoginFragment();
	}

	@NonNull
	public static NavDirections actionLoadLoginVoucherInfoFragment() {
		return new ActionOnlyNavDirections(R.id.action_load_login_voucher_info_fragment);
	}

	@NonNull
	public static NavDirections actionVoucherFragmentToHomeFragment() {
		return new ActionOnlyNavDirections(R.id.action_voucherFragment_to_homeFragment);
	}

	public static class ActionLoadLoginFragment implements NavDirections {
		/**
		 * Keyed by argument name. A missing key is treated as false by the getters and by
		 * getArguments.
		 */
		private final HashMap arguments = new HashMap();

		private ActionLoadLoginFragment() {}

		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			// Always writes all three keys, using the stored value or false, so the destination
			// never finds a key missing.
			Bundle __outBundle = new Bundle();
			if (arguments.containsKey("needsToPushState")) {
				// The cast unboxes the stored value, so a key mapped to null would throw
				// NullPointerException.
				boolean needsToPushState = (boolean) arguments
						.get("needsToPushState");
				__outBundle.putBoolean("needsToPushState", needsToPushState);
			} else {
				__outBundle.putBoolean("needsToPushState", false);
			}
			if (arguments.containsKey("fromMenu")) {
				boolean fromMenu = (boolean) arguments.get("fromMenu");
				__outBundle.putBoolean("fromMenu", fromMenu);
			} else {
				__outBundle.putBoolean("fromMenu", false);
			}
			if (arguments.containsKey("fromAfterUnlinked")) {
				boolean fromAfterUnlinked = (boolean) arguments
						.get("fromAfterUnlinked");
				__outBundle.putBoolean("fromAfterUnlinked", fromAfterUnlinked);
			} else {
				__outBundle.putBoolean("fromAfterUnlinked", false);
			}
			return __outBundle;
		}

		@Override
		@IdRes
		public int getActionId() {

			return R.id.action_load_login_fragment;
		}

		@SuppressWarnings("unchecked")
		public boolean isFromAfterUnlinked() {
			// Returns true only when the key is present and its stored value is true.
			return arguments.containsKey("fromAfterUnlinked") && (boolean) arguments.get("fromAfterUnlinked");
		}

		@SuppressWarnings("unchecked")
		public boolean isFromMenu() {
			return arguments.containsKey("fromMenu") && (boolean) arguments.get("fromMenu");
		}

		@SuppressWarnings("unchecked")
		public boolean isNeedsToPushState() {
			return arguments.containsKey("needsToPushState") && (boolean) arguments.get("needsToPushState");
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object object) {
			// Compares whether each key is present and then its value, and finally the action id.
			// As a result, an instance with fromMenu stored as false is not equal to one with no
			// fromMenu key, even though both produce the same bundle.
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionLoadLoginFragment that = (ActionLoadLoginFragment) object;
			if (arguments.containsKey("needsToPushState")
			    != that.arguments.containsKey("needsToPushState")) {
				return false;
			}
			if (isNeedsToPushState() != that.isNeedsToPushState()) {
				return false;
			}
			if (arguments.containsKey("fromMenu")
			    != that.arguments.containsKey("fromMenu")) {
				return false;
			}
			if (isFromMenu() != that.isFromMenu()) {
				return false;
			}
			if (arguments.containsKey("fromAfterUnlinked")
			    != that.arguments.containsKey("fromAfterUnlinked")) {
				return false;
			}
			if (isFromAfterUnlinked() != that.isFromAfterUnlinked()) {
				return false;
			}
			return getActionId() == that.getActionId();
		}

		@Override
		public int hashCode() {
			// Uses only the resolved values and the action id, so a missing key and a stored false
			// hash the same. This stays consistent with equals, because equal objects have equal
			// values.
			int result = 1;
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
}
