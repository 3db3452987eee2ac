/*
 * Receives the voucher token response and always ends in LoginManager.onVoucherTokenResult, which
 * decides from accessToken whether to continue. A success passes an empty error text. A failure is
 * logged and passes the exception message, which a code 13 result then carries.
 */
package app.startup;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import logging.Logger;

class VoucherTokenObserver implements SingleObserver<TokenByCredentialsModel> {
    final LoginManager loginManager;
    final String       voucherCode;

    VoucherTokenObserver(LoginManager loginManager, String vouchercode) {
        super();
        this.loginManager = loginManager;
        this.voucherCode = vouchercode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenByCredentialsModel) {
        if (tokenByCredentialsModel != null) {
            if (tokenByCredentialsModel.getAccessToken() != null) {
                loginManager.accessToken = tokenByCredentialsModel.getAccessToken();
            }
        }
        loginManager.onVoucherTokenResult("", voucherCode);
    }

    @Override
    public void onError(Throwable e) {
        Logger.exception(e);
        loginManager.onVoucherTokenResult(e.getMessage(), voucherCode);
    }
}
