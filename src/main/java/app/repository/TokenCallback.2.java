package app.repository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

/**
 * Handles the server logout response. Both outcomes are only logged and never affect the local
 * logout, which has already continued.
 */
class TokenCallback implements Callback<Integer> {
	final SessionState sessionState;

	TokenCallback(SessionState sessionState) {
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
