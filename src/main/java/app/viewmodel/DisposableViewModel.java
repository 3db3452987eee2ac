/*
 * Exposes the LiveData of activation results held by the LoginManager, whose package-private field
 * is set after construction by DisposableViewModelInjector.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model.ActivateKeysResult;
import app.offline.LoginManager;

public class DisposableViewModel extends ViewModel {

    io.reactivex.disposables.CompositeDisposable disposable;
    LoginManager repository;

    public LiveData<ActivateKeysResult> getData() {
        return repository.getStateLiveData();
    }
}
