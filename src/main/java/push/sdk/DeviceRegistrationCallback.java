/*
 * Handles the reply to the request ConfigFetchCallback sends when no device id is stored, reusing
 * that parent's context and client callback. On success it attaches a push token, either the
 * stored one or one fetched through TokenCallback, then syncs configuration and sends a visit
 * event.
 */
package push.sdk;

import android.content.Context;

import api.RestApi;
import app.core.IntervalGate;
import app.core.PreferenceStore;
import app.push.DeviceInfo;
import helper.PushHelper;
import listener.RegistrationCallback;
import model.PushError;
import request.EventRequest;

class DeviceRegistrationCallback extends RegistrationCallback {

    final ConfigFetchCallback parent;
    final RemoteConfig config;

    DeviceRegistrationCallback(ConfigFetchCallback parent, Context context, RemoteConfig config) {
        super(context);
        this.parent = parent;
        this.config = config;
    }

    @Override
    public void onError(PushError error) {
        if (parent.callback != null) {
            parent.callback.onError(error);
        }
    }

    @Override
    public void onSuccess(DeviceInfo deviceInfo) {
        // With a stored token the client is told right away; otherwise TokenCallback reports
        // later, once the token request returns.
        String token = PreferenceStore.getPushToken(parent.context);
        //Save token exclusively if it is already available
        if (token != null) {

            PushHelper.storeToken(parent.context, token, 1);
            deviceInfo.setToken(token);

            if (parent.callback != null) {
                parent.callback.onSuccess(deviceInfo);
            }
        }
        //Call fetch token
        else {
            PushHelper.fetchToken(parent.context, new TokenCallback(this, deviceInfo));
        }
        //Sync configuration
        PushHelper.syncConfig(parent.context, parent.config, config);

        //Send visit event
        RestApi.sendVisitEvent(new EventRequest(parent.context));
        // Unlike the update path in ConfigFetchCallback, the visit event here is not checked
        // against the gate; this call only restarts its interval.
        IntervalGate.INSTANCE.updateNextTime(parent.context);

    }
}
