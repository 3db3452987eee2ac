/*
 * ViewModel that completes a URL with the current user's data: loadUrl fetches user data from
 * SessionState in the background, passes it to CatalogRequests.buildUrl and posts the result to a
 * LiveData it returns right away.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.catalog.CatalogRequests;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import app.repository.SessionState;

public class UrlViewModel extends ViewModel {
    private final SessionState repository;

    UrlViewModel(SessionState repository) {
        this.repository = repository;
    }

    public LiveData<String> loadUrl(String url) {
        Logger.debug("Url: %s", url);
        // A new LiveData is made for each call and stays empty until the fetch succeeds; on error
        // the failure is only logged and the LiveData never receives a value.
        MutableLiveData<String> liveData = new MutableLiveData<>();

        repository.getUserDataSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<UserDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserDataModel userData) {
                        String newUrl = CatalogRequests.buildUrl(url, null, userData, null, null);
                        Logger.debug("new url: %s", newUrl);
                        liveData.postValue(newUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                    }
                });
        return liveData;
    }


}
