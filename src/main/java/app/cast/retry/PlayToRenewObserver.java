/*
 * Ends a play sequence. On success it sends the handler's callback a bundle holding the device
 * under KEY_IPTV_DEVICE. On failure it logs the error and forwards it with play number 1.
 */
package app.cast.retry;

import android.os.Bundle;

import app.cast.CastResultHelper;

import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;

import io.reactivex.observers.c_2;

import logging.Logger;

class PlayToRenewObserver extends c_2<IPTVPlayToResponse> {
    final PlayToHelloObserver helloObserver;

    PlayToRenewObserver(PlayToHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(IPTVPlayToResponse iptvPlayToResponse) {
        Logger.d("Playto renovate token success");
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_IPTV_DEVICE", helloObserver.device);
        // The success report is skipped when the handler's callback field is null, so that case
        // produces no result.
        if (AuthRetryHandler.getCallback(helloObserver.authRetryHandler) != null)
            AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onSuccess(bundle);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 1));
    }
}
