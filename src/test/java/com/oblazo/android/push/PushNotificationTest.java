package com.oblazo.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;


import app.support.Preferences;

import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.push.services.FirebaseMessagingService;
import com.oblazo.android.push.services.StatisticService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.push.PushBackend;

/**
 * A data message delivered to the FCM service: the notification the notifier builds, and a tap on
 * it going through the HiddenActivity trampoline to the action's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storeAppKey() {
        Preferences.setAppKey(app, "app-key");
        Preferences.setApiURL(app, PushBackend.start());
        PushBackend.reset();
    }

    private static PushBackend.Call awaitCall(String path) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (PushBackend.Call call : PushBackend.calls()) {
                if (call.path.equals(path)) {
                    return call;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static RemoteMessage message(String appKey, int id) {
        return new RemoteMessage.Builder("device@fcm.example")
                .addData("appKey", appKey)
                .addData("id", String.valueOf(id))
                .addData("title", "Estreno")
                .addData("body", "Ya disponible")
                .build();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void dataMessageIsShownAndItsTapGoesThroughTheTrampoline() throws Exception {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("app-key", 42));

        Notification notification = notifications().getNotification(42);
        assertNotNull(notification);
        assertEquals("Estreno", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ya disponible", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The tap opens HiddenActivity with the statistics extras and the real target intent.
        PendingIntent tap = notification.contentIntent;
        Intent[] stack = shadowOf(tap).getSavedIntents();
        Intent trampoline = stack[stack.length - 1];
        assertEquals(HiddenActivity.class.getName(), trampoline.getComponent().getClassName());
        assertEquals(42, trampoline.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0));
        Intent target = trampoline.getParcelableExtra("StatisticService.EXTRA_INTENT_ACTION");
        assertNotNull(target);

        // The app's own start has started the download service already: only the tap's service counts.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(HiddenActivity.class, trampoline).create();

        Intent statistics = shadowOf(app).getNextStartedService();
        assertEquals(StatisticService.class.getName(), statistics.getComponent().getClassName());
        assertEquals(42, statistics.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0));
        // The statistics service reports the click to the push API.
        Robolectric.buildService(StatisticService.class, statistics).create().startCommand(0, 1);
        PushBackend.Call click = awaitCall("/event/push");
        assertNotNull(click);
        JSONObject event = new JSONObject(click.body);
        assertEquals("click", event.getString("eventType"));
        assertEquals("42", event.getString("pushId"));
        assertEquals(0, event.getInt("clickedButton"));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertTrue(opened.filterEquals(target));
        // The default action opens the screen the manifest names (meta-data oblazo.activity); while
        // that class is not in the build the action falls back to the app's launcher intent.
        if (opened.getComponent() != null) {
            assertEquals("com.callarix.android.views.HomeActivity", opened.getComponent().getClassName());
        } else {
            assertTrue(opened.hasCategory(Intent.CATEGORY_LAUNCHER));
        }
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void messageForAnotherAppKeyIsDropped() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("other-key", 43));

        assertEquals(0, notifications().size());
    }
}
