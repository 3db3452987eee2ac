/*
 * Reads an optional isKid flag from a navigation Bundle into a map that isKid reads, defaulting to
 * false when the key is absent. fromBundle always stores the key, so equals in effect compares
 * only the flag. hashCode is 31 for false and 32 for true.
 */
package app.profile;

import android.os.Bundle;

import java.util.HashMap;

public class ProfileAvatarFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ProfileAvatarFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ProfileAvatarFragmentArgs fromBundle(Bundle bundle) {
        ProfileAvatarFragmentArgs __result = new ProfileAvatarFragmentArgs();
        bundle.setClassLoader(ProfileAvatarFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isKid")) {
            boolean isKid = bundle.getBoolean("isKid");
            __result.arguments.put("isKid", isKid);
        } else {
            // Storing an explicit false means isKid never unboxes a null from a missing key.
            __result.arguments.put("isKid", false);
        }
        return __result;
    }

    public boolean isKid() {
        // The cast unboxes the stored Boolean. The private constructor and fromBundle together
        // ensure the key is always present.
        return (boolean) arguments.get("isKid");
    }

    @Override 
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ProfileAvatarFragmentArgs that = (ProfileAvatarFragmentArgs) object;
            if (arguments.containsKey("isKid") != that.arguments.containsKey("isKid")) {
                return false;
            }
            if (isKid() != that.isKid()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override 
    public int hashCode() {
        int result = 1;
        result = 31 * result + (isKid() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileAvatarFragmentArgs{" +
            "isKid=" + isKid() +
        "}";
    }
}
