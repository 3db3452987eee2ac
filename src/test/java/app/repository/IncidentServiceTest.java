package app.repository;

import static org.junit.Assert.assertEquals;

import app.api2.CounterApi;
import app.network.IncidentApi;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;
import stubs.backend.Telemetry;

/** The incident checks the splash and the login screen make, against the backend stand-in's status service. */
@RunWith(RobolectricTestRunner.class)
public class IncidentServiceTest {

    @After
    public void stopBackend() {
        Telemetry.setIncident(false);
        Backend.stop();
    }

    private static <T> T api(String base, Class<T> type) {
        return new Retrofit.Builder()
                .baseUrl(base + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(type);
    }

    @Test
    public void statusIsOneOnlyWhileTheServiceReportsAnIncident() {
        IncidentService service = new IncidentService(api(Backend.start(), CounterApi.class), Runnable::run);

        assertEquals(0, service.getIncidentStatus().timeout(10, TimeUnit.SECONDS).blockingGet().intValue());
        Telemetry.setIncident(true);
        assertEquals(1, service.getIncidentStatus().timeout(10, TimeUnit.SECONDS).blockingGet().intValue());
    }

    @Test
    public void anErrorStatusFailsTheCheck() throws Exception {
        String base = Backend.start();
        IncidentChecker checker = new IncidentChecker(api(base, IncidentApi.class), Runnable::run);
        System.setProperty(Telemetry.INCIDENT_URL_PROPERTY, base + "/missing");

        TestObserver<Integer> result = checker.loginIncidents().test();

        result.await(10, TimeUnit.SECONDS);
        result.assertNoValues();
        assertEquals(1, result.errorCount());
    }
}
