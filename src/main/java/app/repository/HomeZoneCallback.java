/*
 * Retrofit callback for the home zone token request. On success it stores the returned home zone
 * id through the service's homeZoneRepo on the IO scheduler, and HomeZoneCompletion then finishes
 * the Single. An HTTP error or a transport failure errors the emitter straight away.
 */
package app.repository;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

class HomeZoneCallback implements retrofit2.Callback<RequestResultHZToken> {

    /**
     * Used here only to reach homeZoneRepo.
     */
    final HomeZoneService service;
    final SingleEmitter emitter;

    HomeZoneCallback(HomeZoneService service, SingleEmitter emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        Timber.e("requestHomeZoneToken || Failure");
        emitter.onError(t);
    }

    @Override
    public void onResponse(retrofit2.Call<RequestResultHZToken> call, retrofit2.Response<RequestResultHZToken> response) {
        if (response.isSuccessful()) {
            Timber.d("Response code: %d", response.code());

            // The Single is not completed yet; success is emitted only after the id has been
            // stored.
            service.homeZoneRepo.updateHomeZoneId(response.body().getHomeZoneID())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new HomeZoneCompletion(this, response));
        } else {
            Timber.e("requestHomeZoneToken || !!! Error code:  %s", response.code());
            // The status code goes into the message; for example, a 401 gives "HZtoken Error code:
            // 401".
            emitter.onError(new Exception("HZtoken Error code: " + response.code()));
        }
    }
}
