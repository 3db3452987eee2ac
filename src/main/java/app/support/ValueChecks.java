package app.support;

import android.content.Context;

/**
 * Value checks for keys and ids received by the push code.
 */
public class ValueChecks {

    /**
     * True for a string with content: not null, not blank and not the text "null".
     */
    public static boolean isUsableString(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equals(value);
    }

    /**
     * True when the stored app key is a usable string.
     */
    public static boolean hasUsableValue(Context context) {
        return isUsableString(Preferences.getAppKey(context));
    }
}
