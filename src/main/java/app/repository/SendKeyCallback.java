/*
 * Completes the RxJava Single of a remote-control key press from its Retrofit callback. It differs
 * from the other callbacks in two ways: a transport failure forwards the original throwable
 * unchanged, and an HTTP error is not logged by status. On an error status the JSON error body
 * supplies a result code for a SendKeyException that also records the key code sent.
 */
package app.repository;

import com.google.gson.Gson;
import com.callarix.android.cast.exceptions.SendKeyException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;

import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.SingleEmitter;

class SendKeyCallback implements Callback<IPTVsendKeyResponse> {

    final StbRemoteClient client;
    final Device device;
    final SingleEmitter<IPTVsendKeyResponse> emitter;
    final String keyCode;

    SendKeyCallback(StbRemoteClient client, SingleEmitter<IPTVsendKeyResponse> emitter, Device device, String keyCode) {
        this.client = client;
        this.emitter = emitter;
        this.device = device;
        this.keyCode = keyCode;
    }

    @Override
    public void onFailure(Call<IPTVsendKeyResponse> call, Throwable t) {
        // Unlike hello, playTo and zapTo, the subscriber receives the network throwable itself,
        // not an exception with code 600.
        emitter.onError(t);

    }

    @Override
    public void onResponse(Call<IPTVsendKeyResponse> call, Response<IPTVsendKeyResponse> response) {
        float resValue;
        if(response.isSuccessful()){
            emitter.onSuccess(response.body());
        }
        else{
            try {
                Gson gson = new Gson();
                // The box's error body is expected to share the success response's shape, so its
                // result code can be read with the same model class.
                IPTVsendKeyResponse err_response = gson.fromJson(response.errorBody().charStream(), IPTVsendKeyResponse.class);
                if (err_response != null) {
                    resValue = err_response.getResultCode();
                    SendKeyException exception = new SendKeyException(response.code(), resValue, device, keyCode);
                    emitter.onError(exception);
                } else {
                    // Gson yields null for an empty body, so -1 stands in for the missing result
                    // code.
                    emitter.onError(new SendKeyException(response.code(), -1f, device, keyCode));
                }
            } catch (Exception e) {
                // Here the exception is logged before it is forwarded.
                Logger.logException(e);
                emitter.onError(e);
            }
        }
    }
}
