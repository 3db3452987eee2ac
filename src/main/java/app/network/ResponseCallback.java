package app.network;

import app.push.data.ErrorModel;
import app.support.ErrorFactory;

import org.json.JSONObject;

/**
 * Receives the outcome of one push API request: a 2xx answer goes to onSuccess with its body,
 * any other status to onError with the status as error id.
 */
public abstract class ResponseCallback {

    public ResponseCallback() {
    }

    public void onResponse(int responseCode, String responseMessage, JSONObject responseBody) {
        if (responseCode >= 200 && responseCode < 300) {
            onSuccess(responseBody != null ? responseBody : new JSONObject());
        } else {
            onError(ErrorFactory.fromErrorId(responseCode, responseMessage));
        }
    }

    public abstract void onSuccess(JSONObject json);

    /**
     * By default the error goes to log.
     */
    public void onError(ErrorModel error) {
        log(error.getErrorCode().getErrorId(), error.getErrorMessage().getErrorMessage(), error.getDescriptionMessage());
    }

    /**
     * Empty here; a subclass that wants the errors overrides it.
     */
    public void log(int errorId, String message, String description) {
    }
}
