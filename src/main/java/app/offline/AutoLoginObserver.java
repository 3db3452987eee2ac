/*
 * Handles the autologin token response for LoginManager. On success it stores the access token,
 * starts the account-info request and succeeds with TRUE. On failure it hands the error to
 * LoginManager's error mapping.
 */
package app.offline;

import app.util3.ReactiveEmissionUtils;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.SingleEmitter;
class AutoLoginObserver extends DisposableSingleObserver<AutologinModel> {
    final LoginManager manager;
    final SingleEmitter emitter;

    AutoLoginObserver(LoginManager manager, SingleEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(AutologinModel autologinModel) {
        LoginManager.setAccessToken(manager, autologinModel.getAccess_token());
        LoginManager.continueWithAccountInfo(manager);
        // The Single succeeds as soon as the account-info request has started. Later results
        // arrive only as LiveData events.
        ReactiveEmissionUtils.emitSuccess(emitter, Boolean.TRUE);
    }

    @Override
    public void onError(Throwable e) {
        LoginManager.mapLoginError(manager, e, emitter);
    }
}
