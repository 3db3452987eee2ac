package push.service;

/**
 * Format checks for values the push API hands out.
 */
public class FormatValidator {

    /**
     * A device id is usable when it is not blank, not the text "null" and at least 8 characters
     * long.
     */
    public static boolean isValidDeviceId(String deviceId) {
        return deviceId != null && !deviceId.isBlank() && !deviceId.equals("null") && deviceId.length() >= 8;
    }
}
