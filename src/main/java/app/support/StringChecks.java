package app.support;

import android.util.Patterns;

/**
 * String checks for push action values.
 */
public class StringChecks {

    /**
     * True for a non-empty web URL.
     */
    public static boolean isValidURL(String url) {
        return url != null && !url.isEmpty() && Patterns.WEB_URL.matcher(url).matches();
    }
}
