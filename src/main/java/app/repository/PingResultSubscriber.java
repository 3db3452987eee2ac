/*
 * Handles one device's ping result for DeviceListCallback. On success the response goes to the
 * status handling in DeviceListCallback. On failure, including the 10000 ms timeout set where the
 * ping is subscribed, the device is dropped from the discovery's shared set. The error is then
 * emitted on the discovery observer.
 */
package app.repository;

import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;

import app.util3.ReactiveEmissionUtils;

import io.reactivex.observers.DisposableSingleObserver;

import logging.Logger;

class PingResultSubscriber extends DisposableSingleObserver<IPTVPingResponse> {
    final DeviceListCallback callback;
    final Device device;

    PingResultSubscriber(DeviceListCallback callback, Device device) {
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void onError(Throwable th) {
        Logger.logException(th);
        DeviceDiscovery.getDeviceSet(this.callback.discovery).remove(this.device);
        ReactiveEmissionUtils.instance.emitObservableError(this.callback.emitter, th);
    }

    @Override
    public void onSuccess(IPTVPingResponse iPTVPingResponse) {
        Logger.debug("OK result Ping : %s", iPTVPingResponse.getResultData().getFriendlyName());
        DeviceListCallback.applyPingResult(this.callback, iPTVPingResponse, this.device);
    }
}
