package com.callarix.android.views;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.callarix.android.views.player.VideoViewVodFragment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import es.belbefen.yomvi.R;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * Play on demand from the program's start: a signed-in start with the `play` deep link of a film
 * opens PlayerActivity on its VOD screen; the player is prepared with the manifest the stand-in's
 * stream link names, Widevine with the directory's licence server and the stream session's token,
 * and the manifest's audio tracks; the session is set up on the backend while it plays and torn
 * down when the user leaves. An episode of a followed series offers the next one, which plays in its
 * place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerJobTest {

    @Before
    public void setUp() {
        PlayerStart.prepare();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aFilmPlaysFromThePlayDeepLink() throws Exception {
        Backend.start();
        PlayerStart.signIn();

        ActivityController<PlayerActivity> controller = PlayerStart.play(7001);
        PlayerActivity activity = controller.get();
        runUntil(() -> PlayerStart.screen(activity) instanceof VideoViewVodFragment
                && PlayerStart.player(activity).getPlayer() != null
                && PlayerStart.player(activity).getPlayer().getCurrentMediaItem() != null
                && !PlayerStart.player(activity).getPlayer().getCurrentTracks().isEmpty()
                && PlayerStart.sessionStarted(activity));
        assertTrue(PlayerStart.screen(activity) instanceof VideoViewVodFragment);
        ExoPlayer player = PlayerStart.player(activity).getPlayer();

        MediaItem item = player.getCurrentMediaItem();
        assertNotNull(item);
        assertEquals(PlayerStart.base() + "/video/vod/7001/manifest.mpd", item.localConfiguration.uri.toString());
        MediaItem.DrmConfiguration drm = item.localConfiguration.drmConfiguration;
        assertEquals(C.WIDEVINE_UUID, drm.scheme);
        assertEquals(PlayerStart.base() + "/license/serverWVF3", drm.licenseUri.toString());
        assertTrue(drm.licenseRequestHeaders.get("nv-authorizations").startsWith("at."));
        assertEquals(1, Backend.openStreams("demo"));

        Set<String> audio = new HashSet<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_AUDIO) {
                audio.add(group.getTrackFormat(0).language);
            }
        }
        assertEquals(Set.of("es", "en"), audio);
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE);

        // Back leaves the player: the activity finishes and the stream session is torn down.
        activity.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop();
        runUntil(() -> Backend.openStreams("demo") == 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, Backend.openStreams("demo"));
    }

    @Test
    public void anEpisodeOffersTheNextOneAndPlaysIt() throws Exception {
        Backend.start();
        PlayerStart.signIn();

        ActivityController<PlayerActivity> controller = PlayerStart.play(8201);
        PlayerActivity activity = controller.get();
        runUntil(() -> PlayerStart.screen(activity) instanceof VideoViewVodFragment
                && PlayerStart.player(activity).getPlayer().getCurrentMediaItem() != null
                && activity.findViewById(R.id.next_event).getVisibility() == View.VISIBLE
                && PlayerStart.sessionStarted(activity));
        ExoPlayer player = PlayerStart.player(activity).getPlayer();
        assertEquals(PlayerStart.base() + "/video/vod/8201/manifest.mpd", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next_event).getVisibility());

        activity.findViewById(R.id.next_event).performClick();
        String next = PlayerStart.base() + "/video/vod/8202/manifest.mpd";
        runUntil(() -> player.getCurrentMediaItem() != null
                && next.equals(player.getCurrentMediaItem().localConfiguration.uri.toString())
                && Backend.openStreams("demo") == 1);
        assertEquals(next, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(1, Backend.openStreams("demo"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        runUntil(() -> Backend.openStreams("demo") == 0);
    }
}
