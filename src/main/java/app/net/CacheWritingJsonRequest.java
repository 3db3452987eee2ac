/*
 * Response handler that runs super.onResponse and then reads the inherited statusCode, message and
 * responseBody. A code outside 200 to 299 goes to the listener as the result of
 * ErrorMapper.INSTANCE.toApiError; a success code first stores the body's request id through
 * PreferenceStore and then hands the body to the listener.
 */
package app.net;

import android.content.Context;

import app.core.AppValidator;
import app.core.ErrorMapper;
import app.core.PreferenceStore;
import app.json.JsonParser;
import app.push.ResponseParser;
import app.request.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheWritingJsonRequest extends ResponseCallback {

    public CacheWritingJsonRequest(Context context, JsonParser listener) {
        super(context, listener);
    }

    @Override
    public void onResponse(int responseCode, String responseMessage, JSONObject headerFields) {
        super.onResponse(responseCode, responseMessage, headerFields);

        // Half-open range: 204 counts as success, while 300 or 302 counts as an error.
        if (statusCode < 200 || statusCode >= 300) {
            if (listener != null) {
                listener.dispatchResult(ErrorMapper.INSTANCE.toApiError(statusCode, message));
            }
        } else { // statusCode is a success code from the server.
            try {
                String requestId = ResponseParser.getRequestId(responseBody);
                // Only ids that AppValidator accepts are written, and the id is saved even when no
                // listener is set.
                if (AppValidator.isValid(requestId)) {
                    PreferenceStore.saveRequestId(context, requestId);
                }

            } catch (JSONException e) {
                // A parse failure here is only printed; the listener still receives the body
                // below.
                e.printStackTrace();
            }

            if (listener != null) {
                listener.parseJson(responseBody);
            }
        }
    }
}
