/*
 * Completes the RxJava Single of a playTo request from its Retrofit callback. A successful
 * response emits the body as is. Every failure becomes a PlayToException that also carries the
 * source and target media entries given to StbRemoteClient.postPlayTo. A transport failure uses
 * code 600 and result -1. An HTTP error uses its status and the result code parsed from the JSON
 * error body when there is one.
 */
package app.repository;

import com.google.gson.Gson;
import com.callarix.android.cast.exceptions.PlayToException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;

import app.cast3.MediaEntryData;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.SingleEmitter;

class PlayToCallback implements Callback<IPTVPlayToResponse> {

    final StbRemoteClient client;
    final Device device;
    final SingleEmitter<IPTVPlayToResponse> emitter;
    final MediaEntryData source;
    final MediaEntryData target;

    PlayToCallback(StbRemoteClient client, SingleEmitter<IPTVPlayToResponse> emitter, Device device, MediaEntryData source, MediaEntryData target) {
        this.client = client;
        this.emitter = emitter;
        this.device = device;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onFailure(Call<IPTVPlayToResponse> call, Throwable t) {
        // With no HTTP response there is no status, so the fixed pair 600 and -1 is used and the
        // throwable itself is dropped.
        emitter.onError(new PlayToException(600, -1f, device, source, target));

    }

    @Override
    public void onResponse(Call<IPTVPlayToResponse> call, Response<IPTVPlayToResponse> response) {
        float resValue;
        if(response.isSuccessful()){
            emitter.onSuccess(response.body());
        }
        else{
            Logger.error("Error code: %d", response.code());
            try {
                Gson gson = new Gson();
                // The error body is parsed into the same response type to recover the box's result
                // code. A parse exception is forwarded raw by the catch rather than wrapped in
                // PlayToException.
                IPTVPlayToResponse errorResponse = gson.fromJson(response.errorBody().charStream(), IPTVPlayToResponse.class);
                if (errorResponse != null) {
                    resValue = errorResponse.getResultCode();

                    PlayToException exception = new PlayToException(response.code(), resValue, device, source, target);
                    emitter.onError(exception);

                } else {
                    // An empty error body makes Gson return null, so only the HTTP status is
                    // meaningful here.
                    emitter.onError(new PlayToException(response.code(), -1f, device, source, target));
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }
    }
}
