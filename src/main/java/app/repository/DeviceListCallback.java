/*
 * Turns the device list for one discovery run into per-device emissions on that run's observer.
 * Devices with an association code are pinged first. The ping result comes back through
 * PingResultSubscriber and applyPingResult, and it decides whether the device joins or leaves the
 * discovery's shared set and whether session standby is cleared. Devices without a code are
 * emitted straight away. HTTP errors are emitted as IPTVDeviceException carrying the status code
 * and a parsed error code.
 */
package app.repository;

import com.google.gson.Gson;
import com.callarix.android.cast.stbMedia.exceptions.IPTVDeviceException;
import com.callarix.android.cast.stbMedia.models.DeviceModelFAU.DeviceFAUItem;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;
import com.callarix.android.models.domain.GenericErrorResponseFAU;

import app.cast.retry.RetrySession;

import cast.BaseSession;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util3.ReactiveEmissionUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import logging.Logger;

class DeviceListCallback implements Callback<List<DeviceFAUItem>> {
    final DeviceDiscovery discovery;
    final ObservableEmitter<Object> emitter;

    DeviceListCallback(DeviceDiscovery discovery, ObservableEmitter<Object> emitter) {
        this.discovery = discovery;
        this.emitter = emitter;
    }

    /**
     * Static bridge that lets PingResultSubscriber reach the private status handler.
     */
    static void applyPingResult(DeviceListCallback callback, IPTVPingResponse pingResponse, Device device) {
        callback.updateDeviceStatus(pingResponse, device);
    }

    /**
     * Clears standby only when the current session is a RetrySession already in standby. Any
     * exception is logged and swallowed, so the device is still emitted afterwards.
     */
    private void turnOffStandby() {
        try {
            BaseSession session = DeviceDiscovery.getSettings(this.discovery).getSessionManager().getSession();
            if (session instanceof RetrySession && session.isStandby()) {
                DeviceDiscovery.getSettings(this.discovery).getSessionManager().setStandby(false);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    // App status from the ping: 0 standby, 1 running, 2 loading, 3 stopped
    private void updateDeviceStatus(IPTVPingResponse pingResponse, Device device) {
        // The status is copied onto the device before branching, so the device object carries it
        // even when nothing is emitted.
        device.setAppStatus(pingResponse.getResultData().getAppStatus());
        int status = device.getAppStatus();
        // By value: 0 adds the device, clears standby and emits; 1 adds and emits; 2 removes and
        // emits; 3 removes, clears standby and emits. Any other value returns with no emission and
        // leaves the set unchanged.
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        Logger.warn("STOPPED_STATE");
                        DeviceDiscovery.getDeviceSet(this.discovery).remove(device);
                        turnOffStandby();
                        ReactiveEmissionUtils.instance.emitObservableNext(this.emitter, device);
                        return;
                    }
                    return;
                }
                Logger.warn("Ping LOADING_STATE");
                DeviceDiscovery.getDeviceSet(this.discovery).remove(device);
                ReactiveEmissionUtils.instance.emitObservableNext(this.emitter, device);
                return;
            } else {
                DeviceDiscovery.getDeviceSet(this.discovery).add(device);
                Logger.warn("Ping RUNNING_STATE");
            }
        } else {
            Logger.warn("Ping STANDBY_STATE");
            DeviceDiscovery.getDeviceSet(this.discovery).add(device);
            turnOffStandby();
        }
        ReactiveEmissionUtils.instance.emitObservableNext(this.emitter, device);
    }

    @Override
    public void onFailure(Call<List<DeviceFAUItem>> call, Throwable th) {
        // A transport failure is logged and emitted to the observer as an error.
        Logger.logException(th);
        // Checking for disposal first keeps a late failure from reaching RxJava's global error
        // handler.
        if (!this.emitter.isDisposed()) {
            this.emitter.onError(th);
        }
    }

    @Override
    public void onResponse(Call<List<DeviceFAUItem>> call, Response<List<DeviceFAUItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
            Logger.debug("N\u00ba devices: %d", response.body().size());
            for (DeviceFAUItem next : response.body()) {
                Device sTBDevice = next.getSTBDevice();
                // A null or empty association code skips the ping, and the device is emitted
                // without entering the set.
                if (sTBDevice.getAssociationCode() != null && !sTBDevice.getAssociationCode().isEmpty()) {
                    Logger.warn("Ping a : %s", sTBDevice.getFriendlyName());
                    // The ping runs on the io scheduler, and its result is handled on the Android
                    // main thread. If no answer arrives within 10000 ms, the timeout fails it, and
                    // PingResultSubscriber.onError receives that error.
                    this.discovery.pingDeviceSingle(sTBDevice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(10000L, TimeUnit.MILLISECONDS).subscribe(new PingResultSubscriber(this, sTBDevice));
                } else {
                    ReactiveEmissionUtils.instance.emitObservableNext(this.emitter, sTBDevice);
                }
            }
        } else if (response.code() == 401 || response.code() == 404 || response.code() == 500) {
            Logger.error("!!! Error code: %d", response.code());
            // Stays -1 unless the error body parses into a response with a non-null error code.
            // For example, a 404 whose body has errorCode 12 yields IPTVDeviceException(404,
            // 12.0f).
            float f = -1.0f;
            try {
                GenericErrorResponseFAU tvodAvailsErrorResponse = new Gson().fromJson(response.errorBody().string(), GenericErrorResponseFAU.class);
                if (!(tvodAvailsErrorResponse == null || tvodAvailsErrorResponse.getErrorCode() == null)) {
                    f = tvodAvailsErrorResponse.getErrorCode().intValue();
                }
            } catch (Exception e) {
                // On a parse failure the code stays -1 and only the IPTVDeviceException below is
                // emitted.
                Logger.logException(e);
            }
            ReactiveEmissionUtils.instance.emitObservableError(this.emitter, new IPTVDeviceException(response.code(), f));
        } else {
            // Any other unsuccessful code, and a successful response with a null body, gets -1 as
            // the second value.
            ReactiveEmissionUtils.instance.emitObservableError(this.emitter, new IPTVDeviceException(response.code(), -1.0f));
        }
    }
}
