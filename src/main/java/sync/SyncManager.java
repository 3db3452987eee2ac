package sync;

import android.content.Context;

import app.api.PushApi;
import app.device.PushEventRequest;
import app.support.Preferences;
import app.support.SystemUtils;

/**
 * The periodic push sync run by the alarm: once the sync period is over, the device reports an
 * update event and the period starts again.
 */
public class SyncManager {

    public static void sync(Context context) {
        if (SystemUtils.isExpired(context)) {
            PushApi.sendEvent(new PushEventRequest(context));
            Preferences.setServiceTimeStamp(context, System.currentTimeMillis());
        }
    }
}
