/*
 * Retrofit callback for the home-zone token request. A transport failure or a non-2xx status sends
 * an error to the emitter straight away. A successful response first stores the home zone id
 * through the service's InitDataDao on the io scheduler. HomeZoneCompleteObserver then resolves
 * the emitter, so subscribers receive the id only after it has been saved.
 */
package app.repository;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import logging.Logger;

class HomeZoneTokenCallback implements Callback<RequestResultHZToken> {

    final HomeZoneTokenService service;
    final SingleEmitter<String> emitter;

    HomeZoneTokenCallback(HomeZoneTokenService service, SingleEmitter<String> emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Logger.e("requestHomeZoneToken || Failure");
        emitter.onError(t);
    }

    @Override
    public void onResponse(Call<RequestResultHZToken> call, Response<RequestResultHZToken> response) {
        if (response.isSuccessful()) {
            Logger.d("Response code: %d", response.code());
            // The static accessor is how this callback reaches the service's otherwise private
            // repository.
            HomeZoneTokenService.getSessionRepository(service)
                    .updateHomeZoneId(response.body().getHomeZoneID())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new HomeZoneCompleteObserver(this, response));
        } else {
            Logger.e("requestHomeZoneToken || !!! Error code:  %s", response.code());
            // With a 401 status, for example, the error message reads "HZtoken Error code: 401".
            emitter.onError(new Exception("HZtoken Error code: " + response.code()));
        }
    }
}
