/*
 * Completes the Single returned by requestInitDataSingle when its Retrofit call ends. It keeps
 * every request argument so the unknown-subscriber branch can reset session values and send the
 * identical request again, with ForwardObserver relaying that retry. A successful body whose
 * account number matches the requested one is stamped, given the user id if it lacks one, and
 * saved before emitting; a mismatch is emitted unsaved with status -100. Transport failures, and
 * error codes other than 401, 404, 405, 409 and 410, fall back to emergency init data.
 */
package app.repository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;

import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

class RequestCallback implements Callback<InitDataModel> {

    final InitDataRepository repository;
    final String accountNumber;
    final boolean kidProfile;
    final SingleEmitter emitter;
    final String userId;
    final String deviceId;
    final String token;
    final String accessToken4P;
    final Endpoint endpoint;
    /**
     * Passed back as isFromToken on the retry, so the repeated call uses the same API method and
     * tokens.
     */
    final boolean useDualTokens;

    RequestCallback(
        InitDataRepository repository,
        String accountNumber,
        boolean kidProfile,
        SingleEmitter emitter,
        String userId,
        String deviceId,
        String token,
        String accessToken4P,
        Endpoint endpoint,
        boolean useDualTokens
    ) {
        this.repository = repository;
        this.accountNumber = accountNumber;
        this.kidProfile = kidProfile;
        this.emitter = emitter;
        this.userId = userId;
        this.deviceId = deviceId;
        this.token = token;
        this.accessToken4P = accessToken4P;
        this.endpoint = endpoint;
        this.useDualTokens = useDualTokens;
    }

    private static void emitError(SingleEmitter emitter, Throwable error) {
        emitter.onError(error);
    }

    private void handleEmergencyResponse(Response<InitDataModel> response) {
        if (repository.isNormalStatusCode(response.code())) {
            Timber.e("Load emergency initData.");

            repository.emergencyInitDataSingle()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new EmergencyLoadObserver(this));

        } else if (repository.isUnknownSubscriberError(response)) {
            // andThen subscribes to the new request only after the reset Completable completes, so
            // the retry reads the reset session values.
            repository.userSession.updateValues(0, false)
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> emitError(emitter, e))
                    .andThen(repository.requestInitDataSingle(deviceId, accountNumber, token,
                            accessToken4P, endpoint, useDualTokens)
                    )
                    .subscribe(new ForwardObserver(this));

        } else {
            // Reached for 401, 405, 409, 410 and unrecognised 404s. The caller receives success
            // with a blank model whose status code is the HTTP code, so it must look at the status
            // rather than expect onError.
            InitDataModel errorInitData = new InitDataModel();
            repository.applyStatus(errorInitData, response.code(), kidProfile);
            emitter.onSuccess(errorInitData);
        }
    }

    private void handleValidResponse(Response<InitDataModel> response) {
        InitDataModel initData = response.body();

        // A null requested account skips the check; any other difference from the body's account
        // number counts as a mismatch.
        if (accountNumber != null && accountNumber.compareTo(response.body().getAccountNumber()) != 0) {
            Timber.e("Initial account: %s", accountNumber);
            Timber.e("Response account: %s", response.body().getAccountNumber());

            repository.applyStatus(initData, -100, kidProfile); // Distinto account number
            emitter.onSuccess(initData);

        } else {
            Timber.i("¡¡¡INITDATA OK!!! Account: %s", response.body().getAccountNumber());

            FirebaseCrashlytics.getInstance().setUserId(accountNumber);
            repository.applyStatus(initData, response.code(), kidProfile);

            // A non-empty user code from the server is kept; only a missing one is replaced by the
            // session user id.
            if (initData.getCodUsuarioCifrado() == null || initData.getCodUsuarioCifrado().isEmpty()) {
                initData.setCodUsuarioCifrado(userId);
            }

            // The emitter succeeds after the ssp-token check and insert, whether or not they
            // succeed.
            repository.saveInitDataFromRequest(initData, emitter);
        }
    }

    @Override
    public void onFailure(Call<InitDataModel> call, Throwable t) {
        repository.emergencyInitDataSingle()
                .subscribeOn(Schedulers.io())
                .subscribe(new ReloadObserver(this));
    }

    @Override
    public void onResponse(Call<InitDataModel> call, Response<InitDataModel> response) {
        if (response.isSuccessful()) {
            handleValidResponse(response);
        } else {
            handleEmergencyResponse(response);
        }
    }
}
