/*
 * Handles the credentials-token response for the classic login Single. A reply with status 0 and
 * no error body stores the token and continues to account info. Any other reply goes to
 * LoginManager's token-error mapping. A transport failure runs the geo-restriction check.
 */
package app.offline;

import logging.Logger;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.SingleEmitter;
class ClassicLoginObserver extends DisposableSingleObserver<TokenByCredentialsModel> {
    final LoginManager manager;
    final SingleEmitter emitter;

    ClassicLoginObserver(LoginManager manager, SingleEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenModel) {
        Logger.i(" statusCode:%s", tokenModel.getStatusCode());
        // Both conditions must hold. A status of 0 with an ErrorResponse present is still treated
        // as an error.
        if (tokenModel.getStatusCode() == 0 && tokenModel.getErrorResponse() == null) {
            LoginManager.setAccessToken(manager, tokenModel.getAccessToken());
            LoginManager.continueWithAccountInfo(manager);
        } else
            LoginManager.handleTokenError(manager, tokenModel, emitter);
    }

    @Override
    public void onError(Throwable e) {
        // Passing true makes the geo check emit event 4014000 instead of 401400 when its first
        // flag is false.
        LoginManager.checkGeoRestriction(manager, true, emitter);
    }
}
