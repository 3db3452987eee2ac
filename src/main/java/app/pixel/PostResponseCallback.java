/*
 * Handles the Retrofit result of a pixel post: it logs failures and asks the tracker to refresh
 * its view after any server response.
 */
package app.pixel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

class PostResponseCallback implements Callback<ResponseBody> {

        final EndpointCallback callback;

        PostResponseCallback(EndpointCallback callbackReference) {
            this.callback = callbackReference;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Logger.i("postPixel NOK Failure");
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            int statusCode = response.code();
            // Only codes 400 to 503 are logged, and refresh still runs for them; a transport
            // failure in onFailure skips the refresh.
            if (statusCode >= 400 && statusCode <= 503) {
                Logger.i("postPixel NOK Failure");
            }
            this.callback.tracker.refreshView();
        }
    }
