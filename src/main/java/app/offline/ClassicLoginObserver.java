package app.offline;

import logging.Logger;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.observers.c_2;
import io.reactivex.t_2;

/**
 * Receives the reply to the credentials request for classic login.
 */
class ClassicLoginObserver extends c_2<TokenByCredentialsModel> {
    final LoginManager manager;
    final t_2 emitter;

    ClassicLoginObserver(LoginManager manager, t_2 emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenModel) {
        Logger.i(" statusCode:%s", tokenModel.getStatusCode());
        // A token is accepted only when the status code is 0 and no error body is present. Any
        // other reply goes to handleTokenError.
        if (tokenModel.getStatusCode() == 0 && tokenModel.getErrorResponse() == null) {
            LoginManager.setAccessToken(manager, tokenModel.getAccessToken());
            LoginManager.continueWithAccountInfo(manager);
        } else
            LoginManager.handleTokenError(manager, tokenModel, emitter);
    }

    @Override
    public void onError(Throwable e) {
        // Transport failures go through the geo check with isClassic true, which reports the
        // classic-specific event code.
        LoginManager.checkGeoRestriction(manager, true, emitter);
    }
}
