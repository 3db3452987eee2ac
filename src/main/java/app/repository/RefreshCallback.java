/*
 * Receives the asynchronous result of the call enqueued by refreshInitDataInBackground, and each
 * branch leads to a value posted to the refresh MediatorLiveData, directly or through an observer.
 * A successful body is stamped with status code and kid flag, given the session user id when one
 * exists, and saved through saveInitData, which posts it. A transport failure, or an error code
 * other than 401, 404, 405, 409 and 410, loads emergency init data. A 404 recognised by
 * isUnknownSubscriberError resets session values and restarts the refresh. Other errors post the
 * cached model carrying the error code.
 */
package app.repository;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

class RefreshCallback implements Callback<InitDataModel> {

    final InitDataRepository repository;
    final boolean kidProfile;
    final String userId;
    final MediatorLiveData<InitDataModel> liveData;
    /**
     * Model read from the store before the request; it is posted as the fallback and carries error
     * status codes.
     */
    final InitDataModel localModel;

    RefreshCallback(
        InitDataRepository repository,
        boolean kidProfile,
        String userId,
        MediatorLiveData<InitDataModel> liveData,
        InitDataModel localModel
    ) {
        this.repository = repository;
        this.kidProfile = kidProfile;
        this.userId = userId;
        this.liveData = liveData;
        this.localModel = localModel;
    }

    private void handleErrorResponse(Response<InitDataModel> response) {
        Timber.e("Error code:  %d", response.code());

        if (repository.isNormalStatusCode(response.code())) {
            Timber.e("Load emergency initData.");

            repository.emergencyInitDataSingle()
                .subscribeOn(Schedulers.io())
                .subscribe(new EmergencyResultObserver(this));

        } else if (repository.isUnknownSubscriberError(response)) {
            // Session int and boolean values are reset to 0 and false, then observed on the main
            // thread, because RefreshCompleteObserver calls MediatorLiveData.addSource, which must
            // run there.
            repository.userSession.updateValues(0, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshCompleteObserver(this, response));

        } else {
            repository.applyStatus(localModel, response.code(), kidProfile);
            liveData.postValue(localModel);
        }
    }

    private void handleSuccessResponse(Response<InitDataModel> response) {
        InitDataModel initData = response.body();
        repository.applyStatus(initData, response.code(), kidProfile);

        if (!TextUtils.isEmpty(userId)) {
            initData.setCodUsuarioCifrado(userId);
        }

        repository.saveInitData(initData, liveData);
    }

    @Override
    public void onFailure(Call<InitDataModel> call, Throwable t) {
        Timber.e("Load emergency initData.");

        repository.emergencyInitDataSingle()
            .subscribeOn(Schedulers.io())
            .subscribe(new EmergencyFallbackObserver(this));
    }

    @Override
    public void onResponse(Call<InitDataModel> call, Response<InitDataModel> response) {
        if (response.isSuccessful()) {
            Timber.i("code: %d ", response.code());
            handleSuccessResponse(response);

        } else {
            handleErrorResponse(response);
        }
    }
}
