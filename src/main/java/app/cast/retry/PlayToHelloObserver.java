/*
 * Receives the hello reply in the play sequence. A successful hello repeats the play request for
 * the stored device and metadata, and PlayToRenewObserver reports that request's result. A
 * HelloException with code 401 starts a home zone token renewal, and PlayToRetryObserver then
 * restarts authentication. Any other code or exception type ends the sequence with a play error,
 * number 1, on the handler's callback.
 */
package app.cast.retry;

import app.cast.CastResultHelper;

import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;

import media.PlayMetadata;

import io.reactivex.observers.c_2;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

class PlayToHelloObserver extends c_2<IPTVHelloResponse> {
    final AuthRetryHandler authRetryHandler;
    final Device device;
    final PlayMetadata metadata;
    final PlayMetadata audiosMetadata;

    PlayToHelloObserver(AuthRetryHandler authRetryHandler, Device device, PlayMetadata metadata, PlayMetadata audiosMetadata) {
        this.authRetryHandler = authRetryHandler;
        this.device = device;
        this.metadata = metadata;
        this.audiosMetadata = audiosMetadata;
    }

    @Override
    public void onSuccess(IPTVHelloResponse iptvHelloResponse) {
        Logger.d("Hello renovate token success");

        // The metadata captured when the sequence began is sent again unchanged.
        AuthRetryHandler.getService(authRetryHandler).getPlayTo(device, metadata, audiosMetadata)
                .t(Schedulers.b())
                .subscribe(new PlayToRenewObserver(this));

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HelloException) {
            HelloException helloException = ((HelloException) e);
            // Only 401 leads to renewal here, although handleError also accepts 440 for the
            // original request.
            if (helloException.getCode() != 401) {
                Logger.e("Error code: %d", helloException.getCode());
                AuthRetryHandler.getCallback(authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 1));
            } else {
                // Renewal leaves retryCount alone; the decrement happens when PlayToRetryObserver
                // calls back into authenticatePlayTo.
                AuthRetryHandler.getTokenManager(authRetryHandler).getHomeZoneToken()
                        .t(Schedulers.b())
                        .subscribe(new PlayToRetryObserver(this));
            }
        } else {
            Logger.logThrowable(e);
            AuthRetryHandler.getCallback(authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 1));
        }
    }
}
