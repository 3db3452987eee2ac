package app.repository;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.t_2;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import logging.Logger;

/**
 * Bridges the enqueued request to the emitter. On success it stores the home zone id first and
 * defers emission to HomeZoneCompleteObserver.
 */
class HomeZoneTokenCallback implements Callback<RequestResultHZToken> {

    final HomeZoneTokenService service;
    final t_2<String> emitter;

    HomeZoneTokenCallback(HomeZoneTokenService service, t_2<String> emitter) {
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
            HomeZoneTokenService.getSessionRepository(service)
                    .updateHomeZoneId(response.body().getHomeZoneID())
                    .l(Schedulers.b())
                    .subscribe(new HomeZoneCompleteObserver(this, response));
        } else {
            Logger.e("requestHomeZoneToken || !!! Error code:  %s", response.code());
            // Any non-2xx is reported with its code, for example "HZtoken Error code: 401".
            emitter.onError(new Exception("HZtoken Error code: " + response.code()));
        }
    }
}
