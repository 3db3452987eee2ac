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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * Play on demand from the program's start: a signed-in start with the `play` deep link of a film
 * opens PlayerActivity on its VOD screen; the player is prepared with the manifest the stand-in's
 * stream link names, Widevine with the directory's licence server and the stream session's token,
 * and the manifest's audio tracks; the session is set up on the backend while it plays and torn
 * down when the user leaves. An episode of a series plays from its season's list in the series'
 * detail (its play button) and offers the next one, which plays in its place.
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
    public void anEpisodePlaysFromItsSeasonListAndOffersTheNextOne() throws Exception {
        Backend.start();
        PlayerStart.signIn();

        // Coastline from the home screen's series carousel; its season opened, the first episode's play button.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        runUntil(() -> carousel(home, 1) != null && carousel(home, 1).getChildCount() > 0);
        carousel(home, 1).getChildAt(0).performClick();
        runUntil(() -> episodes(home) != null && episodes(home).getChildCount() > 0);
        episodes(home).getChildAt(0).performClick();
        runUntil(() -> play(home, "Arrival") != null && play(home, "Arrival").getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, play(home, "Arrival").getVisibility());
        play(home, "Arrival").performClick();

        ActivityController<PlayerActivity> controller = PlayerStart.launchPlayer(home);
        PlayerActivity activity = controller.get();
        runUntil(() -> PlayerStart.screen(activity) instanceof VideoViewVodFragment
                && PlayerStart.player(activity).getPlayer().getCurrentMediaItem() != null
                && activity.findViewById(R.id.next_event).getVisibility() == View.VISIBLE
                && PlayerStart.sessionStarted(activity));
        ExoPlayer player = PlayerStart.player(activity).getPlayer();
        assertEquals(PlayerStart.base() + "/video/vod/8001/manifest.mpd", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next_event).getVisibility());

        activity.findViewById(R.id.next_event).performClick();
        String next = PlayerStart.base() + "/video/vod/8002/manifest.mpd";
        runUntil(() -> player.getCurrentMediaItem() != null
                && next.equals(player.getCurrentMediaItem().localConfiguration.uri.toString())
                && Backend.openStreams("demo") == 1);
        assertEquals(next, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(1, Backend.openStreams("demo"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        runUntil(() -> Backend.openStreams("demo") == 0);
    }

    /** The items of the home screen's module at this position. */
    private static RecyclerView carousel(HomeActivity home, int position) {
        RecyclerView modules = home.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder module = modules == null ? null : modules.findViewHolderForAdapterPosition(position);
        return module == null ? null : module.itemView.findViewById(R.id.recycler);
    }

    /** The detail's list of seasons and their episodes. */
    private static RecyclerView episodes(HomeActivity home) {
        return home.findViewById(R.id.content_episodes_recycler);
    }

    /** The play button of the episode with this title in the season's list. */
    private static View play(HomeActivity home, String title) {
        for (int i = 0; i < episodes(home).getChildCount(); i++) {
            View row = episodes(home).getChildAt(i);
            TextView name = row.findViewById(R.id.chapter_title);
            if (name != null && title.contentEquals(name.getText())) {
                return row.findViewById(R.id.chapter_btn_play);
            }
        }
        return null;
    }
}
