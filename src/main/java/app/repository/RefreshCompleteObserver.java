/*
 * Follows the session reset for an unknown-subscriber 404. On completion it starts a new
 * refreshInitData(false) and reposts every model that refresh emits into the original LiveData. If
 * the reset fails, it posts the cached model with the 404 status instead.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.observers.DisposableCompletableObserver;
import retrofit2.Response;

class RefreshCompleteObserver extends DisposableCompletableObserver {

    final RefreshCallback callback;
    final Response<InitDataModel> response;

    RefreshCompleteObserver(RefreshCallback callback, Response<InitDataModel> response) {
        this.callback = callback;
        this.response = response;
    }

    private static void postModel(MediatorLiveData<InitDataModel> liveData, InitDataModel model) {
        liveData.postValue(model);
    }

    @Override
    public void onComplete() {
        // MediatorLiveData observes an added source only while it has active observers, so the
        // nested result arrives only if someone still observes.
        callback.liveData.addSource(
            callback.repository.refreshInitData(false),
            model -> postModel(callback.liveData, model)
        );
    }

    @Override
    public void onError(Throwable error) {
        callback.repository.applyStatus(callback.localModel, response.code(), callback.kidProfile);
        callback.liveData.postValue(callback.localModel);
    }
}
