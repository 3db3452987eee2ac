package app.repository;

import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;

import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Ends AuthRepository.activateDevice: a successful activation stores and emits the device id the
 * answer carries (the device just added to the account); a transport failure passes its cause on, and any other response
 * fails with its status code as the message, as the reactivation request does.
 */
class DeviceActivationCallback implements Callback<String> {

    private final AuthRepository repository;
    private final SingleEmitter<String> emitter;

    DeviceActivationCallback(AuthRepository repository, SingleEmitter<String> emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Timber.e("altaDispositivoEnCuenta || Failure");
        emitter.onError(t);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Timber.i("altaDispositivoEnCuenta || code: %d ", response.code());
        if (response.isSuccessful()) {
            repository.deviceInfo.insertDeviceId(new DeviceIdModel(response.body()));
            emitter.onSuccess(response.body());
        } else {
            emitter.onError(new Throwable(String.valueOf(response.code())));
        }
    }
}
