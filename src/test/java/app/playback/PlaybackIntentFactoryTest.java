package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import app.cast3.MediaEntry;
import app.cast3.MediaEntryData;

import com.callarix.android.cast.exceptions.ZapToException;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What is sent to a set-top box, and how its failures reach the route's callback. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackIntentFactoryTest {

    private static final String STB = "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP";

    private static MediaEntry entry(String id, Object contentType) {
        MediaEntryData info = new MediaEntryData();
        info.setContentType(contentType);
        MediaEntry entry = new MediaEntry();
        entry.setEntryId(id);
        entry.setData(info);
        return entry;
    }

    @Test
    public void channelIsZappedToAndAudioTracksTravelAlong() {
        MediaEntry channel = entry("information", 1);
        MediaEntry audios = entry("audioDescription", null);

        Intent intent = PlaybackIntentFactory.buildPlaybackIntent(Arrays.asList(channel, audios), STB);

        assertEquals("com.callarix.android.action.ZAP_TO", intent.getAction());
        assertTrue(intent.hasCategory(STB));
        assertSame(channel.getData(), intent.getParcelableExtra("ZAP_TO_METADATA"));
        assertSame(audios.getData(), intent.getParcelableExtra("AUDIOS_METADATA"));
    }

    @Test
    public void vodAndRecordingArePlayedTo() {
        Intent vod = PlaybackIntentFactory.buildPlaybackIntent(Arrays.asList(entry("information", 0)), STB);
        Intent recording = PlaybackIntentFactory.buildPlaybackIntent(Arrays.asList(entry("information", 3)), STB);

        assertEquals("com.callarix.android.action.PLAY_TO", vod.getAction());
        assertEquals("com.callarix.android.action.PLAY_TO", recording.getAction());
    }

    @Test
    public void otherContentTypeSendsNothing() {
        Intent intent = PlaybackIntentFactory.buildPlaybackIntent(Arrays.asList(entry("information", 2)), STB);

        assertNull(intent.getAction());
        assertNull(intent.getCategories());
    }

    @Test
    public void boxFailureCarriesItsStatusAndResultCode() {
        Bundle bundle = PlaybackIntentFactory.createErrorBundle(new ZapToException(401, 7f, "box", null, null), 0);

        assertEquals(0, bundle.getInt("USE_CASE"));
        assertEquals(401, bundle.getInt("code"));
        assertEquals(7f, bundle.getFloat("RESULT_CODE"), 0f);
    }

    @Test
    public void anyOtherFailureIsCode700() {
        Bundle bundle = PlaybackIntentFactory.createErrorBundle(new IllegalStateException("Fuera de casa"), 3);

        assertEquals(3, bundle.getInt("USE_CASE"));
        assertEquals(700, bundle.getInt("code"));
        assertEquals(700f, bundle.getFloat("RESULT_CODE"), 0f);
    }
}
