package com.callarix.android.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileFragmentBinding;
import app.player.state.StreamStatus;

import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.callarix.android.views.player.VideoViewFragment;
import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;
import player.PlayerViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;

/**
 * The way the player tests reach the player from the program's start: the test account signs in
 * on the login screen and picks a profile, then the app is started again (signed in) with a `play` deep link, which
 * HomeActivity turns into the content's detail and PlayerActivity; the activity it starts is
 * launched as Android would. Its runUntil is the wait that the job tests share.
 */
public final class PlayerStart {

    private PlayerStart() {
    }

    public static void prepare() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        // The app's Firebase project values are not in the build (crash reports on the error paths).
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
    }

    /**
     * Signs the test account in (demo) on the login screen of a first start and picks its kid
     * profile (Kids, id 2) on the profiles screen that follows (the adult one asks for the account's
     * password first); ends on the home screen.
     */
    public static void signIn() throws InterruptedException {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(first, R.id.home_activity_nav_host);
        // The splash leaves for home on its own: the login screen is opened after that.
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        nav.navigate(R.id.loginFragment);
        runUntil(() -> first.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof LoginFragment);
        View login = first.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment);
        assertEquals(R.id.profilesFragment, nav.getCurrentDestination().getId());
        runUntil(() -> profiles(first) != null && profiles(first).findViewHolderForAdapterPosition(1) != null);
        profiles(first).findViewHolderForAdapterPosition(1).itemView.performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    private static RecyclerView profiles(HomeActivity activity) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(screen instanceof ProfilesFragment) || screen.getView() == null) {
            return null;
        }
        ProfileFragmentBinding binding = DataBindingUtil.getBinding(screen.requireView());
        return binding.itemsRecycler;
    }

    /** Starts the app with the deep link `.../play?id=` and launches the PlayerActivity it starts. */
    public static ActivityController<PlayerActivity> play(int contentId) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/app/play?id=" + contentId));
        return launchPlayer(Robolectric.buildActivity(HomeActivity.class, link).setup().get());
    }

    /** Launches the PlayerActivity that the app's home activity starts. */
    public static ActivityController<PlayerActivity> launchPlayer(HomeActivity home) throws InterruptedException {
        Intent[] started = new Intent[1];
        runUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && PlayerActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        if (started[0] == null) {
            throw new AssertionError("the app started no player");
        }
        return Robolectric.buildActivity(PlayerActivity.class, started[0]).setup();
    }

    /** The screen the player graph shows (the live or VOD fragment once PlayerActivity navigated). */
    public static Fragment screen(PlayerActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.player_activity_nav_host);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static VideoViewFragment player(PlayerActivity activity) {
        return (VideoViewFragment) screen(activity);
    }

    /** Whether the app has the answer to its stream session's setUp: only then does leaving tear it down. */
    public static boolean sessionStarted(PlayerActivity activity) {
        try {
            Field viewModel = VideoViewFragment.class.getDeclaredField("analytics");
            viewModel.setAccessible(true);
            Field state = PlayerViewModel.class.getDeclaredField("streamState");
            state.setAccessible(true);
            return state.get(viewModel.get(player(activity))) == StreamStatus.STARTED;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app's own threads (database, network, services, sockets) run in real time beside the main looper:
     * runs it until done holds, for a minute of real time at most, so that a busy machine still gets there.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            step();
        }
    }

    /** A fixed number of steps (time passing), or fewer when done holds before. */
    public static void runUntil(BooleanSupplier done, int steps) throws InterruptedException {
        for (int step = 0; step < steps && !done.getAsBoolean(); step++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String base() {
        return Backend.baseUrl();
    }
}
