/*
 * Adapts a Retrofit callback for a token-by-credentials request to an RxJava SingleEmitter. A
 * successful HTTP response emits its body, while a non-2xx status or a transport failure is logged
 * and then ends the Single with an error.
 */
package app.repository;

import logging.Logger;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.SingleEmitter;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

 class CredentialsTokenCallback implements Callback<TokenByCredentialsModel> {
    final ServiceRepositoryImpl repository;
    final SingleEmitter emitter;

     CredentialsTokenCallback(ServiceRepositoryImpl repositoryImpl, SingleEmitter emitter) {
        this.repository = repositoryImpl;
        this.emitter = emitter;
    }

    /**
     * Failures that Retrofit reports here, such as network errors, are passed through unchanged,
     * so subscribers see the original Throwable.
     */
    @Override
    public void onFailure(Call<TokenByCredentialsModel> call, Throwable th) {
        Logger.error("RequestTokenByCredentials || Failure");
        this.emitter.onError(th);
    }

    @Override
    public void onResponse(Call<TokenByCredentialsModel> call, Response<TokenByCredentialsModel> acr) {
        // When acr.isSuccessful() is false, the value of acr.code() becomes the error message. For example, 401
        // gives a Throwable with the message "401".
        if (acr.isSuccessful()) {
            this.emitter.onSuccess(acr.body());
            // The return keeps the error path below from sending a second terminal signal to the
            // same emitter.
            return;
        }
        Logger.error("RequestTokenByCredentials || !!! Error code:  " + acr.code());
        this.emitter.onError(new Throwable(String.valueOf(acr.code())));
    }
}
