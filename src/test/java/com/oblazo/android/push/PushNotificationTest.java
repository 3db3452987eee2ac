package com.oblazo.android.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;


import app.support.Preferences;

import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.android.push.services.FirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.push.PushBackend;

/**
 * A data message delivered to the FCM service is shown only for this app's key (the shown message
 * and its tap are in app.notifications.PushNotificationsJobTest, from the program's start).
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
    public void messageForAnotherAppKeyIsDropped() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("other-key", 43));

        assertEquals(0, notifications().size());
    }
}
