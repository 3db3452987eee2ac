package app.content;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.login.LoginMediatorResult;
import app.startup.LoginManager;

public class ContentViewModel extends ViewModel {

    io.reactivex.disposables.CompositeDisposable disposables;

    LoginManager loginManager;

    /**
     * Only works after the loginManager has been injected; the field is not set at construction.
     */
    public LiveData<LoginMediatorResult> observeContent() {
        return loginManager.getUiState();
    }
}
