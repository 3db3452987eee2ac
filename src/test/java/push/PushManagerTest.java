package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;


import app.callbacks.LoggingCallback;
import app.callbacks.RegistrationCallback;
import app.callbacks.UserListCallback;
import app.device2.DeviceInfo;
import app.device2.Topic;
import app.push.data.ErrorModel;
import app.support.Preferences;

import com.google.android.gms.location.LocationResult;
import com.oblazo.android.push.receivers.LocationReceiver;
import com.oblazo.android.push.services.FirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import push.service.DeviceStore;
import stubs.push.PushBackend;

/**
 * The push SDK glue against the device-API stand-in: the device registers with its token, and
 * topic subscriptions change on the server and in what the SDK reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        PushBackend.start();
        PushBackend.reset();
    }

    /** Runs init as the app does and waits until the new device is registered. */
    private DeviceInfo registerDevice() throws InterruptedException {
        // FCM hands the app its token through the messaging service.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<DeviceInfo> registered = new AtomicReference<>();
        PushManager.init(app, new PushConfig.ConfigBuilder("app-key", "group-key").build(), new LoggingCallback(app) {
            @Override
            public void logNewUserRegistered(DeviceInfo deviceInfo) {
                registered.set(deviceInfo);
                done.countDown();
            }
        });
        assertTrue("device registered", done.await(20, TimeUnit.SECONDS));
        return registered.get();
    }

    private static PushBackend.Device awaitToken(String deviceId) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (System.nanoTime() < end) {
            PushBackend.Device device = PushBackend.device(deviceId);
            if (device != null && device.pushToken != null) {
                return device;
            }
            Thread.sleep(50);
        }
        return PushBackend.device(deviceId);
    }

    private Topic[] call(java.util.function.BiConsumer<String[], UserListCallback> request, String... codes) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Topic[]> result = new AtomicReference<>();
        request.accept(codes, new UserListCallback() {
            @Override
            public void onUsersLoaded(Topic[] topics) {
                result.set(topics);
                done.countDown();
            }

            @Override
            public void onError(ErrorModel error) {
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result.get();
    }

    private static boolean subscribed(Topic[] topics, String code) {
        for (Topic topic : topics) {
            if (code.equals(topic.getTitle())) {
                return topic.isUrgent();
            }
        }
        throw new AssertionError("no topic " + code);
    }

    @Test
    public void deviceRegistersItsTokenAndSubscribesTopics() throws Exception {
        DeviceInfo device = registerDevice();
        String deviceId = Preferences.getDeviceId(app);
        assertNotNull(deviceId);
        assertEquals(deviceId, device.getDeviceId());
        assertEquals("GET", PushBackend.calls().get(0).method);
        assertEquals("/application", PushBackend.calls().get(0).path);
        assertEquals("fcm-token-1", awaitToken(deviceId).pushToken);

        Topic[] topics = call((codes, cb) -> PushManager.getTopics(app, cb));
        assertEquals(3, topics.length);
        assertFalse(subscribed(topics, "news"));

        topics = call((codes, cb) -> PushManager.subscribeTopics(app, codes, cb), "news", "sports");
        assertTrue(subscribed(topics, "news"));
        assertTrue(subscribed(topics, "sports"));
        assertTrue(PushBackend.device(deviceId).topics.contains("news"));

        topics = call((codes, cb) -> PushManager.unsubscribeTopics(app, codes, cb), "news");
        assertFalse(subscribed(topics, "news"));
        assertTrue(subscribed(topics, "sports"));
        assertFalse(PushBackend.device(deviceId).topics.contains("news"));
    }

    @Test
    public void disablingTheDeviceIsStoredOnTheServerAndLocally() throws Exception {
        // The token's own update answers with the device enabled: it is let through first, until
        // the app has stored that answer (it then announces the token).
        CountDownLatch tokenStored = new CountDownLatch(1);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tokenStored.countDown();
            }
        }, new IntentFilter(app.getPackageName() + ".action.REGISTER_PUSH_TOKEN"));
        registerDevice();
        String deviceId = Preferences.getDeviceId(app);
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (tokenStored.getCount() > 0 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<DeviceInfo> answer = new AtomicReference<>();
        PushManager.disableDevice(app, new RegistrationCallback(app) {
            @Override
            public void onUserRegistered(DeviceInfo deviceInfo) {
                answer.set(deviceInfo);
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertFalse(PushBackend.device(deviceId).enabled);
        assertFalse(answer.get().getActive());
        assertFalse(DeviceStore.Companion.isEnabled(app));
        assertTrue(DeviceStore.Companion.isDeviceRegistered(app));
    }

    @Test
    public void slowMovesAreReportedOnceTheyAddUpToTheDistance() throws Exception {
        registerDevice();
        // Three updates 55 m apart: the first is sent, the third is 111 m from it (default 100 m).
        for (double latitude : new double[]{40.4, 40.4005, 40.401}) {
            Location location = new Location("fused");
            location.setLatitude(latitude);
            location.setLongitude(-3.7);
            Intent intent = new Intent("LocationReceiver.Action.LOCATION_UPDATE");
            intent.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(location)));
            new LocationReceiver().onReceive(app, intent);
        }
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (PushBackend.calls().stream().filter(c -> c.path.equals("/event/location")).count() < 2 && System.nanoTime() < end) {
            Thread.sleep(50);
        }
        assertEquals(2, PushBackend.calls().stream().filter(c -> c.path.equals("/event/location")).count());
    }

    @Test
    public void serverNetworkEventsKeepEventsActiveWithSendingDisabled() throws Exception {
        new PushConfig(new JSONObject("{\"configuration\":{\"networkEventsEnabled\":true}}")).refresh(app, true);
        assertTrue(DeviceStore.Companion.isActive(app));
    }

    @Test
    public void topicCallsWithoutARegisteredDeviceReportAnError() throws Exception {
        Preferences.setAppKey(app, "app-key");
        PushBackend.start();
        Preferences.setApiURL(app, System.getProperty(PushBackend.API_URL_PROPERTY));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<ErrorModel> error = new AtomicReference<>();
        PushManager.subscribeTopics(app, new String[]{"news"}, new UserListCallback() {
            @Override
            public void onUsersLoaded(Topic[] topics) {
                done.countDown();
            }

            @Override
            public void onError(ErrorModel e) {
                error.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNotNull(error.get());
        assertEquals(404, (int) error.get().getErrorCode().getErrorId());
    }
}
