/*
 * Handles a successful registration response by building a DeviceInfo from the JSON, saving the
 * same JSON through DeviceStore and passing the DeviceInfo to the subclass's onUserRegistered.
 * handleError splits an error model into id, message and description for the inherited log.
 */
package app.callbacks;

import app.device2.DeviceInfo;
import app.device2.PushErrorModel;
import app.network.ResponseCallback;
import push.service.DeviceStore;

import android.content.Context;

import org.json.JSONObject;

public abstract class RegistrationCallback extends ResponseCallback {
    private Context context;

    public RegistrationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void log(int errorId, String message, String description) {
        super.log(errorId, message, description);
    }

    @Override
    public void onSuccess(JSONObject json) {
        DeviceInfo deviceInfo = new DeviceInfo(context, json);
        // A failed save is printed and swallowed, so onUserRegistered still runs with the
        // DeviceInfo parsed from the same JSON.
        try {
            DeviceStore.instance.saveFromJson(context, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.onUserRegistered(deviceInfo);
    }


    public void handleError(PushErrorModel pushErrorModel) {
        this.log(pushErrorModel.getErrorCode().getErrorId(), pushErrorModel.getErrorMessage().getErrorMessage(), pushErrorModel.getDescriptionMessage());
    }

    public abstract void onUserRegistered(DeviceInfo deviceInfo);
}
