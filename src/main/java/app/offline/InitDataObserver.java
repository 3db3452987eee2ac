/*
 * Passes the init-data response to LoginManager's result handler, together with the account number
 * the observer was built with. A failed request is logged and replaced by a fresh InitDataModel
 * with status -1. The handler then takes its non-success branch instead of the flow stopping.
 */
package app.offline;

import logging.Logger;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class InitDataObserver implements SingleObserver<InitDataModel> {
    final LoginManager manager;
    final String accountNumber;

    InitDataObserver(LoginManager manager, String accountNumber) {
        this.manager = manager;
        this.accountNumber = accountNumber;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(InitDataModel model) {
        LoginManager.resultInitData(manager, model, accountNumber);
    }

    @Override
    public void onError(Throwable error) {
        Logger.logException(error);
        InitDataModel model = new InitDataModel();
        model.setStatusCode(-1);
        LoginManager.resultInitData(manager, model, accountNumber);
    }
}
