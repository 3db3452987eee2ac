/*
 * Reads three boolean navigation flags from a Bundle into a private map and exposes them through
 * getters, along with value-based equals, hashCode and toString. Any key missing from the bundle
 * defaults to false. The constructor is private and fromBundle is the only place an instance is
 * built, so every instance holds all three keys.
 */
package login;

import android.os.Bundle;

import java.util.HashMap;

public class LoginFragmentArgs {
    /**
     * Raw map from flag name to boxed Boolean. The getters unbox on read, which cannot fail here
     * because fromBundle stores every key.
     */
    private final HashMap values = new HashMap();

    private LoginFragmentArgs() {
    }

    /**
     * A null bundle throws NullPointerException at the setClassLoader call.
     */
    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs loginFragmentArgs = new LoginFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents using
        // this app's classes.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("needsToPushState")) {
            boolean value = bundle.getBoolean("needsToPushState");
            loginFragmentArgs.values.put("needsToPushState", value);
        } else {
            loginFragmentArgs.values.put("needsToPushState", false);
        }

        if (bundle.containsKey("fromMenu")) {
            boolean value = bundle.getBoolean("fromMenu");
            loginFragmentArgs.values.put("fromMenu", value);
        } else {
            loginFragmentArgs.values.put("fromMenu", false);
        }

        if (bundle.containsKey("fromAfterUnlinked")) {
            boolean value = bundle.getBoolean("fromAfterUnlinked");
            loginFragmentArgs.values.put("fromAfterUnlinked", value);
        } else {
            loginFragmentArgs.values.put("fromAfterUnlinked", false);
        }

        return loginFragmentArgs;
    }

    public boolean isFromAfterUnlinked() {
        return (Boolean) this.values.get("fromAfterUnlinked");
    }

    public boolean isFromMenu() {
        return (Boolean) this.values.get("fromMenu");
    }

    public boolean isNeedsToPushState() {
        return (Boolean) this.values.get("needsToPushState");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LoginFragmentArgs that = (LoginFragmentArgs) other;
            // Each flag compares presence first and then value; the first flag that differs
            // returns false.
            if (this.values.containsKey("needsToPushState") != that.values.containsKey("needsToPushState")) {
                return false;
            } else if (this.isNeedsToPushState() != that.isNeedsToPushState()) {
                return false;
            } else if (this.values.containsKey("fromMenu") != that.values.containsKey("fromMenu")) {
                return false;
            } else if (this.isFromMenu() != that.isFromMenu()) {
                return false;
            } else if (this.values.containsKey("fromAfterUnlinked") != that.values.containsKey("fromAfterUnlinked")) {
                return false;
            } else {
                return this.isFromAfterUnlinked() == that.isFromAfterUnlinked();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines the three flags in order with multiplier 31. For true, false, true: 31+1=32,
        // then 31*32+0=992, then 31*992+1=30753.
        int i = 31 + (this.isNeedsToPushState() ? 1 : 0);
        i = 31 * i + (this.isFromMenu() ? 1 : 0);
        i = 31 * i + (this.isFromAfterUnlinked() ? 1 : 0);
        return i;
    }

    public String toString() {
        return "LoginFragmentArgs{needsToPushState=" + this.isNeedsToPushState() + ", fromMenu=" + this.isFromMenu() + ", fromAfterUnlinked=" + this.isFromAfterUnlinked() + "}";
    }
}
