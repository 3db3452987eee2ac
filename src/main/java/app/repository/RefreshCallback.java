package app.repository;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.network.adapters.b_2;
import app.network.adapters.d_2;
import app.network.adapters.w_2;

import timber.log.Timber;

/**
 * Handles the refresh response for refreshInitData. Unlike RequestCallback, failures here deliver
 * the cached local model instead of an error.
 */
class RefreshCallback implements d_2<InitDataModel> {

    final InitDataRepository repository;
    final boolean kidProfile;
    final String userId;
    final MediatorLiveData<InitDataModel> liveData;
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

    /**
     * Same code split as RequestCallback. Here the listed codes stamp the status onto the cached
     * model and deliver it, and a successful unknown-subscriber reset is followed by a new
     * refresh.
     */
    private void handleErrorResponse(w_2<InitDataModel> response) {
        Timber.e("Error code:  %d", response.b());

        if (repository.isNormalStatusCode(response.b())) {
            Timber.e("Load emergency initData.");

            repository.emergencyInitDataSingle()
                .u(Schedulers.io())
                .subscribe(new EmergencyResultObserver(this));

        } else if (repository.isUnknownSubscriberError(response)) {
            repository.userSession.updateValues(0, false)
                .m(Schedulers.io())
                .i(AndroidSchedulers.mainThread())
                .subscribe(new RefreshCompleteObserver(this, response));

        } else {
            repository.applyStatus(localModel, response.b(), kidProfile);
            liveData.l(localModel);
        }
    }

    private void handleSuccessResponse(w_2<InitDataModel> response) {
        InitDataModel initData = response.a();
        repository.applyStatus(initData, response.b(), kidProfile);

        // Unlike the first request, a known userId always overwrites the server's user code.
        if (!TextUtils.isEmpty(userId)) {
            initData.setCodUsuarioCifrado(userId);
        }

        repository.saveInitData(initData, liveData);
    }

    @Override
    public void a(b_2<InitDataModel> call, Throwable t) {
        Timber.e("Load emergency initData.");

        repository.emergencyInitDataSingle()
            .u(Schedulers.io())
            .subscribe(new EmergencyFallbackObserver(this));
    }

    @Override
    public void b(b_2<InitDataModel> call, w_2<InitDataModel> response) {
        if (response.f()) {
            Timber.i("code: %d ", response.b());
            handleSuccessResponse(response);

        } else {
            handleErrorResponse(response);
        }
    }
}
