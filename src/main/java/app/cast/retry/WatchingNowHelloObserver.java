/*
 * Receives the hello reply in the watching-now sequence. A successful hello asks the device what
 * it is currently showing, and WatchingNowMetadataObserver delivers that metadata. A
 * HelloException with code 401 renews the home zone token through HzTokenRenewObserver, which
 * starts authentication again. Any other code or exception type ends the sequence with number 14.
 */
package app.cast.retry;

import app.cast.CastResultHelper;
import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.c_2;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

class WatchingNowHelloObserver extends c_2<IPTVHelloResponse> {
    final AuthRetryHandler authRetryHandler;
    final Device device;

    WatchingNowHelloObserver(AuthRetryHandler authRetryHandler, Device device) {
        this.authRetryHandler = authRetryHandler;
        this.device = device;
    }

    @Override
    public void onSuccess(IPTVHelloResponse iptvHelloResponse) {
        Logger.d("Hello success");

        // The result here is the device's metadata rather than an acknowledgement, so its observer
        // adds it to the success bundle.
        AuthRetryHandler.getService(authRetryHandler).getWatchingNow2(device)
                .n(AndroidSchedulers.mainThread())
                .t(Schedulers.b())
                .subscribe(new WatchingNowMetadataObserver(this));
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        if (e instanceof HelloException) {
            HelloException helloException = (HelloException) e;
            Logger.e("Hello error code: %d", helloException.getCode());
            // The outcome matches the other hello observers: 401 renews the token, and every other
            // code fails with 14.
            if (helloException.getCode() == 401) {
                AuthRetryHandler.getTokenManager(authRetryHandler).getHomeZoneToken()
                        .t(Schedulers.b())
                        .subscribe(new HzTokenRenewObserver(this));

            } else {
                AuthRetryHandler.getCallback(authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 14));
            }
        } else {
            AuthRetryHandler.getCallback(authRetryHandler).onError(e.getMessage(), CastResultHelper.createErrorBundle(e, 14));
        }
    }
}
