/*
 * Sets the query to a platform parameter, harmony when the Harmony preference is enabled and
 * android otherwise. This request sends no body of its own.
 */
package app.device;

import android.content.Context;

import app.api.BaseRequest;

import app.support.Preferences;

public class PlatformRequest extends BaseRequest {
    public PlatformRequest(Context context) {
        super(context);
    }

    public PlatformRequest withPlatform() {
        if (Preferences.isHarmonyEnabled(this.context)) {
            this.extraQuery = "platform=harmony";
        } else {
            this.extraQuery = "platform=android";
        }
        return this;
    }
}
