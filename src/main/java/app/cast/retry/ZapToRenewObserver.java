/*
 * Ends a zap sequence. On success the handler's callback receives a bundle with the device under
 * KEY_IPTV_DEVICE. On failure the error is logged and forwarded with zap number 0.
 */
package app.cast.retry;

import android.os.Bundle;

import app.cast.CastResultHelper;

import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;

import io.reactivex.observers.c_2;

import logging.Logger;

class ZapToRenewObserver extends c_2<IPTVZapToResponse> {
    final ZapToHelloObserver helloObserver;

    ZapToRenewObserver(ZapToHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(IPTVZapToResponse iptvZapToResponse) {
        Logger.d("ZapTo renovate token success");
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_IPTV_DEVICE", helloObserver.device);
        // Skipped when the handler's callback field is null, so that case produces no result.
        if (AuthRetryHandler.getCallback(helloObserver.authRetryHandler) != null)
            AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onSuccess(bundle);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 0));
    }
}
