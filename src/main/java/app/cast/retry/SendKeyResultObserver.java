/*
 * Ends a send-key sequence. On success the handler's callback receives a bundle with the device
 * under KEY_IPTV_DEVICE, and the resent key is logged. On failure the error is forwarded with
 * send-key number 2.
 */
package app.cast.retry;

import android.os.Bundle;

import app.cast.CastResultHelper;

import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;

import io.reactivex.observers.c_2;

import logging.Logger;

class SendKeyResultObserver extends c_2<IPTVsendKeyResponse> {
    final SendKeyHelloObserver helloObserver;

    SendKeyResultObserver(SendKeyHelloObserver helloObserver) {
        this.helloObserver = helloObserver;
    }

    @Override
    public void onSuccess(IPTVsendKeyResponse iptVsendKeyResponse) {
        Logger.d("Sendkey successful key: %s", helloObserver.key);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_IPTV_DEVICE", helloObserver.device);
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onSuccess(bundle);
    }

    @Override
    public void onError(Throwable e) {
        AuthRetryHandler.getCallback(helloObserver.authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 2));
    }
}
