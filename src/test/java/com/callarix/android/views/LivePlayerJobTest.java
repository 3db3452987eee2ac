package com.callarix.android.views;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.EpgFragmentBinding;
import com.callarix.android.views.epg.EpgFragment;
import com.callarix.android.views.player.VideoViewLiveFragment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import es.belbefen.yomvi.R;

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
 * Play a channel live from the program's start: signed in, the guide (its section link, as the
 * app's menu opens it) shows the first channel; tapping the selected channel opens PlayerActivity on
 * its live screen, the player prepared with the channel's playback point on the CDN and Widevine with
 * the directory's licence server and the stream session's token; the session is set up while it
 * plays and torn down when the user leaves. The channel's watermark windows, fetched from its
 * "watermarks" link, put the account number on the anti-fraud layer, hidden until the first window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePlayerJobTest {

    @Before
    public void setUp() {
        PlayerStart.prepare();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aChannelPlaysLiveFromTheGuide() throws Exception {
        Backend.start();
        PlayerStart.signIn();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/app/seccion?id=TV-EPG"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        NavController nav = Navigation.findNavController(home, R.id.home_activity_nav_host);
        runUntil(() -> guide(home) != null && guide(home).getMViewModel().getRequestCastDialog());
        assertEquals(R.id.epgFragment, nav.getCurrentDestination().getId());
        EpgFragment guide = guide(home);
        EpgFragmentBinding screen = DataBindingUtil.getBinding(guide.requireView());
        screen.channelDragLayout.getSelectionListener().onSelected(0);

        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertNotNull("the guide started no player", started[0]);
        assertEquals(PlayerActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, started[0]).setup();
        PlayerActivity activity = controller.get();
        runUntil(() -> PlayerStart.screen(activity) instanceof VideoViewLiveFragment
                && PlayerStart.player(activity).getPlayer() != null
                && PlayerStart.player(activity).getPlayer().getCurrentMediaItem() != null
                && !PlayerStart.player(activity).getPlayer().getCurrentTracks().isEmpty()
                && PlayerStart.sessionStarted(activity));
        assertTrue(PlayerStart.screen(activity) instanceof VideoViewLiveFragment);
        ExoPlayer player = PlayerStart.player(activity).getPlayer();

        MediaItem item = player.getCurrentMediaItem();
        assertNotNull(item);
        assertEquals(PlayerStart.base() + "/video/live/NEWS/manifest.mpd", item.localConfiguration.uri.toString());
        MediaItem.DrmConfiguration drm = item.localConfiguration.drmConfiguration;
        assertEquals(C.WIDEVINE_UUID, drm.scheme);
        assertEquals(PlayerStart.base() + "/license/serverWVF3", drm.licenseUri.toString());
        assertTrue(drm.licenseRequestHeaders.get("nv-authorizations").startsWith("at."));
        assertTrue(player.isCurrentMediaItemLive());
        assertEquals(1, Backend.openStreams("demo"));

        View antiFraud = activity.findViewById(R.id.player_anti_fraud_layout);
        TextView account = antiFraud.findViewById(R.id.anti_fraud_text);
        runUntil(() -> "20000001".contentEquals(account.getText()));
        assertEquals("20000001", account.getText().toString());
        assertEquals(View.GONE, antiFraud.getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop();
        runUntil(() -> Backend.openStreams("demo") == 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, Backend.openStreams("demo"));
    }

    private static EpgFragment guide(HomeActivity activity) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return screen instanceof EpgFragment && screen.getView() != null ? (EpgFragment) screen : null;
    }
}
