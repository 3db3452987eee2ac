/*
 * Settles the Single from IncidentChecker.androidIncidents(). A successful response's integer body
 * becomes the value, and a transport failure becomes the error.
 */
package app.repository;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import io.reactivex.SingleEmitter;

class IncidentAndroidCallback implements Callback<Integer> {
    final IncidentChecker checker;
    final SingleEmitter<Integer> emitter;

    IncidentAndroidCallback(IncidentChecker checker, SingleEmitter<Integer> emitter) {
        this.checker = checker;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<Integer> call, Throwable throwable) {
        this.emitter.onError(throwable);
    }

    @Override
    public void onResponse(Call<Integer> call, Response<Integer> response) {
        if (response.isSuccessful()) {
            this.emitter.onSuccess(response.body());
        } else {
            // A non-2xx status becomes a bare Throwable with no message, so subscribers cannot see
            // the HTTP code.
            this.emitter.onError(new Throwable());
        }
    }
}
