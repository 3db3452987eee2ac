/*
 * Ends a watching-now sequence. On success it builds a bundle with the device under
 * KEY_IPTV_DEVICE and the returned STBMetadata under WATCHING_NOW_METADATA. On failure it forwards
 * the error with number 14.
 */
package app.cast.retry;

import android.os.Bundle;

import app.cast.CastResultHelper;

import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.observers.c_2;

import logging.Logger;

class WatchingNowMetadataObserver extends c_2<STBMetadata> {
    final WatchingNowHelloObserver helloObserver;

    WatchingNowMetadataObserver(WatchingNowHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(STBMetadata stbMetadata) {
        Logger.d("WatchingNow success");
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_IPTV_DEVICE", helloObserver.device);
        bundle.putSerializable("WATCHING_NOW_METADATA", stbMetadata);
        // Skipped when the handler's callback field is null, so that case receives no result.
        if (AuthRetryHandler.getCallback(helloObserver.authRetryHandler) != null)
            AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onSuccess(bundle);
    }

    @Override
    public void onError(Throwable e) {
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 14));
    }
}
