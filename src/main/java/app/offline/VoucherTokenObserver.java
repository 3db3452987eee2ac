/*
 * Handles the voucher token reply for LoginManager. A non-null reply with an access token stores
 * that token. In every case the manager's voucher result step runs next. It gets an empty error
 * string on success or the exception message on failure, and decides from the stored token whether
 * to continue.
 */
package app.offline;

import logging.Logger;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class VoucherTokenObserver implements SingleObserver<TokenByCredentialsModel> {
    final LoginManager manager;
    final String voucher;

    VoucherTokenObserver(LoginManager manager, String voucher) {
        this.manager = manager;
        this.voucher = voucher;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenModel) {

        // A null reply or a missing token leaves the stored token unchanged instead of overwriting
        // it with null.
        if (tokenModel != null && tokenModel.getAccessToken() != null) {
            LoginManager.setAccessToken(manager, tokenModel.getAccessToken());
        }
        // Runs even when no token arrived, because the manager emits event 13 in that case.
        LoginManager.resultTokenByVoucher(manager, "", voucher);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logException(e);
        LoginManager.resultTokenByVoucher(manager, e.getMessage(), voucher);
    }
}
