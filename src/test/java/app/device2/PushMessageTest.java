package app.device2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import app.push.data.LayoutType;
import app.push.data.NotificationAction;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A push as FCM hands it over (a map of strings) read into the push model. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Map<String, String> data() {
        Map<String, String> data = new HashMap<>();
        data.put("appKey", "app-key");
        data.put("id", "42");
        data.put("title", "Estreno");
        data.put("body", "Ya disponible");
        data.put("layout", "full_width");
        data.put("gif", "https://img.example/a.gif");
        data.put("silent", "true");
        data.put("journeyStateId", "7");
        data.put("action", "{\"type\":\"url\",\"url\":\"https://www.example.com/x\",\"topics\":\"news\"}");
        data.put("buttons", "[{\"label\":\"Ver\",\"action\":{\"type\":\"app\"}}]");
        return data;
    }

    @Test
    public void stringDataIsReadIntoTheFieldsTheNotifierShows() throws Exception {
        PushMessage push = new PushMessage(context, new JSONObject(data()));

        assertEquals("app-key", push.getAppKey());
        assertEquals(42, push.getNotificationId());
        assertEquals("Estreno", push.getTitle());
        assertEquals("Ya disponible", push.getBody());
        assertEquals(LayoutType.full_width, push.getLayoutType());
        assertEquals(1, push.getGifUrls().size());
        assertTrue(push.getSilent());
        assertEquals(7, push.getJourneyStateId());
        assertEquals(NotificationAction.ActionType.URL, push.getAction().getType());
        assertArrayEquals(new String[]{"news"}, push.getAction().getTopics());
        assertEquals("Ver", push.getButtons().get(0).getName());
        assertEquals(NotificationAction.ActionType.APP, push.getButtons().get(0).getAction().getType());
    }

    @Test
    public void toStringReadsBackToTheSameMessage() throws Exception {
        PushMessage push = new PushMessage(context, new JSONObject(data()));
        PushMessage again = new PushMessage(context, new JSONObject(push.toString()));

        assertEquals(push.getAppKey(), again.getAppKey());
        assertEquals(push.getTitle(), again.getTitle());
        assertEquals(push.getBody(), again.getBody());
        assertEquals(push.getLayoutType(), again.getLayoutType());
        assertEquals(push.getGifUrls(), again.getGifUrls());
        assertEquals(push.getAction().getType(), again.getAction().getType());
        assertEquals(push.getButtons().get(0).getName(), again.getButtons().get(0).getName());
    }

    @Test
    public void buttonTopicsReadBackFromToString() throws Exception {
        Map<String, String> data = data();
        data.put("buttons", "[{\"label\":\"Ver\",\"action\":{\"type\":\"app\"},\"topics\":[\"news\"]}]");
        PushMessage again = new PushMessage(context, new JSONObject(new PushMessage(context, new JSONObject(data)).toString()));
        assertArrayEquals(new String[]{"news"}, again.getButtons().get(0).getTopics());
    }

    @Test
    public void withoutAppKeyNothingIsReadAndUnknownLayoutsAreNative() throws Exception {
        Map<String, String> data = data();
        data.remove("appKey");
        PushMessage push = new PushMessage(context, new JSONObject(data));
        assertNull(push.getTitle());
        assertNull(push.getAction());

        data = data();
        data.put("layout", "FULL_WIDTH");
        data.remove("silent");
        push = new PushMessage(context, new JSONObject(data));
        assertEquals(LayoutType.layout_native, push.getLayoutType());
        assertFalse(push.getSilent());
    }
}
