/*
 * Finishes a registration once a push token request returns, reaching the client callback and
 * context through DeviceRegistrationCallback and its ConfigFetchCallback, and storing any token
 * received.
 */
package push.sdk;

import app.push.DeviceInfo;
import helper.PushHelper;
import listener.TokenResultCallback;
import model.PushError;

class TokenCallback extends TokenResultCallback {

    final DeviceRegistrationCallback parent;
    final DeviceInfo deviceInfo;

    TokenCallback(DeviceRegistrationCallback parent, DeviceInfo deviceInfo) {
        this.parent = parent;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onError(PushError error) {
        if (parent.parent.callback != null) {
            parent.parent.callback.onError(error);
        }
    }

    @Override
    public void onSuccess(String tokenValue) {
        // A null token still reports success, with the device info left without a token.
        if (tokenValue != null) {
            PushHelper.storeToken(parent.parent.context, tokenValue, 1);
            deviceInfo.setToken(tokenValue);
        }
        if (parent.parent.callback != null) {
            parent.parent.callback.onSuccess(deviceInfo);
        }
    }
}
