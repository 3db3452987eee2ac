/*
 * Retrofit callback for a call that returns an Integer, and it only logs. Retrofit sends any HTTP
 * reply, error codes included, to onResponse, so only network or conversion failures reach
 * onFailure.
 */
package app.repository;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import logging.Logger;

class SessionPingCallback implements Callback<Integer> {
    final AuthRepository repository;

    SessionPingCallback(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Logger.logFailure(t);
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> result) {
        Logger.i(" ---> onResponse: %s", result);
    }
}
