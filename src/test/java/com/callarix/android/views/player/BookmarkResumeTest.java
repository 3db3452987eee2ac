package com.callarix.android.views.player;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.PlayerStart;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * Resume: leaving a film past its first minute saves the position as the profile's bookmark (in
 * seconds, on the backend), and playing it again starts there (rounded down to an even second).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarkResumeTest {

    @Before
    public void setUp() {
        PlayerStart.prepare();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aFilmLeftAt20MinutesResumesThere() throws Exception {
        Backend.start();
        PlayerStart.signIn();

        ActivityController<PlayerActivity> first = PlayerStart.play(7001);
        ExoPlayer player = ready(first.get());
        assertEquals(0, player.getCurrentPosition() / 60_000);
        // The user pauses at 20:01.5 and leaves.
        player.pause();
        player.seekTo(20 * 60_000 + 1_500);
        runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(20 * 60_000 + 1_500, player.getCurrentPosition());
        first.get().getOnBackPressedDispatcher().onBackPressed();
        first.pause().stop().destroy();
        runUntil(() -> Backend.bookmark("demo", "2", 7001) != null);
        assertEquals(Integer.valueOf(1201), Backend.bookmark("demo", "2", 7001));

        ActivityController<PlayerActivity> second = PlayerStart.play(7001);
        ExoPlayer again = ready(second.get());
        long position = again.getCurrentPosition();
        assertTrue("starts at 20:00, not " + position, position >= 1_200_000 && position < 1_201_000 + 30_000);

        // Leaving again ends the stream session (its keep-alive is the app's, shared by every player).
        second.get().getOnBackPressedDispatcher().onBackPressed();
        second.pause().stop().destroy();
        runUntil(() -> Backend.openStreams("demo") == 0);
    }

    private static ExoPlayer ready(PlayerActivity activity) throws InterruptedException {
        runUntil(() -> PlayerStart.screen(activity) instanceof VideoViewVodFragment
                && PlayerStart.player(activity).getPlayer() != null
                && PlayerStart.player(activity).getPlayer().getCurrentMediaItem() != null
                && PlayerStart.player(activity).getPlayer().getPlaybackState() == Player.STATE_READY);
        return PlayerStart.player(activity).getPlayer();
    }
}
