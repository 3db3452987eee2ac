/*
 * Exposes two integer incident results as Singles. Each subscription builds the URL from the
 * incident.url system property, or a fixed default when it is unset, plus a service path. It then
 * queues the call, and that call's callback settles the Single.
 */
package app.repository;

import app.network.IncidentApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.Executor;

public class IncidentChecker {
    private final IncidentApi service;
    private final Executor executor;

    public IncidentChecker(IncidentApi service, Executor executor) {
        this.service = service;
        this.executor = executor;
    }

    private void requestLoginIncident(SingleEmitter<Integer> emitter) {
        service.loginIncident(System.getProperty("incident.url", "http://homeservicedirectory.example") + "/VoD/service.svc/incidencia_login4p")
                .enqueue(new IncidentLoginCallback(this, emitter));
    }

    private void requestAndroidIncident(SingleEmitter<Integer> emitter) {
        service.androidIncident(System.getProperty("incident.url", "http://homeservicedirectory.example") + "/VoD/service.svc/incidencia_android")
                .enqueue(new IncidentAndroidCallback(this, emitter));
    }

    public Single<Integer> loginIncidents() {
        // Deferred through Single.create, so nothing is requested until subscription, and each
        // subscriber triggers its own call.
        return Single.create(emitter -> requestLoginIncident(emitter));
    }

    public Single<Integer> androidIncidents() {
        return Single.create(emitter -> requestAndroidIncident(emitter));
    }
}
