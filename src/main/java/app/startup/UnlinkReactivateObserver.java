/*
 * Handles the credential login made while an unlinked service is reactivated. The access token
 * goes into LoginManager, the device step is queued on its executor for the stored account number,
 * and TRUE is sent at once. Transport errors fail the caller's Single with an
 * IllegalAccessException.
 */
package app.startup;

import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class UnlinkReactivateObserver extends DisposableSingleObserver<TokenByCredentialsModel> {
    final LoginManager loginManager;
    final InitDataModel initData;
    final SingleEmitter emitter;

    UnlinkReactivateObserver(LoginManager manager, InitDataModel initData, SingleEmitter emitter) {
        super();
        this.loginManager = manager;
        this.initData = initData;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenModel) {
        loginManager.accessToken = tokenModel.getAccessToken();
        loginManager.continueWithRegisterDevice(initData.getAccountNumber());
        // TRUE is sent before the device and init-data steps finish; their outcome arrives on
        // LoginManager's LiveData.
        EmitterExtensions.trySuccess(emitter, Boolean.TRUE);
    }

    @Override
    public void onError(Throwable e) {
        EmitterExtensions.tryError(emitter, new IllegalAccessException("Error token by credential"));
    }
}
