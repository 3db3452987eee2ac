package push.service;

import android.content.Context;

import app.callbacks.LoggingCallback;
import app.device2.PushErrorCode;
import app.network.ResponseCallback;
import app.push.data.ApiErrorCode;
import app.support.Logger;
import app.support.Preferences;

/**
 * Lets a public push call through while the push API is enabled for the app (the platform
 * configuration stores -1 when it is not). A refused call is logged and reported to its callback.
 */
public class FeatureGate {

    public static void initialize(Context context) {
        DeviceStore.Companion.initialize(context);
    }

    public static boolean isFeatureEnabled(Context context, String tag, String feature) {
        boolean enabled = Preferences.isApiEnabled(context);
        if (!enabled) {
            new Logger(tag, context).warning(feature + ": push API disabled").flush();
        }
        return enabled;
    }

    public static boolean checkFeature(Context context, String tag, String feature, ResponseCallback callback) {
        if (isFeatureEnabled(context, tag, feature)) {
            return true;
        }
        if (callback != null) {
            callback.onError(app.support.ErrorFactory.fromErrorId(ApiErrorCode.DISABLED_CHANNEL.getErrorId(), feature));
        }
        return false;
    }

    public static boolean checkInitFeature(Context context, String tag, String feature, LoggingCallback callback) {
        if (isFeatureEnabled(context, tag, feature)) {
            return true;
        }
        if (callback != null) {
            callback.logErrorResponse(ErrorFactory.create(PushErrorCode.PUSH_DISABLED_CHANNEL, feature));
        }
        return false;
    }
}
