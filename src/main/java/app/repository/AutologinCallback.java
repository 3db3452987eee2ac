/*
 * Turns a Retrofit autologin response into the outcome of an RxJava Single. SessionState enqueues
 * the call with this callback, and every path ends the shared emitter with one success or one
 * error. A successful body is first written to SessionState's localCache on SessionState's
 * executor, and only then does the Single succeed.
 */
package app.repository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

import io.reactivex.SingleEmitter;

import java.util.Objects;

import logging.Logger;

class AutologinCallback implements Callback<AutologinModel> {
	final SessionState sessionState;
	final SingleEmitter<AutologinModel> emitter;

	AutologinCallback(SessionState sessionState, SingleEmitter<AutologinModel> emitter) {
		this.sessionState = sessionState;
		this.emitter = emitter;
	}

	private void storeAutologin(Response<AutologinModel> response, SingleEmitter<AutologinModel> emitter) {
		AutologinModel body = response.body();
		// A null body fails the Single before the stored model is touched.
		if (body == null) {
			emitter.onError(new IllegalStateException("Error temporal en servicio"));
			return;
		}
		// Deleting first makes the new body replace the stored autologin data instead of adding to
		// it.
		sessionState.localCache.deleteAll();
		sessionState.localCache.insert(Objects.requireNonNull(body));
		emitter.onSuccess(body);
	}

	@Override
	public void onFailure(Call<AutologinModel> call, Throwable t) {
		Logger.error(t);
		emitter.onError(t);
	}

	@Override
	public void onResponse(Call<AutologinModel> call, Response<AutologinModel> response) {
		if (response.isSuccessful()) {
			sessionState.executor.execute(() -> storeAutologin(response, emitter));
		} else {
			Logger.warn("!!! Error code:  %s", response.code());
			// A 401 gets its own message, while every other error code shares the message used for
			// a null body.
			if (response.code() != 401) {
				emitter.onError(new IllegalStateException("Error temporal en servicio"));
			} else {
				emitter.onError(new IllegalStateException("Red no gestionada"));
			}
		}
	}
}
