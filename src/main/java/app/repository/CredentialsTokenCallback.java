package app.repository;

import logging.Logger;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.t_2;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

 /**
  * Every outcome of the token-by-credentials call ends in exactly one emitter call: either
  * onSuccess or onError.
  */
 class CredentialsTokenCallback implements Callback<TokenByCredentialsModel> {
    final ServiceRepositoryImpl repository;
    final t_2 emitter;

     CredentialsTokenCallback(ServiceRepositoryImpl repositoryImpl, t_2 emitter) {
        this.repository = repositoryImpl;
        this.emitter = emitter;
    }

    @Override
    public void a(Call<TokenByCredentialsModel> call, Throwable th) {
        Logger.error("RequestTokenByCredentials || Failure");
        this.emitter.onError(th);
    }

    @Override
    public void b(Call<TokenByCredentialsModel> call, Response<TokenByCredentialsModel> acr) {
        // When acr.f() is false, the value of acr.b() becomes the error message. For example, 401
        // gives a Throwable with the message "401".
        if (acr.f()) {
            this.emitter.onSuccess(acr.a());
            return;
        }
        Logger.error("RequestTokenByCredentials || !!! Error code:  " + acr.b());
        this.emitter.onError(new Throwable(String.valueOf(acr.b())));
    }
}
