/*
 * Finishes one pixel POST by logging failures and, after any HTTP response, clearing the session
 * held in the sender's storage.
 */
package app.device3;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import logging.Logger;

class PixelPostCallback implements Callback<ResponseBody> {

    final PixelEndpointCallback endpointCallback;

    PixelPostCallback(PixelEndpointCallback endpointCallback) {
        this.endpointCallback = endpointCallback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Logger.info("postPixel NOK Failure");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int code = response.code();
        // Codes 400 through 503 inclusive are logged, so 404 is logged but 504 is not; either way
        // the reset below still runs.
        if (code >= 400 && code <= 503) {
            Logger.info("postPixel NOK Failure");
        }
        endpointCallback.sender.reset();
    }
}
