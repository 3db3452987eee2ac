/*
 * Handles the response of a user/password login. A non-zero status code in the body is routed to
 * LoginManager.handleTokenError. Zero stores the token and continues with account info. A
 * transport error posts status 14 and fails the caller's Single.
 */
package app.startup;

import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

import logging.Logger;

class ClassicLoginObserver extends DisposableSingleObserver<TokenByCredentialsModel> {
    final LoginManager  loginManager;
    final SingleEmitter emitter;

    ClassicLoginObserver(LoginManager loginManager, SingleEmitter emitter) {
        super();
        this.loginManager = loginManager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenByCredentialsModel) {
        Logger.i(" statusCode:%s", tokenByCredentialsModel.getStatusCode());
        // Only statusCode 0 counts as success: 400 reaches handleTokenError, which posts 5, and
        // any other non-zero value posts 14.
        if (tokenByCredentialsModel.getStatusCode() != 0) {
            loginManager.handleTokenError(tokenByCredentialsModel, emitter);
        } else {
            loginManager.accessToken = tokenByCredentialsModel.getAccessToken();
            loginManager.continueWithAccountInfo();
        }
    }

    @Override
    public void onError(Throwable e) {
        loginManager.emitStatus(14);
        EmitterExtensions.tryError(emitter, new IllegalAccessException("Error generic"));
    }
}
