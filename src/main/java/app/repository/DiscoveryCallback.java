/*
 * Handles the reply to the device list request that StbDiscovery sends, and turns it into emitter
 * events. A failed reply, or one with no body, becomes one IPTVDeviceException on the emitter. A
 * listed device without an association code is emitted at once. A device with a code is first
 * pinged through StbDiscovery.ping, and PingResultObserver passes the result to handlePingResult.
 * That method updates the discoveredDevices set on StbDiscovery and emits the device. Ping results
 * are delivered on the main thread.
 */
package app.repository;

import app.cast.StbRoute;

import app.util.EmitterExtensions;

import com.google.gson.Gson;
import com.callarix.android.cast.stbMedia.exceptions.IPTVDeviceException;
import com.callarix.android.cast.stbMedia.models.DeviceModelFAU.DeviceFAUItem;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;
import com.callarix.android.models.domain.GenericErrorResponseFAU;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.cast.framework.Session;

import timber.log.Timber;

class DiscoveryCallback implements Callback<List<DeviceFAUItem>> {
    final StbDiscovery discovery;
    final ObservableEmitter emitter;

    DiscoveryCallback(StbDiscovery discovery, ObservableEmitter<Object> emitter) {
        this.discovery = discovery;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<List<DeviceFAUItem>> call, Response<List<DeviceFAUItem>> response) {
        // A non-2xx status and a 2xx reply with a null body both land here. A 200 with no body
        // falls to the default case and gives IPTVDeviceException(200, -1).
        if (!response.isSuccessful() || response.body() == null) {
            switch (response.code()) {
                case 401:
                case 404:
                case 500:
                    Timber.e("!!! Error code: %d", response.code());
                    // This stays -1 unless the error body parses and carries a code. For example,
                    // a 404 with a non-JSON body gives IPTVDeviceException(404, -1).
                    float errorCode = -1;
                    try {
                        GenericErrorResponseFAU errorResponseFAU = new Gson().fromJson(response.errorBody().string(),
                                                                                                 GenericErrorResponseFAU.class);
                        if (errorResponseFAU != null && errorResponseFAU.getErrorCode() != null) {
                            errorCode = errorResponseFAU.getErrorCode();
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    EmitterExtensions.INSTANCE.tryError(emitter, new IPTVDeviceException(response.code(), errorCode));
                    break;
                default:
                    EmitterExtensions.INSTANCE.tryError(emitter, new IPTVDeviceException(response.code(), -1));
            }
            return;
        }

        Timber.d("Nº devices: %d", response.body().size());
        for (DeviceFAUItem faU : response.body()) {
            Device device = faU.getSTBDevice();


            // A null or empty association code both count as no code. Such devices skip the ping,
            // are emitted unchanged and are never added to discoveredDevices.
            if (device.getAssociationCode() == null || device.getAssociationCode().isEmpty()) {
                EmitterExtensions.INSTANCE.tryNext(emitter, device);
            } else {
                Timber.d("Ping a : %s", device.getFriendlyName());
                discovery
                        .ping(device)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timeout(10000, TimeUnit.MILLISECONDS)
                        .subscribe(new PingResultObserver(this, device));
            }
        }
    }

    @Override
    public void onFailure(Call<List<DeviceFAUItem>> call, Throwable error) {
        Timber.e(error);
        EmitterExtensions.INSTANCE.tryError(emitter, error);
    }

    /**
     * The app status from the ping is stored before the switch reads it. Statuses 0 and 1 add the
     * device to the shared set, and 2 and 3 remove it. Statuses 0 and 3 also end a connected
     * StbRoute session. Any other status is stored, but it neither changes the set nor emits.
     */
    final void handlePingResult(IPTVPingResponse result, Device device) {
        device.setAppStatus(result.getResultData().getAppStatus());

        switch (device.getAppStatus()) {
            case 0:
                Timber.d("Ping STANDBY_STATE");
                discovery.discoveredDevices.add(device);
                resetPlayer();
                EmitterExtensions.INSTANCE.tryNext(emitter, device);
                break;
            case 1:
                discovery.discoveredDevices.add(device);
                Timber.d("Ping RUNNING_STATE");
                EmitterExtensions.INSTANCE.tryNext(emitter, device);
                break;
            case 3:
                Timber.d("STOPPED_STATE");
                discovery.discoveredDevices.remove(device);
                resetPlayer();
                EmitterExtensions.INSTANCE.tryNext(emitter, device);
                break;
            case 2:
                Timber.d("Ping LOADING_STATE");
                discovery.discoveredDevices.remove(device);
                EmitterExtensions.INSTANCE.tryNext(emitter, device);
                break;
            default:
                break;
        }
    }

    /**
     * Passing false to endCurrentSession asks the Cast framework to end the session without
     * stopping the receiver app. Any exception is logged and swallowed, so ping handling still
     * emits the device.
     */
    private void resetPlayer() {
        try {
            Session connectionState = discovery.iptvClient.getSessionManager().getCurrentSession();

            if (connectionState instanceof StbRoute &&
                    (connectionState.isConnected())) {
                discovery.iptvClient.getSessionManager().endCurrentSession(false);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
