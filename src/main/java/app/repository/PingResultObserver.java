/*
 * Receives the outcome of one device ping and relays it to the DiscoveryCallback that started it.
 * A reply goes to handlePingResult together with the pinged device. An error removes that device
 * from the shared discovered set and is passed to the discovery emitter.
 */
package app.repository;

import app.util.EmitterExtensions;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;

import io.reactivex.observers.DisposableSingleObserver;
import timber.log.Timber;

class PingResultObserver extends DisposableSingleObserver<IPTVPingResponse> {
    final DiscoveryCallback callback;
    final Device device;

    PingResultObserver(DiscoveryCallback callback, Device device) {
        super();
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void onSuccess(IPTVPingResponse ignored) {
        Timber.d("OK result Ping : %s", ignored.getResultData().getFriendlyName());

        this.callback.handlePingResult(ignored, device);
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error);
        this.callback.discovery.discoveredDevices.remove(device);
        EmitterExtensions.INSTANCE.tryError(
                callback.emitter,
                error
        );
    }

}
