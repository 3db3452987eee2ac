/*
 * Handles the outcome of a Completable that runs before the init data is refreshed. On success it
 * feeds the LiveData from refreshInitData(false) into the MediatorLiveData. On failure it writes
 * the captured error's status code and kid-profile flag into the model, then posts that model
 * instead.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableCompletableObserver;
import app.util3.Result;

class RefreshCompletableObserver extends DisposableCompletableObserver {
    final InitDataRepository repository;
    /**
     * Raw MediatorLiveData type, so values from any source are posted without type checks.
     */
    final MediatorLiveData result;
    final InitDataModel model;
    final Result.ErrorResult failure;
    final boolean kidProfile;

    RefreshCompletableObserver(InitDataRepository repository, MediatorLiveData result,
            InitDataModel model, Result.ErrorResult failure, boolean kidProfile) {
        this.repository = repository;
        this.result = result;
        this.model = model;
        this.failure = failure;
        this.kidProfile = kidProfile;
    }

    @Override
    public void onComplete() {
        // Every later value from the refresh LiveData is forwarded with postValue, which can be
        // called off the main thread.
        result.addSource(repository.refreshInitData(false), result::postValue);
    }

    @Override
    public void onError(Throwable e) {
        // The status is applied before posting, so observers receive the model already marked with
        // the failure code.
        repository.applyStatus(model, failure.getStatusCode(), kidProfile);
        result.postValue(model);
    }
}
