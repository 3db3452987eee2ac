/*
 * Relays an init-data response to LoginManager.onInitDataResult together with the account number
 * it was requested for. A failed request is logged and turned into a model with status -1, which
 * the default branch of onInitDataResult reports as error code -2.
 */
package app.startup;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import logging.Logger;

class InitDataObserver implements SingleObserver<InitDataModel> {
    final LoginManager loginManager;
    final String       accountNumber;

    InitDataObserver(LoginManager manager, String accountNumber) {
        this.loginManager = manager;
        this.accountNumber = accountNumber;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(InitDataModel initDataModel) {
        loginManager.onInitDataResult(initDataModel, accountNumber);
    }

    @Override
    public void onError(Throwable e) {
        Logger.exception(e);
        InitDataModel model = new InitDataModel();
        model.setStatusCode(-1);
        loginManager.onInitDataResult(model, accountNumber);
    }
}
