/*
 * Builds the body and query string of device requests sent through BaseRequest, taking device data
 * from a DeviceInfo held in tokenStore. Most builder methods set extraQuery to a deviceId
 * parameter, replace body and return this for chaining. buildFullRequest is the main path: it
 * refreshes the push token from TokenProvider, rebuilds the device through DeviceInfo.Factory,
 * adds the enabled flag and, when secure data is on, the key exchange fields. Setters must run
 * before the builders that read them, because each builder reads the fields at call time.
 */
package app.device;

import android.content.Context;

import app.api.BaseRequest;

import app.push.data.KeyExchange;

import app.device2.DeviceInfo;

import push.service.DeviceStore;
import push.TokenProvider;

import app.support.Logger;
import app.support.Preferences;
import app.core.SecretDataUtils;

import java.security.KeyPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistrationRequest extends BaseRequest {
    /**
     * -1 means unset and leaves the enabled key out; 1 sends enabled true, and any other value
     * sends false.
     */
    private int enabledState = -1;
    private String[] topics;
    DeviceInfo tokenStore;

    public DeviceRegistrationRequest(Context context, int enabledState) {
        this(context);
        this.enabledState = enabledState;
    }

    public DeviceRegistrationRequest(Context context) {
        super(context);
        this.tokenStore = new DeviceInfo(context);
    }

    public DeviceRegistrationRequest(Context context, JSONObject json) {
        super(context);
        this.tokenStore = new DeviceInfo(context, json);
    }

    /**
     * Starts from the current device JSON. If toJson throws, the error is printed and an empty
     * object is returned.
     */
    private JSONObject buildEnabledState() {
        JSONObject body = new JSONObject();
        try {
            body = this.tokenStore.toJson();
            if (this.enabledState != -1) {
                body.put("enabled", this.enabledState == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Replaces tokenStore with the device the factory returns, so getTokenStore later sees the
     * rebuilt one. Any exception is printed, and the body is then empty if the failure came before
     * toJson.
     */
    private JSONObject buildRegistration(int enabledStatus) {
        JSONObject body = new JSONObject();
        try {
            this.tokenStore = DeviceInfo.Factory.createDevice(this.context, this.tokenStore, enabledStatus);
            body = this.tokenStore.toJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Returns null when either the stored sending-app public key or this device's key pair is
     * missing, so callers must check the result.
     */
    private KeyExchange buildSecuredKey() {
        String pubKey = Preferences.getSecureSendingAppPublicKey(this.context);
        KeyPair sendingDevicePair = new SecretDataUtils().getKeyPair(this.context);
        if (pubKey == null || sendingDevicePair == null) {
            return null;
        }
        return new SecretDataUtils().getDeviceSecuredKeys(sendingDevicePair, pubKey);
    }

    /**
     * Gives an empty string for a null or invalid id, and the request then carries no deviceId
     * parameter.
     */
    private String buildDeviceIdParam() {
        if (this.tokenStore.getDeviceId() == null || !isValidDeviceId(this.tokenStore.getDeviceId())) {
            return "";
        }
        return "deviceId=" + this.tokenStore.getDeviceId();
    }

    /**
     * setTopics must have been called first. For example, topics {"a","b"} give
     * {"topics":["a","b"]}.
     */
    private JSONObject buildTopicsJson() {
        JSONObject body = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        int i = 0;
        while (true) {
            String[] currentTopics = this.topics;
            if (i >= currentTopics.length) {
                break;
            }
            jsonArray.put(currentTopics[i]);
            i++;
        }
        try {
            body.put("topics", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Rejects blank ids, the literal text null and anything shorter than 8 characters. For
     * example, "1234567" fails and "12345678" passes.
     */
    private boolean isValidDeviceId(String id) {
        return (id.isBlank() || id.equals("null") || id.length() < 8) ? false : true;
    }

    public BaseRequest withTopics() {
        this.extraQuery = buildDeviceIdParam();
        this.body = buildTopicsJson();
        return this;
    }

    public DeviceInfo getTokenStore() {
        return this.tokenStore;
    }

    public BaseRequest withEnabledState() {
        this.extraQuery = buildDeviceIdParam();
        this.body = buildEnabledState();
        return this;
    }

    public BaseRequest withDeviceId() {
        this.extraQuery = buildDeviceIdParam();
        return this;
    }

    /**
     * Leaves extraQuery as it was. The body is rebuilt after clearing, so the device JSON is taken
     * with the token unset.
     */
    public DeviceRegistrationRequest clearToken() {
        this.tokenStore.setPushToken(null);
        this.body = buildEnabledState();
        return this;
    }

    /**
     * Sets the same query and body as withTopics.
     */
    public BaseRequest withTopicsRequest() {
        this.extraQuery = buildDeviceIdParam();
        this.body = buildTopicsJson();
        return this;
    }

    public BaseRequest buildFullRequest() {
        Logger logger = new Logger("[IND]DeviceRequest", this.context);
        this.extraQuery = buildDeviceIdParam();
        // Store the current Firebase token when it differs from the saved one
        String newToken = TokenProvider.getToken(this.context);
        // Skips null, empty or unchanged tokens. A new token is stored before buildRegistration,
        // so the rebuilt device starts from it.
        if (!(newToken == null || newToken.equals("") || newToken.equals(this.tokenStore.getPushToken()))) {
            logger.warning("token updated with FirebaseToken").flush();
            this.tokenStore.setPushToken(newToken);
            DeviceStore.Companion.saveToken(this.context, newToken);
        }
        this.body = buildRegistration(this.enabledState);
        int i = this.enabledState;
        // Added after buildRegistration because that call replaces body; the value -1 leaves the
        // key out.
        if (i != -1) {
            try {
                this.body.put("enabled", i == 1);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The secured fields are added only when the preference is on and both keys exist;
        // otherwise the body goes out without them.
        if (Preferences.isPrivateSecuredData(this.context)) {
            KeyExchange keys = buildSecuredKey();
            if (keys != null) {
                try {
                    this.body.put("securedKey", keys.getSecuredKey());
                    this.body.put("securedData", keys.getSecuredData());
                    // Fills platform only when the device JSON does not already carry it.
                    if (!this.body.has("platform")) {
                        this.body.put("platform", this.tokenStore.getPlatform());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    public void setTokenStore(DeviceInfo tokenStore) {
        this.tokenStore = tokenStore;
    }

    public void setEnabledState(int enabledState) {
        this.enabledState = enabledState;
    }

    public void setTopics(String[] topics) {
        this.topics = topics;
    }
}
