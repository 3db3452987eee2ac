/*
 * Handles the auto-login token response when an unlinked service is reactivated. The token goes
 * into LoginManager, and the device step is queued for the account number of the locally stored
 * init data. The caller's Single then gets TRUE, and errors go through propagateLoginError.
 */
package app.startup;

import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class AutologinReactivateObserver extends DisposableSingleObserver<AutologinModel> {
    final LoginManager loginManager;
    final InitDataModel initData;
    final SingleEmitter emitter;

    AutologinReactivateObserver(LoginManager manager, InitDataModel initData, SingleEmitter emitter) {
        super();
        this.loginManager = manager;
        this.initData = initData;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(AutologinModel autologinModel) {
        loginManager.accessToken = autologinModel.getAccess_token();
        // continueWithRegisterDevice only queues work on LoginManager's executor, so TRUE follows
        // at once and later outcomes arrive on its LiveData.
        loginManager.continueWithRegisterDevice(initData.getAccountNumber());
        EmitterExtensions.trySuccess(emitter, Boolean.TRUE);
    }

    @Override
    public void onError(Throwable e) {
        loginManager.propagateLoginError(e, emitter);
    }
}
