package app.device3;

import okhttp3.ResponseBody;

import http.ApiCall;
import http.ApiCallResult;
import http.Callback2;

import logging.Logger;

/**
 * Logs failed posts. Any HTTP response, successful or not, clears the stored session.
 */
class PixelPostCallback implements Callback2<ResponseBody> {

    final PixelEndpointCallback endpointCallback;

    PixelPostCallback(PixelEndpointCallback endpointCallback) {
        this.endpointCallback = endpointCallback;
    }

    @Override
    public void onFailure(ApiCall<ResponseBody> call, Throwable t) {
        Logger.info("postPixel NOK Failure");
    }

    @Override
    public void onResponse(ApiCall<ResponseBody> call, ApiCallResult<ResponseBody> response) {
        int code = response.code();
        // Only codes 400 to 503 are logged. Codes above 503 reset the session silently.
        if (code >= 400 && code <= 503) {
            Logger.info("postPixel NOK Failure");
        }
        endpointCallback.sender.reset();
    }
}
