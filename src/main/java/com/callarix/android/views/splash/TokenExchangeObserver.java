/*
 * Takes the result of exchanging the stored legacy access token and hands it back to the view
 * model. A non-empty new token is passed to loginWithToken. An empty token or an exchange error
 * goes through isShowConditions, which closes the session before navigating.
 */
package com.callarix.android.views.splash;

import android.text.TextUtils;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.observers.DisposableSingleObserver;

import logging.Logger;

class TokenExchangeObserver extends DisposableSingleObserver<TokenByCredentialsModel> {

    final SplashViewModel viewModel;

    TokenExchangeObserver(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(TokenByCredentialsModel tokenByCredentialsModel) {
        if (TextUtils.isEmpty(tokenByCredentialsModel.getAccessToken())) {
            viewModel.isShowConditions();
        } else {
            viewModel.loginWithToken(tokenByCredentialsModel.getAccessToken());
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.i(" Error :: There isn't token to exchange !!!");
        viewModel.isShowConditions();
    }
}
