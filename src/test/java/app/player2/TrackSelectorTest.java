package app.player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio and subtitle lists offered from the player's tracks, and the audio/subtitle choice applied. */
@RunWith(RobolectricTestRunner.class)
public class TrackSelectorTest {

    private static Tracks.Group group(Format format) {
        return new Tracks.Group(new TrackGroup(format), false, new int[] {C.FORMAT_HANDLED}, new boolean[] {false});
    }

    private static Format format(String id, String mime, String language) {
        return new Format.Builder().setId(id).setSampleMimeType(mime).setLanguage(language).build();
    }

    private static Tracks tracks() {
        return new Tracks(Arrays.asList(
                group(format("v", MimeTypes.VIDEO_H264, null)),
                group(format("a1", MimeTypes.AUDIO_AAC, "es")),
                group(format("a2", MimeTypes.AUDIO_AAC, "en")),
                group(format("a3", MimeTypes.AUDIO_AAC, null)),
                group(format("t1", MimeTypes.TEXT_VTT, "es")),
                group(format("t2_301_888", "application/ttml+xml", "es"))));
    }

    @Test
    public void listsAudioLanguagesAndSubtitlesWithNoneFirstAndTheSpecialTrackByItsId() {
        TrackSelector selector = new TrackSelector();
        selector.setTracks(tracks());

        assertEquals(Arrays.asList("es", "en"), selector.getAudioTracks());
        assertEquals(Arrays.asList(TrackSelector.noneLabel, "es", TrackSelector.specialTrack), selector.getSubtitleTracks());
        assertTrue(selector.hasMultipleTracks());

        // empty tracks keep the lists offered before
        selector.setTracks(new Tracks(Collections.emptyList()));
        assertEquals(2, selector.getAudioTracks().size());
        selector.releaseTracks();
        assertNull(selector.getAudioTracks());
        assertFalse(selector.hasMultipleTracks());
    }

    @Test
    public void chosenAudioBecomesThePreferredLanguageAndNoneClearsTheSubtitle() {
        TrackSelector selector = new TrackSelector();
        selector.setTracks(tracks());
        DefaultTrackSelector player = new DefaultTrackSelector(RuntimeEnvironment.getApplication());

        selector.setSelectedAudio("en");
        selector.applyAudioSelection(player);
        assertEquals(Collections.singletonList("en"), player.getParameters().preferredAudioLanguages);

        selector.setSelectedSubtitle(TrackSelector.noneLabel);
        selector.applySubtitleSelection(player);
        assertNull(selector.getSelectedSubtitle());
    }
}
