/*
 * Retrofit callbacks for the token and logout requests. TokenCallback turns the token response
 * into exactly one terminal Single event. A network failure is logged and forwarded, and a
 * successful status with a body emits that body. An empty body or an error status becomes a
 * Throwable whose message carries the HTTP code. LogoutCallback only logs the outcome and
 * completes nothing.
 */
package app.repository;

import com.callarix.android.models.database.entities.singleSignOn.TokenSSO;

import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import logging.Logger;

class TokenCallback implements Callback<TokenSSO> {
    final SsoAuthRepository repository;
    final SingleEmitter<TokenSSO> emitter;

    TokenCallback(SsoAuthRepository repository, SingleEmitter<TokenSSO> emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<TokenSSO> call, Throwable throwable) {
        // Retrofit sends transport and conversion failures here, not HTTP error statuses.
        Timber.e(throwable);
        emitter.onError(throwable);
    }

    @Override
    public void onResponse(Call<TokenSSO> call,
                           Response<TokenSSO> response) {

        if (response.isSuccessful()) {
            // A successful status can still carry a null body, so it is checked before emitting.
            if (response.body() != null) {
                Timber.d(" Response body: %s", response.body().toString());
                emitter.onSuccess(response.body());
            } else {
                emitter.onError(new Throwable("Empty response body."));
            }
        } else if (response.errorBody() != null) {
            Timber.w("Response errorBody: %s", response.errorBody().toString());
            String errorMessage = "Error code: " + response.code() + ".";
            emitter.onError(new Throwable(errorMessage));
        } else {
            emitter.onError(new Throwable("Error code: " + response.code() + "."));
        }
    }
}

/**
 * Logs the logout result without reporting it anywhere. onResponse fires for any HTTP status, so a
 * failed logout status is also only logged.
 */
class LogoutCallback implements Callback<Integer> {
	final SessionState sessionState;

	LogoutCallback(SessionState sessionState) {
		this.sessionState = sessionState;
	}

	@Override
	public void onFailure(Call<Integer> call, Throwable t) {
		Logger.warn(t);
	}

	@Override
	public void onResponse(Call<Integer> call, Response<Integer> response) {
		Logger.info(" ---> onResponse: %s", response);
	}
}
