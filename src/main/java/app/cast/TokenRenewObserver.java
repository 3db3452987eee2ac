package app.cast;

import app.playback.PlaybackIntentFactory;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.c_2;
import io.reactivex.schedulers.Schedulers;

import s0.j0_2;

/**
 * Second step of the 401 recovery in handleHelloError. The token string is not passed on; a new
 * hello for the same device follows its arrival. A token failure reports code 11, as a non-401
 * hello failure does.
 */
class TokenRenewObserver extends c_2<String> {
    final StbMediaRouteProvider.StbRouteController controller;
    final Device device;
    final j0_2.c_2 callback;

    TokenRenewObserver(StbMediaRouteProvider.StbRouteController controller, Device device, j0_2.c_2 callback) {
        this.controller = controller;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String hzToken) {
        xh.a_2.d("New HZToken received");
        controller.provider.apiClient.hello(device)
                .u(Schedulers.b())
                .q(AndroidSchedulers.mainThread())
                .subscribe(new HelloRenewObserver(this));

    }

    @Override
    public void onError(Throwable e) {
        xh.a_2.g(e);
        callback.a( e.getMessage(),
                PlaybackIntentFactory.createErrorBundle(e, 11));
    }
}
