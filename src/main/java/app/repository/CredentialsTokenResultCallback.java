/*
 * Turns a Retrofit token-by-credentials call into a SingleEmitter result that reports HTTP
 * outcomes through a status code on TokenByCredentialsModel rather than through errors. Only a
 * transport failure in onFailure ends the Single with an error, and every response that reaches
 * onResponse, including a non-2xx one, ends with onSuccess.
 */
package app.repository;

import logging.Logger;

import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;

import io.reactivex.SingleEmitter;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class CredentialsTokenResultCallback implements Callback<TokenByCredentialsModel> {

    final ServiceRepositoryImpl repository;
    final SingleEmitter emitter;

    CredentialsTokenResultCallback(ServiceRepositoryImpl repositoryImpl, SingleEmitter emitter) {
        this.repository = repositoryImpl;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<TokenByCredentialsModel> call, Throwable t) {
        Logger.exception(t);
        emitter.onError(t);
    }

    @Override
    public void onResponse(Call<TokenByCredentialsModel> call, Response<TokenByCredentialsModel> acr) {
        // This model is emitted only when there is no usable body. Status 0 marks success, 500
        // marks a null body, and otherwise acr.code() is copied.
        TokenByCredentialsModel model = new TokenByCredentialsModel();
        if (acr.isSuccessful()) {
            if (acr.body() != null) {
                // The received body is changed in place so callers can test for statusCode 0 in
                // the same way for every outcome.
                acr.body().setStatusCode(0);
                emitter.onSuccess(acr.body());
            } else {
                model.setStatusCode(500);
                emitter.onSuccess(model);
            }
        } else {
            Logger.error("!!! Error code: %d ", acr.code());
            // For example, a 404 response yields a fresh model with statusCode 404, delivered as a
            // success.
            model.setStatusCode(acr.code());
            emitter.onSuccess(model);
        }
    }
}
