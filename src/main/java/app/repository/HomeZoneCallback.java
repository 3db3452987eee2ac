package app.repository;

import com.callarix.android.models.database.entities.sessionModel.RequestResultHZToken;

import io.reactivex.t_2;

import xh.a_2;

/**
 * A transport failure sends its cause to onError. A passing response stores the ID and then
 * succeeds through HomeZoneCompletion. Any other response sends an exception carrying the code.
 */
class HomeZoneCallback implements retrofit2.Callback<RequestResultHZToken> {

    final HomeZoneService service;
    final t_2 emitter;

    HomeZoneCallback(HomeZoneService service, t_2 emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void a(retrofit2.Call call, Throwable t) {
        a_2.f("requestHomeZoneToken || Failure");
        emitter.onError(t);
    }

    @Override
    public void b(retrofit2.Call<RequestResultHZToken> call, retrofit2.Response<RequestResultHZToken> response) {
        if (response.f()) {
            a_2.d("Response code: %d", response.b());

            // The ID is stored before success is emitted, so subscribers find it already saved.
            service.homeZoneRepo.updateHomeZoneId(response.a().getHomeZoneID())
                    .m(io.reactivex.schedulers.a_2.b())
                    .subscribe(new HomeZoneCompletion(this, response));
        } else {
            a_2.f("requestHomeZoneToken || !!! Error code:  %s", response.b());
            emitter.onError(new Exception("HZtoken Error code: " + response.b()));
        }
    }
}
