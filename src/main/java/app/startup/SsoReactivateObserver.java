/*
 * Handles the SSO token response when an unlinked service is reactivated. Both tokens are written
 * into LoginManager, the device step is queued for the stored account number, and the caller's
 * Single gets TRUE. Any fetch error fails the Single with an IllegalAccessException.
 */
package app.startup;

import app.util.EmitterExtensions;

import android.text.TextUtils;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class SsoReactivateObserver extends DisposableSingleObserver<TokenSSO> {
    final LoginManager loginManager;
    final InitDataModel initData;
    final SingleEmitter emitter;

    SsoReactivateObserver(LoginManager manager, InitDataModel initData, SingleEmitter emitter) {
        super();
        this.loginManager = manager;
        this.initData = initData;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(TokenSSO tokenSso) {
        // An empty or null token is stored as "", so later requests send an empty token rather
        // than null.
        loginManager.accessToken =
                !TextUtils.isEmpty(tokenSso.getToken().getAccess_token()) ? tokenSso.getToken().getAccess_token() : "";
        loginManager.accessToken4P =
                !TextUtils.isEmpty(tokenSso.getToken4P().getAccess_token()) ? tokenSso.getToken4P().getAccess_token() : "";

        loginManager.continueWithRegisterDevice(initData.getAccountNumber());
        EmitterExtensions.trySuccess(emitter, Boolean.TRUE);
    }

    @Override
    public void onError(Throwable e) {
        EmitterExtensions.tryError(emitter, new IllegalAccessException("Error token by credential"));
    }
}
