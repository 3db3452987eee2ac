/*
 * Continues splash startup once a bookmark lookup ends: on success or error alike, it has the view
 * model dispatch the config request, using the profile id and origin from the init data.
 */
package com.callarix.android.views.splash;

import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class SplashProfileObserver implements SingleObserver<BookMarkingModel> {
  final SplashViewModel viewModel;
  final InitDataModel model;

  SplashProfileObserver(SplashViewModel splashViewModel, InitDataModel initData) {
    this.viewModel = splashViewModel;
    this.model = initData;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onSuccess(BookMarkingModel bookMarkingModel) {
    SplashViewModel.dispatchRequestCfg(viewModel,model.getIdPerfil(), model.getOrigen());
  }

  @Override
  public void onError(Throwable e) {
    // A failed lookup does not stop startup; the config request goes out just as on success.
    SplashViewModel.dispatchRequestCfg(viewModel,model.getIdPerfil(), model.getOrigen());
  }
}
