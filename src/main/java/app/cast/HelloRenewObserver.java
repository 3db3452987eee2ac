/*
 * Handles the second hello sent after a token renewal. Success resumes the normal session start
 * through the controller's onDeviceStatus, using the device and callback held by the
 * TokenRenewObserver. Failure goes to the caller with error bundle code 11 and no further renewal
 * is tried.
 */
package app.cast;

import timber.log.Timber;

import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;

import io.reactivex.observers.DisposableSingleObserver;

import app.playback.PlaybackIntentFactory;

class HelloRenewObserver extends DisposableSingleObserver<IPTVHelloResponse> {
    final TokenRenewObserver observer;

    HelloRenewObserver(TokenRenewObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(IPTVHelloResponse response) {
        Timber.d("Hello renovate token success");
        observer.controller.onDeviceStatus(observer.device, observer.callback);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        observer.callback.onError( e.getMessage(),
                PlaybackIntentFactory.createErrorBundle(e, 11));

    }
}
