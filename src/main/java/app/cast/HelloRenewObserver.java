package app.cast;

import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;

import io.reactivex.observers.c_2;

import app.playback.PlaybackIntentFactory;

/**
 * Last step of the 401 recovery. Success continues with onDeviceStatus, and failure reports code
 * 11 with no further renewal, so hello is retried at most once.
 */
class HelloRenewObserver extends c_2<IPTVHelloResponse> {
    final TokenRenewObserver observer;

    HelloRenewObserver(TokenRenewObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(IPTVHelloResponse response) {
        xh.a_2.d("Hello renovate token success");
        observer.controller.onDeviceStatus(observer.device, observer.callback);
    }

    @Override
    public void onError(Throwable e) {
        xh.a_2.g(e);
        observer.callback.a( e.getMessage(),
                PlaybackIntentFactory.createErrorBundle(e, 11));

    }
}
