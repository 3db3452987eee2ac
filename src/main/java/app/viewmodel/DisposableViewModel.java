package app.viewmodel;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

import app.model.ActivateKeysResult;
import app.offline.LoginManager;

/**
 * Both fields are set by DisposableViewModelInjector after construction, and getData needs
 * repository to be set first.
 */
public class DisposableViewModel extends ViewModel {

    io.reactivex.disposables.a_2 disposable;
    LoginManager repository;

    public C_2<ActivateKeysResult> getData() {
        return repository.getStateLiveData();
    }
}
