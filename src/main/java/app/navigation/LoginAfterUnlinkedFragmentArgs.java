/*
 * Reads the optional deepLinkBundle argument out of a fragment's argument Bundle into a map, and
 * gives it value-based equals, hashCode and toString. fromBundle is the only way to build an
 * instance because the constructor is private. It always stores the key, using null when the
 * incoming Bundle lacks it.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

public class LoginAfterUnlinkedFragmentArgs {
    private final HashMap arguments = new HashMap();

    private LoginAfterUnlinkedFragmentArgs() {
    }

    @NonNull
    public static LoginAfterUnlinkedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoginAfterUnlinkedFragmentArgs __result = new LoginAfterUnlinkedFragmentArgs();
        // The class loader is set before reading so that values inside the incoming Bundle are
        // unparcelled with this app's classes.
        bundle.setClassLoader(LoginAfterUnlinkedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deepLinkBundle")) {
            // Bundle itself implements Parcelable, so this check always passes and the else branch
            // runs.
            if (!Parcelable.class.isAssignableFrom(Bundle.class) && !Serializable.class.isAssignableFrom(Bundle.class)) {
                throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                Bundle deepLinkBundle;
                deepLinkBundle = (Bundle) bundle.get("deepLinkBundle");
                __result.arguments.put("deepLinkBundle", deepLinkBundle);
            }
        } else {
            // Storing null keeps the key present, so a missing argument and an explicit null look
            // the same to equals.
            __result.arguments.put("deepLinkBundle", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Bundle getDeepLinkBundle() {
        return (Bundle) arguments.get("deepLinkBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginAfterUnlinkedFragmentArgs that = (LoginAfterUnlinkedFragmentArgs) object;
        if (arguments.containsKey("deepLinkBundle") != that.arguments.containsKey("deepLinkBundle")) {
            return false;
        }
        // Null-safe comparison: two null bundles are equal, and a null and a non-null bundle are
        // not.
        if (getDeepLinkBundle() != null ? !getDeepLinkBundle().equals(that.getDeepLinkBundle()) : that.getDeepLinkBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDeepLinkBundle() != null ? getDeepLinkBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoginAfterUnlinkedFragmentArgs{"
                + "deepLinkBundle=" + getDeepLinkBundle()
                + "}";
    }
}
