package com.callarix.android.views.player.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.player.VideoViewVodFragment;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.adserver.AdServer;
import stubs.backend.Backend;

/**
 * The ads job from the program's start: a signed-in start with the `play` deep link of a film with a
 * mid-roll at 5 s (7001) opens PlayerActivity on its VOD screen; its ad session asks the ad server
 * stand-in for the pre-roll and the mid-roll; the screen's own player plays the pre-roll (a 10 s file it
 * plays on its own clock, as Robolectric has no decoders) while its impression and quartiles reach the ad
 * server, then the film, and 5 s into the film the mid-roll: the inline ad the JSON and the VAST wrapper
 * lead to. A VAST that is not well-formed goes down the engine's error path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsJobTest {

    private AdServer adServer;
    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        PlayerStart.prepare();
        adServer = AdServer.start();
        Backend.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The player leaves as it does on exit; its stream session is torn down before the stand-ins stop.
        if (controller != null) {
            controller.pause().stop().destroy();
            PlayerStart.runUntil(() -> Backend.openStreams("demo") == 0);
        }
        Backend.stop();
        adServer.stop();
        System.clearProperty(AdServer.URL_PROPERTY);
    }

    @Test
    public void prerollTrackedThenTheFilmThenTheMidrollThroughTheWrappers() throws Exception {
        ExoPlayer player = play();
        String query = adServer.sessionQueries().get(0);
        assertTrue(query, query.contains("tt=p%2Cm") || query.contains("tt=p,m"));
        assertTrue(media(player), media(player).endsWith("/media/Drama-pre.mp4"));

        // The pre-roll plays to its end, tracked, and the film follows.
        waitFor(player, () -> media(player).endsWith("/video/vod/7001/manifest.mpd") && events().contains("complete"));
        List<String> events = events();
        assertEquals(Set.of("impression", "start"), Set.copyOf(events.subList(0, 2)));
        assertEquals(List.of("firstQuartile", "midpoint", "thirdQuartile", "complete"), events.subList(2, 6));

        // 5 s into the film the mid-roll plays: the inline ad the wrappers lead to.
        waitFor(player, () -> media(player).endsWith("-w-inline.mp4"));
    }

    @Test
    public void aBrokenVastIsReportedAndTheFallbackAdPlays() throws Exception {
        // The film's mid-roll leads through the wrapper to a VAST that is not well-formed.
        adServer.breakVastFor("Drama");
        ExoPlayer player = play();
        waitFor(player, () -> media(player).endsWith("-fallback.mp4") && report() != null);
        assertEquals("100", report().query.get("error"));
    }

    @Test
    public void aParameterHoldingACommaOrABracketStaysOneArgument() {
        // The interactive ad page's request, as AdsWebViewClient hands it on once decoded.
        String request = "{\"method\":\"open\",\"parameters\":[\"https://ads.example/a?x=1,2\",\"[b]\",3]}";
        assertEquals(List.of("https://ads.example/a?x=1,2", "[b]", "3"),
                List.of(AdsInteractiveUtils.splitIntoFields(request).getParams()));
    }

    /** Signs in, follows the film's `play` deep link and returns the player its VOD screen built. */
    private ExoPlayer play() throws Exception {
        PlayerStart.signIn();
        controller = PlayerStart.play(7001);
        PlayerActivity activity = controller.get();
        PlayerStart.runUntil(() -> PlayerStart.screen(activity) instanceof VideoViewVodFragment
                && PlayerStart.player(activity).getPlayer() != null
                && PlayerStart.player(activity).getPlayer().getCurrentMediaItem() != null);
        assertTrue(PlayerStart.screen(activity) instanceof VideoViewVodFragment);
        return PlayerStart.player(activity).getPlayer();
    }

    private static String media(ExoPlayer player) {
        return player.getCurrentMediaItem() == null ? "" : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (AdServer.Hit hit : adServer.hits()) out.add(hit.event);
        return out;
    }

    private AdServer.Hit report() {
        for (AdServer.Hit hit : adServer.hits()) {
            if ("report".equals(hit.event)) return hit;
        }
        return null;
    }

    /** Plays on (the player runs on the clock the main looper's idling moves) until done holds. */
    private void waitFor(ExoPlayer player, BooleanSupplier done) throws InterruptedException {
        PlayerStart.runUntil(done);
        assertTrue("timed out at " + media(player) + " " + player.getCurrentPosition() + " ms; sessions "
                + adServer.sessionQueries() + ", hits " + adServer.hits(), done.getAsBoolean());
    }
}
