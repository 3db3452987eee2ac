/*
 * Routes a response to its listener after super.onResponse, treating only status 200 as success.
 */
package app.net;

import android.content.Context;

import app.core.ErrorMapper;
import app.json.JsonParser;
import app.request.ResponseCallback;

import org.json.JSONObject;

public class SimpleJsonRequest extends ResponseCallback {

    public SimpleJsonRequest(Context context, JsonParser listener) {
        super(context, listener);
    }


    @Override
    public void onResponse(int responseCode, String responseMessage, JSONObject headerFields) {
        super.onResponse(responseCode, responseMessage, headerFields);

        // Without a listener, nothing is done with the response.
        if (listener != null) {
            // Exact match: 201 or 204 go to dispatchResult as errors, unlike the 200 to 299 range
            // used by JsonRequest.
            if (statusCode == 200) {
                listener.parseJson(responseBody);
            } else {
                listener.dispatchResult(ErrorMapper.INSTANCE.toApiError(statusCode, message));
            }
        }
    }
}
