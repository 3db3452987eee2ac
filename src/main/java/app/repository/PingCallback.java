/*
 * Turns the HTTP reply to a device ping into the outcome of the Single that StbDiscovery.ping
 * creates. A successful reply succeeds the Single only when its device ID matches the pinged
 * device. HTTP errors and transport failures become PingException errors that carry a status code,
 * an inner result code and the device.
 */
package app.repository;

import app.util.EmitterExtensions;

import com.google.gson.Gson;
import com.callarix.android.cast.stbMedia.exceptions.PingException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.IPTVDevicesResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;

import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

class PingCallback implements Callback<IPTVPingResponse> {
    final Device device;
    final SingleEmitter emitter;
    final StbDiscovery discovery;

    PingCallback(StbDiscovery discovery, Device device, SingleEmitter<IPTVPingResponse> emitter) {
        this.discovery = discovery;
        this.device = device;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<IPTVPingResponse> call, Response<IPTVPingResponse> userDataModelInit) {
        if (userDataModelInit.isSuccessful()) {
            // Get task result
            try {
                // A compareTo result of 0 means the two IDs are equal. A reply naming another
                // device emits nothing. A null body or null result data throws, and the catch
                // below only logs it.
                if (device.getDeviceID().compareTo(userDataModelInit.body().getResultData().getDeviceID()) == 0) {
                    EmitterExtensions.trySuccess(emitter, userDataModelInit.body());
                }


            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            // Error ping
            Timber.e("Error ping. resultCode: %d", userDataModelInit.code());
            switch (userDataModelInit.code()) {
                case 501:
                case 500:
                    Timber.e("!!!  code: %d", userDataModelInit.code());
                    try {
                        // For 500 and 501, the error body is read as an IPTVDevicesResponse so its
                        // result code can go into the PingException. If parsing throws, that
                        // exception is sent as the error instead.
                        IPTVDevicesResponse error = new Gson().fromJson(userDataModelInit.errorBody().charStream(),
                                                                                 IPTVDevicesResponse.class);
                        if (error != null) {
                            Timber.e("!!! resultcode: %d", error.getResultCode());
                            EmitterExtensions.tryError(
                                    emitter,
                                    new PingException(
                                            userDataModelInit.code(),
                                            error.getResultCode(),
                                            device)
                            );
                        }
                    } catch (Exception e) {
                        EmitterExtensions.tryError(
                                emitter,
                                e
                        );
                    }
                    break;
                default:
                    // Any other error status becomes a PingException with -1 as the result code; a
                    // 404, for example, gives PingException(404, -1, device).
                    EmitterExtensions.tryError(
                            emitter,
                            new PingException(userDataModelInit.code(), -1, device)
                    );
            }
        }
    }

    @Override
    public void onFailure(Call<IPTVPingResponse> call, Throwable error) {
        // A failure with no HTTP reply has no status, so the fixed code 600 marks it, with -1 as
        // the result code. The original throwable is not passed on.
        EmitterExtensions.tryError(
                emitter,
                new PingException(600, -1, device)
        );
    }
}
