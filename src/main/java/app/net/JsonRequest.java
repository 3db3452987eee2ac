/*
 * Same status routing as CacheWritingJsonRequest but without the request-id step. After
 * super.onResponse, a statusCode outside 200 to 299 sends ErrorMapper's result to dispatchResult,
 * and any other code sends responseBody to parseJson.
 */
package app.net;

import android.content.Context;

import app.core.ErrorMapper;
import app.json.JsonParser;
import app.request.ResponseCallback;

import org.json.JSONObject;

public class JsonRequest extends ResponseCallback {

    public JsonRequest(Context context, JsonParser listener) {
        super(context, listener);
    }

    @Override
    public void onResponse(int responseCode, String responseMessage, JSONObject headerFields) {
        super.onResponse(responseCode, responseMessage, headerFields);

        if (statusCode < 200 || statusCode >= 300) {
            // With no listener, the response is dropped in both branches.
            if (listener != null) {
                listener.dispatchResult(ErrorMapper.INSTANCE.toApiError(statusCode, message));
            }
        } else { // statusCode is a success code from the server.
            if (listener != null) {
                listener.parseJson(this.responseBody);
            }
        }
    }
}
