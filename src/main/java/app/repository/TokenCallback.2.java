package app.repository;

import app.network.adapters.ApiCall;
import app.network.adapters.ApiCallback;
import app.network.adapters.ApiResponse;

import logging.Logger;

/**
 * Handles the server logout response. Both outcomes are only logged and never affect the local
 * logout, which has already continued.
 */
class TokenCallback implements ApiCallback<Integer> {
	final SessionState sessionState;

	TokenCallback(SessionState sessionState) {
		this.sessionState = sessionState;
	}

	@Override
	public void onFailure(ApiCall<Integer> call, Throwable t) {
		Logger.warn(t);
	}

	@Override
	public void onResponse(ApiCall<Integer> call, ApiResponse<Integer> response) {
		Logger.info(" ---> onResponse: %s", response);
	}
}
