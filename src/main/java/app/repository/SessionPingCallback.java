package app.repository;

import http.ApiCall;
import http.ApiCallResult;
import http.Callback2;

import logging.Logger;

/**
 * The remote logout result is only logged. Neither outcome reaches the logout caller.
 */
class SessionPingCallback implements Callback2<Integer> {
    final AuthRepository repository;

    SessionPingCallback(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        Logger.logFailure(t);
    }

    @Override
    public void onResponse(ApiCall<Integer> call, ApiCallResult<Integer> result) {
        Logger.i(" ---> onResponse: %s", result);
    }
}
