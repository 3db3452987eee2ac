/*
 * Completes the RxJava Single of a watching-now request with STBMetadata converted from the box's
 * reply. On success the conversion through StbRemoteClient.toMetadata runs on the client's
 * executor rather than on the Retrofit callback thread, and the result is emitted from there.
 * Transport failures and HTTP errors become WatchingNowException, using code 600 and result -1 for
 * the former and the HTTP status for the latter.
 */
package app.repository;

import com.callarix.android.cast.exceptions.WatchingNowException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel.IPTVWatchingNowResponse;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.SingleEmitter;

class WatchingNowCallback implements Callback<IPTVWatchingNowResponse> {

    final StbRemoteClient client;
    final Device device;
    final SingleEmitter<STBMetadata> emitter;

    WatchingNowCallback(StbRemoteClient client, SingleEmitter<STBMetadata> emitter, Device device) {
        this.client = client;
        this.emitter = emitter;
        this.device = device;
    }

    private void emitMetadata(Response response, SingleEmitter<STBMetadata> emitter) {
        // Whatever toMetadata returns is emitted, including null when the reply lacked required
        // fields or the conversion threw.
        emitter.onSuccess(client.toMetadata((IPTVWatchingNowResponse) response.body()));
    }

    @Override
    public void onFailure(Call<IPTVWatchingNowResponse> call, Throwable t) {
        emitter.onError(new WatchingNowException(600, -1f, device));
    }

    @Override
    public void onResponse(Call<IPTVWatchingNowResponse> call, final Response<IPTVWatchingNowResponse> response) {
        if (response.isSuccessful()) {
            // The conversion reads and writes the metadata store, so it is handed to the executor,
            // and the emitter is completed from that thread.
            client.executor.execute(() -> emitMetadata(response, emitter));
            return;
        }
        float resValue = -1f;
        // The result code is read from the body when one is present; otherwise -1 is kept. No
        // error body is parsed here, unlike in the other callbacks.
        if (response.body() != null && response.body().getResultCode() != null) {
            resValue = response.body().getResultCode();
        }
        Logger.error("Error code: " + response.code() + " resultcode: " + resValue);
        emitter.onError(new WatchingNowException(response.code(), resValue, device));
    }
}
