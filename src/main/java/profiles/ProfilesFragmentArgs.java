package profiles;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments of the profiles screen (the profilesFragment destination of the main nav graph), read
 * from its navigation Bundle. A missing key takes the graph's default (false).
 */
public class ProfilesFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ProfilesFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfilesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfilesFragmentArgs __result = new ProfilesFragmentArgs();
        bundle.setClassLoader(ProfilesFragmentArgs.class.getClassLoader());
        __result.arguments.put("showCloseButton", bundle.getBoolean("showCloseButton", false));
        __result.arguments.put("autologin", bundle.getBoolean("autologin", false));
        __result.arguments.put("fromMenu", bundle.getBoolean("fromMenu", false));
        return __result;
    }

    public boolean getShowCloseButton() {
        return (boolean) arguments.get("showCloseButton");
    }

    public boolean getAutologin() {
        return (boolean) arguments.get("autologin");
    }

    public boolean getFromMenu() {
        return (boolean) arguments.get("fromMenu");
    }
}
