package app.content;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import app.login.LoginMediatorResult;
import app.startup.LoginManager;

public class ContentViewModel extends ViewModel {

    io.reactivex.disposables.a_2 disposables;

    LoginManager repository;

    /**
     * Only works after the repository has been injected; the field is not set at construction.
     */
    public b0_2<LoginMediatorResult> observeContent() {
        return repository.getUiState();
    }
}
