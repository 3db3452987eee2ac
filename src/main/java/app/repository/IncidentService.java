/*
 * Exposes two counter requests of CounterApi as RxJava Singles. When a Single is subscribed, it
 * builds the request URL from the incident.url system property or a fixed default host, enqueues
 * the Retrofit call, and lets a callback emit either the integer body or an error. The two
 * callback classes behave the same and differ only in which request they serve.
 */
package app.repository;

import app.api2.CounterApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.Executor;

public class IncidentService {

    private final CounterApi service;
    private final Executor executor;


    public IncidentService(CounterApi service, Executor executor) {
        this.service = service;
        this.executor = executor;

    }

    /**
     * Maps a Retrofit result onto the emitter: a network failure passes its throwable on, a
     * non-2xx response becomes a bare Throwable with no message or status code, and a 2xx response
     * emits the body.
     */
    class LoginIncidentCallback implements Callback<Integer> {
        final IncidentService outer;

        final SingleEmitter emitter;

        LoginIncidentCallback(IncidentService incidentService, SingleEmitter emitter) {

            this.outer = incidentService;
            this.emitter = emitter;

        }

        @Override
        public void onFailure(Call<Integer> call, Throwable t) {
            emitter.onError(t);
        }

        @Override
        public void onResponse(Call<Integer> call, Response<Integer> response) {
            if (response.isSuccessful()) {
                emitter.onSuccess(response.body());
            } else {
                emitter.onError(new Throwable());
            }
        }
    }
    /**
     * Same mapping as LoginIncidentCallback, used for the request sent by requestAndroidIncidents.
     */
    class AndroidIncidentCallback implements Callback<Integer> {
        final IncidentService outer;

        final SingleEmitter emitter;

        AndroidIncidentCallback(IncidentService incidentService, SingleEmitter emitter) {

            this.outer = incidentService;
            this.emitter = emitter;

        }

        @Override
        public void onFailure(Call<Integer> call, Throwable t) {
            emitter.onError(t);
        }

        @Override
        public void onResponse(Call<Integer> call, Response<Integer> response) {
            if (response.isSuccessful()) {
                emitter.onSuccess(response.body());
            } else {
                emitter.onError(new Throwable());
            }
        }
    }

    private void requestLoginIncidents(SingleEmitter emitter) {
        // The host is the setting "incident.url" when given, else the fixed one.
        this.service
            .getPendingCount(System.getProperty("incident.url", "http://services.example") + "/VoD/service.svc/incidencia_login4p")
            .enqueue(new LoginIncidentCallback(this, emitter));

    }

    private void requestAndroidIncidents(SingleEmitter emitter) {
        this.service
                .getUnreadCount(System.getProperty("incident.url", "http://services.example") + "/VoD/service.svc/incidencia_android")
                .enqueue(new AndroidIncidentCallback(this, emitter));

    }

    public Single<Integer> fetchLoginIncidents() {
        // Single.create defers the request, so nothing is sent until subscription, and each
        // subscriber triggers its own request and callback.
        return Single.create((emitter) -> requestLoginIncidents(emitter));
    }

    public Single<Integer> getIncidentStatus() {
        return Single.create((emitter) -> requestAndroidIncidents(emitter));
    }
}
