/*
 * Continues a session start after hello failed with 401: when the new token arrives it sends hello
 * to the same device again. The result goes to HelloRenewObserver, which reads this object's
 * controller, device and callback. A failed token fetch is reported to the request callback with
 * bundle code 11.
 */
package app.cast;

import timber.log.Timber;

import app.playback.PlaybackIntentFactory;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import androidx.mediarouter.media.MediaRouter;

class TokenRenewObserver extends DisposableSingleObserver<String> {
    final StbMediaRouteProvider.StbRouteController controller;
    final Device device;
    final MediaRouter.ControlRequestCallback callback;

    TokenRenewObserver(StbMediaRouteProvider.StbRouteController controller, Device device, MediaRouter.ControlRequestCallback callback) {
        this.controller = controller;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String hzToken) {
        Timber.d("New HZToken received");
        // The token string is not used here; hello is sent with the device alone, and its result
        // is delivered on the main thread.
        controller.provider.apiClient.hello(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HelloRenewObserver(this));

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        callback.onError( e.getMessage(),
                PlaybackIntentFactory.createErrorBundle(e, 11));
    }
}
