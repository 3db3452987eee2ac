/*
 * Wraps the login voucher screen's navigation arguments. fromBundle is the only way to build an
 * instance, and it always stores "fromMenu", using false when the bundle lacks that key. The
 * getter, equals, hashCode and toString all read that one stored flag.
 */
package app.ui.voucher;

import android.os.Bundle;

import java.util.HashMap;

public class LoginVoucherFragmentArgs {
    private final HashMap values = new HashMap();

    private LoginVoucherFragmentArgs() {
    }

    public static LoginVoucherFragmentArgs fromBundle(Bundle bundle) {
        LoginVoucherFragmentArgs loginVoucherFragmentArgs = new LoginVoucherFragmentArgs();
        // The bundle must be non-null; its class loader is set before containsKey reads it.
        bundle.setClassLoader(LoginVoucherFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromMenu")) {
            boolean fromMenu = bundle.getBoolean("fromMenu");
            loginVoucherFragmentArgs.values.put("fromMenu", Boolean.valueOf(fromMenu));
        } else {
            loginVoucherFragmentArgs.values.put("fromMenu", Boolean.valueOf(false));
        }
        return loginVoucherFragmentArgs;
    }

    public boolean getFromMenu() {
        // Never finds the key missing, because fromBundle always stores it.
        return ((Boolean) values.get("fromMenu")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            LoginVoucherFragmentArgs that = (LoginVoucherFragmentArgs) object;
            // Both instances come from fromBundle, so both have the key and equality reduces to
            // comparing the flag.
            if (values.containsKey("fromMenu") != that.values.containsKey("fromMenu")) {
                return false;
            }
            return getFromMenu() == that.getFromMenu();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 31 when fromMenu is false and 32 when it is true.
        return (31 * 1) + (getFromMenu() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LoginVoucherFragmentArgs{fromMenu=" + getFromMenu() + "}";
    }

}
