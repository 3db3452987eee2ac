package app.support;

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
}
