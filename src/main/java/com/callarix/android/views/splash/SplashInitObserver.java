/*
 * Continues startup after the bookmark fetch. Whether the fetch succeeds or fails, it asks the
 * view model to request the configuration file for the profile and origin of the init data it was
 * built with, so a bookmark failure never stops the splash. The subscription handle is not kept.
 */
package com.callarix.android.views.splash;

import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class SplashInitObserver implements SingleObserver<BookMarkingModel> {

    final SplashViewModel viewModel;
    final InitDataModel model;

    SplashInitObserver(SplashViewModel viewModel, InitDataModel model) {
        this.viewModel = viewModel;
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(BookMarkingModel bookMarkingModel) {
        viewModel.requestCfgAppFile(model.getIdPerfil(), model.getOrigen());
    }

    @Override
    public void onError(Throwable e) {
        viewModel.requestCfgAppFile(model.getIdPerfil(), model.getOrigen());
    }
}
