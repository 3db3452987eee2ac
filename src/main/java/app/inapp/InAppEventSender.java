package app.inapp;

import android.content.Context;

import app.core.AppValidator;
import app.core.PreferenceStore;
import app.inapp2.InAppPayload;
import app.net3.ApiClient;

/**
 * Sends in-app events to the in-app API.
 */
public class InAppEventSender extends ApiClient {
    /**
     * Sends an in-app event when its context passes validation.
     *
     * @param cuePoint event payload.
     */
    public static void sendInAppEvent(InAppPayload cuePoint) {
        // When the context fails validation nothing is sent and no error is raised.
        if (AppValidator.instance.validate(cuePoint.getContext())) {
            post(resolveBaseUrl(cuePoint.getContext()) + "/event/inApp", cuePoint.buildPayload(), null);
        }
    }


    private static String resolveBaseUrl(Context context) {
        // The built-in default is used only when no URL is stored.
        String baseURL = PreferenceStore.getInAppApiURL(context) != null
                ? PreferenceStore.getInAppApiURL(context)
                : "https://inapp-api.oblazo.com/v1";
        // Drops one trailing slash so the appended path has a single separator, e.g. ".../v1/"
        // becomes ".../v1".
        return "/".equals(baseURL.substring(baseURL.length() - 1))
                ? baseURL.substring(0, (baseURL.length() - 1))
                : baseURL;
    }
}
