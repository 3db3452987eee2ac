package com.callarix.android.views.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentIncidenceModeBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.player.VideoViewLiveFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;
import stubs.backend.Telemetry;

/**
 * The program's start as the launcher runs it: App and its component, HomeActivity and the splash
 * chain against the backend stand-in, up to the screen the splash leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashStartTest {

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        // The app's Firebase project values are not in the build (crash reports on the error paths).
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
        Telemetry.setIncident(false);
        System.clearProperty("stubs.backend.minVersion");
        System.clearProperty(Backend.SD_URL_PROPERTY);
    }

    @Test
    public void aNewInstallOpensTheHomeScreen() throws Exception {
        Backend.start();
        HomeActivity activity = start();
        assertEquals(R.id.homeFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aTabletStartsOnTheHomeScreenWithItsModules() throws Exception {
        Backend.start();
        HomeActivity activity = start();
        assertEquals(R.id.homeFragment, nav(activity).getCurrentDestination().getId());
        PlayerStart.runUntil(() -> shows(screen(activity).getView(), "The Long Harbour"));
        View home = screen(activity).requireView();
        // The stand-in's three home modules; the first one is laid out with its films.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(shows(home, "Films"));
        assertTrue(shows(home, "The Long Harbour"));
    }

    @Test
    public void anOpenIncidentLeadsToIncidenceModeAndItsContingencyStream() throws Exception {
        Backend.start();
        // A start before the incident keeps the service directory the player reads.
        assertEquals(R.id.homeFragment, nav(start()).getCurrentDestination().getId());
        Telemetry.setIncident(true);
        HomeActivity activity = start();
        assertEquals(R.id.incidenceModeFragment, nav(activity).getCurrentDestination().getId());

        // Its button, below the message, opens the player on the live contingency stream.
        FragmentIncidenceModeBinding incidence = DataBindingUtil.getBinding(screen(activity).requireView());
        assertEquals(activity.getString(R.string.incidence_mode_watch), incidence.btn1.getText().toString());
        assertTrue(incidence.btn1.getWidth() > 0 && incidence.btn1.getTop() >= incidence.description.getBottom());
        incidence.btn1.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        PlayerStart.runUntil(() -> PlayerStart.screen(player) instanceof VideoViewLiveFragment
                && PlayerStart.player(player).getPlayer().getCurrentMediaItem() != null
                && !PlayerStart.player(player).getPlayer().getCurrentTracks().isEmpty());
        assertTrue(PlayerStart.screen(player) instanceof VideoViewLiveFragment);
        ExoPlayer exo = PlayerStart.player(player).getPlayer();
        assertEquals(System.getProperty(Telemetry.CONTINGENCY_URL_PROPERTY),
                exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.isCurrentMediaItemLive());
    }

    @Test
    public void aFailedIncidentCheckDoesNotStopTheStart() throws Exception {
        String base = Backend.start();
        Telemetry.setIncident(true);
        // The status service's address now answers 404: only a status of 1 is an incident.
        System.setProperty(Telemetry.INCIDENT_URL_PROPERTY, base + "/missing");
        assertEquals(R.id.homeFragment, nav(start()).getCurrentDestination().getId());
    }

    @Test
    public void aVersionBelowTheMinimumStopsAtTheBlockingPopup() throws Exception {
        System.setProperty("stubs.backend.minVersion", "600");
        Backend.start();
        HomeActivity activity = stopsAt(shown -> screen(shown) != null && screen(shown).getChildFragmentManager()
                .findFragmentByTag("VersionPopupDialogFragment") != null);
        assertEquals(R.id.splashFragment, nav(activity).getCurrentDestination().getId());
        Fragment popup = screen(activity).getChildFragmentManager().findFragmentByTag("VersionPopupDialogFragment");
        assertNotNull(popup);
        assertTrue(popup.isAdded());
    }

    @Test
    public void aBackendThatDoesNotAnswerShowsServicesUnavailable() throws Exception {
        String directory = Backend.start() + "/ws-directory/{deviceType}?format=json";
        Backend.stop();
        // The directory's address now points at a closed port on this machine.
        System.setProperty(Backend.SD_URL_PROPERTY, directory);
        String unavailable = "Servicios no disponibles. Inténtalo mas tarde.";
        HomeActivity activity = stopsAt(shown -> shows(shown.getWindow().getDecorView(), unavailable));
        assertEquals(R.id.splashFragment, nav(activity).getCurrentDestination().getId());
        assertTrue(shows(activity.getWindow().getDecorView(), unavailable));
    }

    private static HomeActivity start() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerStart.runUntil(() -> nav(activity).getCurrentDestination().getId() != R.id.splashFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Starts the app until the splash shows what it stops at, then lets it run on a fixed while
     * (50 steps): the splash must not be left meanwhile.
     */
    private static HomeActivity stopsAt(Predicate<HomeActivity> shown) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerStart.runUntil(() -> shown.test(activity));
        PlayerStart.runUntil(() -> false, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.home_activity_nav_host);
    }

    private static Fragment screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean shows(View view, String text) {
        if (view == null) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
