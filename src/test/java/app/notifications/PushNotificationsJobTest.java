package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.repository.ServicePrefix;
import app.startup.LoginManager;
import app.support.Preferences;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.push.HiddenActivity;
import com.oblazo.android.push.services.FirebaseMessagingService;
import com.oblazo.android.push.services.StatisticService;
import es.belbefen.yomvi.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.backend.Backend;
import stubs.backend.Telemetry;
import stubs.push.PushBackend;

/**
 * The push job from the program's start: the splash registers the device with the push API (its
 * FCM token, every topic subscribed) and sends the registration pixel with the device id; a data
 * message delivered to the messaging service is shown as the notifier builds it, and its tap goes
 * through the trampoline (click reported) to the screen the manifest names, which opens home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PushNotificationsJobTest.ShadowPlayServices.class)
public class PushNotificationsJobTest {

    /** A device with Google Play services (the splash registers push only there). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        // The push application key the app reads from its native key library (stand-in setting).
        System.setProperty("native.getkeyProdIndigital", "app-key");
        PushBackend.start();
        PushBackend.reset();
        Telemetry.clearPixels();
    }

    @After
    public void tearDown() {
        Backend.stop();
        System.clearProperty("native.getkeyProdIndigital");
    }

    @Test
    public void theDeviceRegistersAndATappedMessageOpensTheApp() throws Exception {
        Backend.start();
        // FCM hands the app its token through the messaging service.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> {
            String id = Preferences.getDeviceId(app);
            PushBackend.Device device = id == null ? null : PushBackend.device(id);
            return nav(home).getCurrentDestination().getId() == R.id.homeFragment
                    && device != null && "fcm-token-1".equals(device.pushToken) && device.topics.size() == 3
                    && registrationPixel(id) != null;
        });
        assertEquals(R.id.homeFragment, nav(home).getCurrentDestination().getId());
        String deviceId = Preferences.getDeviceId(app);
        assertNotNull(deviceId);
        PushBackend.Device device = PushBackend.device(deviceId);
        assertEquals("fcm-token-1", device.pushToken);
        assertTrue(device.enabled);
        assertEquals(new HashSet<>(Arrays.asList("news", "sports", "premieres")), new HashSet<>(device.topics));
        assertNotNull("registration pixel with the push device id", registrationPixel(deviceId));

        // A data message for this app.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("device@fcm.example")
                .addData("appKey", "app-key").addData("id", "42")
                .addData("title", "Estreno").addData("body", "Ya disponible").build());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(42);
        assertNotNull(notification);
        assertEquals("Estreno", notification.extras.getString(Notification.EXTRA_TITLE));

        // The tap: the trampoline reports the click and opens the action's screen.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Intent trampoline = stack[stack.length - 1];
        assertEquals(HiddenActivity.class.getName(), trampoline.getComponent().getClassName());
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(HiddenActivity.class, trampoline).create();
        Intent statistics = shadowOf(app).getNextStartedService();
        assertEquals(StatisticService.class.getName(), statistics.getComponent().getClassName());
        Robolectric.buildService(StatisticService.class, statistics).create().startCommand(0, 1);
        PushBackend.Call click = null;
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (click == null && System.nanoTime() < end) {
            for (PushBackend.Call call : PushBackend.calls()) {
                if (call.path.equals("/event/push") && call.body.contains("\"click\"")) {
                    click = call;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(click);
        JSONObject event = new JSONObject(click.body);
        assertEquals("click", event.getString("eventType"));
        assertEquals("42", event.getString("pushId"));
        assertEquals(deviceId, event.getString("deviceId"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        HomeActivity reopened = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        idleUntil(() -> nav(reopened).getCurrentDestination().getId() == R.id.homeFragment);
        assertEquals(R.id.homeFragment, nav(reopened).getCurrentDestination().getId());
    }

    /** The splash's pixel 13 carrying the push device id, as the telemetry endpoint got it. */
    private static JSONObject registrationPixel(String deviceId) {
        for (Telemetry.Pixel pixel : Telemetry.pixels()) {
            try {
                JSONArray events = new JSONObject(pixel.body).getJSONArray("evs");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    JSONArray params = event.optJSONArray("par");
                    for (int p = 0; params != null && p < params.length(); p++) {
                        JSONObject param = params.getJSONObject(p);
                        if ("pushDeviceId".equals(param.optString("k")) && deviceId.equals(param.optString("v"))
                                && event.getInt("evt") == 13 && "pixelTef".equals(pixel.endpoint)) {
                            return event;
                        }
                    }
                }
            } catch (Exception e) {
                // not a page report
            }
        }
        return null;
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.home_activity_nav_host);
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        PlayerStart.runUntil(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
