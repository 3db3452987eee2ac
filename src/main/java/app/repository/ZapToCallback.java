/*
 * Completes the RxJava Single of a zapTo request from its Retrofit callback. A successful response
 * emits its body. Every failure becomes a ZapToException carrying the device and both media
 * entries passed to StbRemoteClient.postZapTo. A transport failure uses code 600 and result -1,
 * and an HTTP error uses its status with the result code parsed from the JSON error body.
 */
package app.repository;

import com.google.gson.Gson;
import com.callarix.android.cast.exceptions.ZapToException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;

import app.cast3.MediaEntryData;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.SingleEmitter;

class ZapToCallback implements Callback<IPTVZapToResponse> {

    final StbRemoteClient client;
    final Device device;
    final SingleEmitter<IPTVZapToResponse> emitter;
    final MediaEntryData source;
    final MediaEntryData target;

    ZapToCallback(StbRemoteClient client, SingleEmitter<IPTVZapToResponse> emitter, Device device, MediaEntryData source, MediaEntryData target) {
        this.client = client;
        this.emitter = emitter;
        this.device = device;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onFailure(Call<IPTVZapToResponse> call, Throwable t) {
        // There is no HTTP status to report, so the fixed pair 600 and -1 is used and the
        // throwable itself is not forwarded.
        emitter.onError(new ZapToException(600, -1f, device, source, target));

    }

    @Override
    public void onResponse(Call<IPTVZapToResponse> call, Response<IPTVZapToResponse> response) {
        float resValue;
        if(response.isSuccessful()){
            emitter.onSuccess(response.body());
        }
        else{
            Logger.error("Error code: %d", response.code());
            try {
                Gson gson = new Gson();
                // The error body is read as the success model to recover the box's result code.
                // Malformed JSON throws, and the exception is logged and forwarded unwrapped.
                IPTVZapToResponse err_response = gson.fromJson(response.errorBody().charStream(), IPTVZapToResponse.class);
                if (err_response != null) {
                    resValue = err_response.getResultCode();

                    ZapToException exception = new ZapToException(response.code(), resValue, device, source, target);
                    emitter.onError(exception);
                } else {
                    // Gson returns null for an empty body, so -1 marks the result code as unknown.
                    emitter.onError(new ZapToException(response.code(), -1f, device, source, target));
                }
            } catch (Exception e) {
                Logger.logException(e);
                emitter.onError(e);
            }
        }
    }
}
