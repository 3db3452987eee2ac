/*
 * Builds the request payload for an in-app message event. The constructor reads the device id from
 * stored preferences, and the setters collect the ids, event type and clicked button. buildPayload
 * writes them into the inherited jsonBody, with platform fixed to "android". Call it after the
 * setters, because it copies the values current at that moment.
 */
package app.inapp2;

import android.content.Context;

import app.core.PreferenceStore;
import app.requests.BaseRequestPayload;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPayload extends BaseRequestPayload {
    private int inAppId;

    private int lastVersionId;

    private String deviceId;

    private String eventType;

    private String clickedButton;

    public InAppPayload(Context context) {
        super(context);
        this.deviceId = PreferenceStore.getDeviceId(context);
    }

    public InAppPayload buildPayload() {
        JSONObject payload = new JSONObject();

        try {

            payload.put("inAppId", inAppId);
            payload.put("lastVersionId", lastVersionId);

            payload.put("deviceId", deviceId);
            payload.put("eventType", eventType);
            payload.put("platform", "android");

            payload.put("clickedButton", clickedButton);


        } catch (JSONException e) {
            // Put failures are only printed; the object built so far still becomes the body.
            e.printStackTrace();
        }

        this.jsonBody = payload;

        // Returns itself so the call can be chained after construction and setters.
        return this;
    }

    public void setClickedButton(String buttonCLicked) {
        this.clickedButton = buttonCLicked;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setInAppId(int inAppId) {
        this.inAppId = inAppId;
    }

    public void setLastVersionId(int lastVersionId) {
        this.lastVersionId = lastVersionId;
    }
}
