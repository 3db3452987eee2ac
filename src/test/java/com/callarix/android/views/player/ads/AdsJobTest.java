package com.callarix.android.views.player.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.content.MapViewModelFactory;
import app.player.state.PlayerStateEvent;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.models.database.entities.acommon.StreamEvent;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.home.HomeFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import player.PlaybackViewModel;
import stubs.adserver.AdServer;
import stubs.backend.Backend;

/**
 * The ads job: after the program's start against the backend stand-in, the VOD player's view model
 * (PlaybackViewModel, as the component's MapViewModelFactory builds it) prepares a film with a
 * mid-roll; its AdsManager gets the ad session from the ad server stand-in, the pre-roll plays and
 * its impression and quartiles reach the ad server, content resumes, the mid-roll is reached
 * through a JSON and a VAST wrapper, and a broken VAST goes down the engine's error path.
 * The player screen is not driven (PlayerActivity runs in another branch): the ExoPlayer the VOD
 * fragment hands to AdsManager.setExoplayer is a proxy whose position the test moves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsJobTest {

    private AdServer adServer;
    private final List<PlayerStateEvent> states = new ArrayList<>();
    private final List<Player.Listener> playerListeners = new ArrayList<>();
    private long positionMs;

    @Before
    public void setUp() throws Exception {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        adServer = AdServer.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
        adServer.stop();
        System.clearProperty(AdServer.URL_PROPERTY);
    }

    @Test
    public void prerollTrackedThenContentThenMidrollThroughTheWrapper() throws Exception {
        PlaybackViewModel viewModel = startPlayer();
        PlayerDataModel film = film(7001, 5000);
        viewModel.getStateLive().observeForever(states::add);
        viewModel.getAdsManager().setExoplayer(player());

        viewModel.loadPlayerData(film);
        idleUntil(() -> states.contains(PlayerStateEvent.START_ADS_PLAYBACK));
        // The session asked for the pre-roll and the mid-roll at 5 s, for the category the backend gives the film.
        String query = adServer.sessionQueries().get(0);
        assertTrue(query, query.contains("tt=p%2Cm") || query.contains("tt=p,m"));
        assertTrue(film.getUrlAds(), film.getUrlAds().endsWith("/media/Drama-pre.mp4"));
        assertTrue(film.getHasAds());

        // The pre-roll plays: the player gets ready and its position runs through the 10 s ad.
        play(0, 3000, 6000, 8000);
        idleUntil(() -> events().size() >= 5);
        assertEquals(Arrays.asList("impression", "start", "firstQuartile", "midpoint", "thirdQuartile"), events());
        ended();
        idleUntil(() -> events().contains("complete"));
        idleUntil(() -> states.get(states.size() - 1) == PlayerStateEvent.START_CONTENT_PLAYBACK);

        // Content plays; the mid-roll's break starts at 5 s and its ad is the inline one the wrapper chain leads to.
        film.setHasAds(false);
        int before = states.size();
        play(1000, 4000, 5000);
        idleUntil(() -> states.size() > before && states.get(states.size() - 1) == PlayerStateEvent.START_ADS_PLAYBACK);
        assertTrue(film.getUrlAds(), film.getUrlAds().endsWith("-w-inline.mp4"));
        viewModel.getAdsManager().destroyPulseSession();
    }

    @Test
    public void aBrokenVastIsReportedAndTheFallbackAdPlays() throws Exception {
        PlaybackViewModel viewModel = startPlayer();
        // The ads of film 7001's category ("Drama") lead through the wrapper to a VAST that is not well-formed.
        adServer.breakVastFor("Drama");
        PlayerDataModel film = film(7001, 5000);
        viewModel.getStateLive().observeForever(states::add);
        viewModel.getAdsManager().setExoplayer(player());
        viewModel.loadPlayerData(film);
        idleUntil(() -> states.contains(PlayerStateEvent.START_ADS_PLAYBACK));
        play(0, 10000);
        ended();
        idleUntil(() -> states.get(states.size() - 1) == PlayerStateEvent.START_CONTENT_PLAYBACK);

        film.setHasAds(false);
        int before = states.size();
        play(1000, 5000);
        idleUntil(() -> states.size() > before && states.get(states.size() - 1) == PlayerStateEvent.START_ADS_PLAYBACK);
        assertTrue(film.getUrlAds(), film.getUrlAds().endsWith("-fallback.mp4"));
        AdServer.Hit report = null;
        for (AdServer.Hit hit : adServer.hits()) {
            if ("report".equals(hit.event)) report = hit;
        }
        assertTrue(String.valueOf(adServer.hits()), report != null);
        assertEquals("100", report.query.get("error"));
        viewModel.getAdsManager().destroyPulseSession();
    }

    // ---- the program and the player ----

    private PlaybackViewModel startPlayer() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> screen(activity) instanceof HomeFragment);
        Field field = HomeActivity.class.getDeclaredField("viewModelFactory");
        field.setAccessible(true);
        MapViewModelFactory factory = (MapViewModelFactory) field.get(activity);
        return new ViewModelProvider(activity, factory).get(PlaybackViewModel.class);
    }

    /** A film as the detail hands it to the player, with one mid-roll stream event at midRollMs. */
    private static PlayerDataModel film(int id, int midRollMs) {
        PlayerDataModel model = new PlayerDataModel();
        model.setId(id);
        model.setContentID(id);
        model.setTypeOfContent("VOD");
        model.setUrl(Backend.baseUrl() + "/video/vod/" + id + "/manifest.mpd");
        model.setStreamEvents(new ArrayList<>(List.of(new StreamEvent("m1", "midRoll", midRollMs, midRollMs + 10000))));
        return model;
    }

    /** The ExoPlayer the VOD fragment builds, reduced to what AdsManager reads: listeners, position and duration. */
    private ExoPlayer player() {
        return (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[]{ExoPlayer.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "addListener": playerListeners.add((Player.Listener) args[0]); return null;
                        case "getCurrentPosition": return positionMs;
                        case "getDuration": return 10000L;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L
                                    : type == float.class ? 0f : null;
                    }
                });
    }

    /** The player gets ready, then its position passes each of these, a tick of AdsManager apart. */
    private void play(long... positions) throws InterruptedException {
        for (Player.Listener l : playerListeners) l.onPlaybackStateChanged(Player.STATE_READY);
        for (long p : positions) {
            positionMs = p;
            for (int i = 0; i < 3; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
        }
    }

    private void ended() {
        for (Player.Listener l : playerListeners) l.onPlaybackStateChanged(Player.STATE_ENDED);
    }

    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (AdServer.Hit hit : adServer.hits()) out.add(hit.event);
        return out;
    }

    private static Fragment screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int step = 0; step < 200 && !done.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; states " + states + ", sessions " + adServer.sessionQueries() + ", hits " + adServer.hits(),
                done.getAsBoolean());
    }
}
