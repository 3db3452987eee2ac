/*
 * Turns the Retrofit result of a hello request to a set-top box into the outcome of an RxJava
 * Single. A successful HTTP response emits its body. A transport failure emits a HelloException
 * with the fixed code 600 and result -1. An HTTP error has its body parsed with Gson, so the box's
 * result code travels with the HTTP status. StbRemoteClient.postHello creates one of these for
 * each enqueued call.
 */
package app.repository;

import com.google.gson.Gson;
import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;

import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.SingleEmitter;

 class HelloCallback implements Callback<IPTVHelloResponse> {

    final StbRemoteClient client;
    final Device device;
    final SingleEmitter<IPTVHelloResponse> emitter;

    HelloCallback(StbRemoteClient client, SingleEmitter<IPTVHelloResponse> emitter, Device device) {
        this.client = client;
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(Call<IPTVHelloResponse> call, Throwable t) {
        // No HTTP response arrived, so the exception carries code 600 and result -1 in place of a
        // status, and the original throwable is not passed on.
        emitter.onError(new HelloException(600, -1f, device));

    }

    @Override
    public void onResponse(Call<IPTVHelloResponse> call, Response<IPTVHelloResponse> response) {
        float resValue;
        if(response.isSuccessful()){
            Logger.debug("Hello successfull");
            emitter.onSuccess(response.body());
        }
        else{
            Logger.error("Error code: %d", response.code());
            try {
                Gson gson = new Gson();
                // An error status can still carry a JSON body of the response type, and its result
                // code is passed on with the HTTP status. Malformed JSON throws, and the catch
                // forwards that exception unchanged.
                IPTVHelloResponse errorResponse = gson.fromJson(response.errorBody().charStream(), IPTVHelloResponse.class);
                if (errorResponse != null) {
                    Logger.error("!!! resultcode: %f ", errorResponse.getResultCode());
                    resValue = errorResponse.getResultCode();

                    HelloException exception = new HelloException(response.code(), resValue, device);
                    emitter.onError(exception);
                } else {
                    // Gson returns null for an empty body, which leaves -1 as the result code.
                    emitter.onError(new HelloException(response.code(), -1f, device));
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }
    }
}
