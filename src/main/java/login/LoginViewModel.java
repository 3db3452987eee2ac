/*
 * Exposes the login UI state and a register-link request, both delegated to a LoginManager.
 * LoginViewModelInjector writes that manager into the package-private field after construction, so
 * calling either method before injection throws NullPointerException.
 */
package login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

import io.reactivex.disposables.CompositeDisposable;

import app.login.LoginMediatorResult;

import app.startup.LoginManager;

public class LoginViewModel extends ViewModel {
    CompositeDisposable disposables;
    LoginManager loginManager;


	public LoginViewModel() {
	}

	public void refresh() {
        loginManager.requestRegisterLink();
	}

    public MediatorLiveData<LoginMediatorResult> getState() {
        return loginManager.getUiState();
    }

}
