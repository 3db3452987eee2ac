package login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import io.reactivex.disposables.a_2;

import app.login.LoginMediatorResult;

import app.startup.LoginManager;

/**
 * The fields are set by LoginViewModelInjector after construction. refresh or getState before
 * injection throws NullPointerException.
 */
public class LoginViewModel extends ViewModel {
    a_2 disposables;
    LoginManager repository;


	public LoginViewModel() {
	}

	public void refresh() {
        repository.requestRegisterLink();
	}

    public b0_2<LoginMediatorResult> getState() {
        return repository.getUiState();
    }

}
