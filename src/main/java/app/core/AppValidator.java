/*
 * Checks that the stored app key and device ID look usable: each must be non-null, not blank, not
 * the literal text "null", and at least 8 characters long. validate runs both checks, logs one
 * debug line for each one that fails, and returns true only when both pass.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppValidator {

    public static final AppValidator instance = new AppValidator();

    private AppValidator() {
        // Private constructor
    }

    public static final boolean isDeviceIdValid(String deviceId) {
        boolean isValid = false;
        // isValid is still false here, so this conditional is only a null-or-blank test, and such
        // IDs return false.
        if ((deviceId == null || StringsKt.isBlank(deviceId)) ? true : isValid) {
            return isValid;
        }
        if (!Intrinsics.areEqual(deviceId, "null")) {
            // Length is the last rule: "abc1234" (7 characters) fails and "abc12345" (8
            // characters) passes.
            return deviceId.length() >= 8;
        }
        return isValid;
    }

    public static final boolean isAppKeyValid(Context context) {
        String appKey = PreferenceStore.getAppKey(context);
        boolean isAppKeyValid = true;
        if (appKey == null || StringsKt.isBlank(appKey)) {
            isAppKeyValid = false;
        }
        if (!isAppKeyValid || Intrinsics.areEqual(appKey, "null") || appKey.length() < 8) {
            return false;
        }
        return true;
    }

    public final boolean validate(Context context) {
        DebugLog debugLog = new DebugLog("[IND]Validations");

        boolean isValid = true;
        String deviceId = PreferenceStore.getDeviceId(context);

        if (!AppValidator.isAppKeyValid(context)) {
            debugLog.logDebug("appKey is null or empty").flush();
            isValid = false;
        }
        if (!AppValidator.isDeviceIdValid(deviceId)) {
            debugLog.logDebug("deviceId is null or empty").flush();
            isValid = false;
        }

        return isValid;
    }
}
