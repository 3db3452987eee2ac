/*
 * Receives the hello reply in the send-key sequence. A successful hello resends the stored key to
 * the device, and SendKeyResultObserver reports the outcome. A HelloException with code 401 renews
 * the home zone token, and SendKeyRetryObserver then authenticates again. Other codes and other
 * exception types end the sequence with number 2.
 */
package app.cast.retry;

import app.cast.CastResultHelper;

import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;

import io.reactivex.observers.c_2;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

class SendKeyHelloObserver extends c_2<IPTVHelloResponse> {
    final AuthRetryHandler authRetryHandler;
    final String key;
    final Device device;

    SendKeyHelloObserver(AuthRetryHandler authRetryHandler, String key, Device device) {
        this.authRetryHandler = authRetryHandler;
        this.key = key;
        this.device = device;
    }

    @Override
    public void onSuccess(IPTVHelloResponse iptvHelloResponse) {
        Logger.d("Hello renovate token success");

        // The client takes the key before the device, the same order this observer's constructor
        // uses.
        AuthRetryHandler.getService(authRetryHandler).getSendKey(key, device)
                .t(Schedulers.b())
                .subscribe(new SendKeyResultObserver(this));
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        if (e instanceof HelloException) {
            HelloException helloException = (HelloException) e;
            // Only 401 renews the token; any other hello code is final for this sequence.
            if (helloException.getCode() != 401) {
                Logger.e("Error code: %d", helloException.getCode());
                AuthRetryHandler.getCallback(authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 2));
            } else {
                // The attempt count drops only when SendKeyRetryObserver re-enters
                // authenticateSendKey, so a renewal alone does not use an attempt.
                AuthRetryHandler.getTokenManager(authRetryHandler).getHomeZoneToken()
                        .t(Schedulers.b())
                        .subscribe(new SendKeyRetryObserver(this));
            }
        } else {
            Logger.logThrowable(e);
            AuthRetryHandler.getCallback(authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 2));
        }
    }
}
