package app.pixel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.SdDao;
import app.repository.ServiceDirectoryRepository;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.sDModel.Context;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import stubs.backend.Telemetry;

/**
 * Monitoring pixels (type 79, sent by the app's HTTP client for each failed call) go out one by
 * one when the service directory sets no buffer, and as one report holding every failure of the
 * window when it sets bufferMonitorizacion (seconds).
 */
@RunWith(RobolectricTestRunner.class)
public class PixelTrackerTest {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private String base;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        base = Backend.start();
        Object component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        client = provided(component, "okHttpClientProvider");
        ServiceDirectoryRepository directory = provided(component, "serviceDirectoryRepositoryProvider");
        // Room refuses queries on the main thread, which is the test's thread here.
        worker.submit(() -> directory.refreshServiceDirectory().andThen(directory.getServiceDirectory())
                .timeout(10, TimeUnit.SECONDS).blockingGet()).get(20, TimeUnit.SECONDS);
        Telemetry.clearPixels();
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
        Backend.stop();
    }

    @Test
    public void withoutABufferEachFailureIsSentAtOnce() throws Exception {
        failCalls("/nada/1", "/nada/2");
        List<JSONObject> reports = monitoringReports(2);
        assertEquals(2, reports.size());
        assertEquals(List.of(base + "/nada/1"), urls(reports.get(0)));
        assertEquals(List.of(base + "/nada/2"), urls(reports.get(1)));
        assertEquals("404", reports.get(0).getJSONArray("evs").getJSONObject(0).getString("error"));
    }

    @Test
    public void aBufferWindowSendsItsFailuresInOneReport() throws Exception {
        SdDao sdDao = provided(((App) RuntimeEnvironment.getApplication()).getAppComponent(), "sdDaoProvider");
        worker.submit(() -> {
            Context context = sdDao.getContext();
            context.setBufferMonitorizacion("3");
            sdDao.insertContext(context);
        }).get(10, TimeUnit.SECONDS);

        failCalls("/nada/1", "/nada/2", "/nada/3");
        // Nothing goes out while the window is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        assertEquals(0, monitoringReports(0).size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<JSONObject> reports = monitoringReports(1);
        assertEquals(1, reports.size());
        assertEquals(List.of(base + "/nada/1", base + "/nada/2", base + "/nada/3"), urls(reports.get(0)));

        // The window is closed: the next failure opens a new one.
        failCalls("/nada/4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        reports = monitoringReports(2);
        assertEquals(2, reports.size());
        assertEquals(List.of(base + "/nada/4"), urls(reports.get(1)));
    }

    @Test
    public void aNonNumericBufferSendsEachFailureAtOnce() throws Exception {
        SdDao sdDao = provided(((App) RuntimeEnvironment.getApplication()).getAppComponent(), "sdDaoProvider");
        worker.submit(() -> {
            Context context = sdDao.getContext();
            context.setBufferMonitorizacion("");
            sdDao.insertContext(context);
        }).get(10, TimeUnit.SECONDS);

        failCalls("/nada/1");
        List<JSONObject> reports = monitoringReports(1);
        assertEquals(1, reports.size());
        assertEquals(List.of(base + "/nada/1"), urls(reports.get(0)));
    }

    /** Calls the backend through the app's client at paths it doesn't serve, one after another. */
    private void failCalls(String... paths) throws Exception {
        for (String path : paths) {
            worker.submit(() -> {
                client.newCall(new Request.Builder().url(base + path).build()).execute().close();
                return null;
            }).get(10, TimeUnit.SECONDS);
            // Each pixel reads the directory's flags on its own thread before it is sent or buffered.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The reports the monitoring endpoint got, waiting up to a minute for the expected count. */
    private static List<JSONObject> monitoringReports(int expected) throws Exception {
        List<JSONObject> reports = new ArrayList<>();
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (System.nanoTime() < end) {
            reports.clear();
            for (Telemetry.Pixel pixel : Telemetry.pixels()) {
                if (pixel.endpoint.equals("monitorizacion")) {
                    reports.add(new JSONObject(pixel.body));
                }
            }
            if (reports.size() >= expected) {
                break;
            }
            Thread.sleep(50);
        }
        return reports;
    }

    private static List<String> urls(JSONObject report) throws Exception {
        List<String> urls = new ArrayList<>();
        JSONArray events = report.getJSONArray("evs");
        for (int i = 0; i < events.length(); i++) {
            urls.add(events.getJSONObject(i).getString("url"));
        }
        return urls;
    }

    @SuppressWarnings("unchecked")
    private static <T> T provided(Object component, String providerField) throws Exception {
        Field field = component.getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(component)).get();
    }
}
