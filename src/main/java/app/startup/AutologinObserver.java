/*
 * Handles the auto-login token response for LoginManager. On success it writes the token into
 * LoginManager's shared accessToken, hands off to continueWithAccountInfo and completes the
 * caller's Single with TRUE. On failure, propagateLoginError maps the error onto that emitter.
 */
package app.startup;

import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class AutologinObserver extends DisposableSingleObserver<AutologinModel> {
    final LoginManager  loginManager;
    final SingleEmitter emitter;

    AutologinObserver(LoginManager manager, SingleEmitter emitter) {
        super();
        this.loginManager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(AutologinModel autologinModel) {
        loginManager.accessToken = autologinModel.getAccess_token();
        loginManager.continueWithAccountInfo();
        // TRUE is sent without waiting, because the account-info step runs asynchronously and
        // reports its outcome through LoginManager's LiveData.
        EmitterExtensions.trySuccess(emitter, Boolean.TRUE);
    }

    @Override
    public void onError(Throwable e) {
        loginManager.propagateLoginError(e, emitter);
    }
}
