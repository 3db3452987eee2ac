package com.callarix.android.views.cast.chrome;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.cast2.CastChooserDialogFragment;
import app.cast2.CastDialogFactory;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.custom.CustomPlayButton;
import com.callarix.android.views.player.VideoViewFragment;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.PlayServicesCast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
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

/**
 * Casting to a TV from the program's start: the test account (demo) signs in, a film's detail
 * opens from home, its cast button's chooser lists the Chromecast and choosing it starts the cast
 * session; the detail's play then loads the film on the
 * TV's media client (the content's cast data, the account's credentials, buffered and autoplayed)
 * instead of opening the player here; the expanded controller, opened as the cast framework opens
 * it, shows the film's title and sends play/pause, seek and volume to the TV. A channel of home is
 * cast as a live stream. The TV chosen while the player plays the film takes it over.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PlayServicesCast.ShadowCastContext.class, PlayServicesCast.ShadowSessionManager.class,
        PlayServicesCast.ShadowSession.class,
        PlayServicesCast.ShadowRemoteMediaClient.class, PlayServicesCast.ShadowPlayServices.class})
public class CastToTvJobTest {

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
        System.clearProperty(Backend.SD_URL_PROPERTY);
        MediaRouter.resetGlobalRouter();
        PlayServicesCast.ShadowCastContext.reset();
    }

    @Test
    public void theDetailsPlayLoadsTheFilmOnTheChosenChromecast() throws Exception {
        Backend.start();
        signIn("demo", "demo1234");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment && shows(screen(activity).getView(), "The Long Harbour"));
        card(screen(activity).requireView(), "The Long Harbour").performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.detailFragment && playButton(activity) != null);
        assertEquals(R.id.detailFragment, nav.getCurrentDestination().getId());

        chooseTheTv(activity);

        playButton(activity).performClick();
        runUntil(() -> !PlayServicesCast.chromecastLoads().isEmpty());

        assertEquals(1, PlayServicesCast.chromecastLoads().size());
        MediaLoadRequestData load = PlayServicesCast.chromecastLoads().get(0);
        assertTrue(load.getAutoplay());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, load.getMediaInfo().getStreamType());
        JSONObject information = entry(load.getMediaInfo().getMetadata(), "information");
        assertEquals(7001, information.getInt("Id"));
        assertEquals("The Long Harbour", information.getString("titulo"));
        assertEquals("20000001", information.getString("accountNumber"));
        assertFalse(information.getString("accessToken").isEmpty());
        assertEquals(R.id.detailFragment, nav.getCurrentDestination().getId());

        // The cast notification and mini controller open the expanded controller by an Intent to its class.
        CastExpandedControllerActivity controller = Robolectric.buildActivity(CastExpandedControllerActivity.class,
                new Intent(activity, CastExpandedControllerActivity.class)).setup().get();
        View screen = controller.getWindow().getDecorView();
        runUntil(() -> shows(screen, "The Long Harbour"));
        assertTrue("the controller shows what the TV plays", shows(screen, "The Long Harbour"));
        assertFalse(controller.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        screen.findViewById(R.id.cast_expanded_activity_play_pause_button).performClick();
        RemoteMediaClient client = ((CastSession) PlayServicesCast.currentSession()).getRemoteMediaClient();
        long paused = client.getApproximateStreamPosition();
        screen.findViewById(R.id.cast_expanded_activity_rwd_button).performClick();
        screen.findViewById(R.id.cast_expanded_activity_play_pause_button).performClick();
        screen.findViewById(R.id.cast_expanded_activity_play_audio_button).performClick();
        runUntil(() -> volumeBar(controller) != null);
        volumeBar(controller).setProgress(15);
        runUntil(() -> PlayServicesCast.chromecastRequests().size() >= 4);
        assertTrue(paused >= 30_000);
        assertEquals(List.of("pause", "seek " + (paused - 10_000), "play", "volume 15"), PlayServicesCast.chromecastRequests());
    }

    private static SeekBar volumeBar(CastExpandedControllerActivity controller) {
        Fragment volume = controller.getSupportFragmentManager().findFragmentByTag("CAST_VOLUME_FRAGMENT");
        return volume == null || volume.getView() == null ? null : volume.getView().findViewById(R.id.cast_volume_fragment_bar);
    }

    @Test
    public void aChannelOfHomeIsCastLive() throws Exception {
        Backend.start();
        signIn("demo", "demo1234");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment && shows(screen(activity).getView(), "News 24"));
        chooseTheTv(activity);

        // data/catalogue.json: the channel NEWS (News 24).
        card(screen(activity).requireView(), "News 24").performClick();
        runUntil(() -> !PlayServicesCast.chromecastLoads().isEmpty());

        MediaLoadRequestData load = PlayServicesCast.chromecastLoads().get(0);
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, load.getMediaInfo().getStreamType());
        assertEquals(MediaMetadata.MEDIA_TYPE_TV_SHOW, load.getMediaInfo().getMetadata().getMediaType());
        assertEquals("NEWS", entry(load.getMediaInfo().getMetadata(), "information").getString("CodCadenaTv"));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void theTvChosenWhileThePlayerPlaysTheFilmTakesItOver() throws Exception {
        Backend.start();
        PlayerStart.signIn();
        PlayerActivity player = PlayerStart.play(7001).get();
        runUntil(() -> PlayerStart.screen(player) instanceof VideoViewFragment && PlayerStart.sessionStarted(player));

        // Choosing the Chromecast as the player's cast button does: its session starts while the film plays here.
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(player).getRoutes()) {
            if ("Living Room TV".contentEquals(route.getName())) {
                route.select();
            }
        }
        runUntil(() -> !PlayServicesCast.chromecastLoads().isEmpty() && player.isFinishing());

        assertEquals(7001, entry(PlayServicesCast.chromecastLoads().get(0).getMediaInfo().getMetadata(), "information").getInt("Id"));
        assertTrue("the player closes", player.isFinishing());
    }

    /** The screen's cast button opens the app's chooser, which lists the TV; choosing it connects. */
    private void chooseTheTv(HomeActivity activity) throws InterruptedException {
        MediaRouteButton castButton = screen(activity).requireView().findViewById(R.id.top_bar_menu_right_icon_1);
        runUntil(() -> castButton.getVisibility() == View.VISIBLE && castButton.getDialogFactory() instanceof CastDialogFactory);
        assertTrue(castButton.performClick());
        runUntil(() -> chooser(activity) != null && position(routes(activity), "Living Room TV") >= 0);
        assertTrue(chooser(activity) instanceof CastChooserDialogFragment);
        ListView routes = routes(activity);
        int tv = position(routes, "Living Room TV");
        assertTrue("the chooser lists the Chromecast", tv >= 0);
        routes.performItemClick(routes.getChildAt(tv), tv, routes.getItemIdAtPosition(tv));
        runUntil(() -> PlayServicesCast.currentSession() != null && PlayServicesCast.currentSession().isConnected());
        assertTrue(PlayServicesCast.currentSession() instanceof CastSession);
        assertTrue(PlayServicesCast.currentSession().isConnected());
    }

    /** The entry of the cast data (the metadata's DATA list) with this id. */
    private static JSONObject entry(MediaMetadata metadata, String id) throws Exception {
        JSONArray entries = new JSONArray(metadata.getString("DATA"));
        for (int i = 0; i < entries.length(); i++) {
            if (id.equals(entries.getJSONObject(i).getString("id"))) {
                return entries.getJSONObject(i).getJSONObject("datos");
            }
        }
        throw new AssertionError("no " + id + " in " + entries);
    }

    private void signIn(String user, String password) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        // The splash leaves on its own: the login screen is opened after it.
        runUntil(() -> nav.getCurrentDestination().getId() != R.id.splashFragment);
        nav.navigate(R.id.loginFragment);
        runUntil(() -> false, 10);
        View login = screen(activity).requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText(user);
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText(password);
        login.findViewById(R.id.login_fragment_button_login).performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment);
        assertEquals(R.id.profilesFragment, nav.getCurrentDestination().getId());
        activity.finish();
    }

    private static Fragment screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View card(View home, String text) {
        RecyclerView modules = home.findViewById(R.id.recyclerView);
        for (int row = 0; row < modules.getChildCount(); row++) {
            RecyclerView items = modules.getChildAt(row).findViewById(R.id.recycler);
            for (int i = 0; items != null && i < items.getChildCount(); i++) {
                if (shows(items.getChildAt(i), text)) {
                    return items.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no card shows " + text);
    }

    private static View playButton(HomeActivity activity) {
        Fragment detail = screen(activity);
        View button = detail == null ? null : find(detail.getView(), CustomPlayButton.class);
        if (button == null || !button.isShown()) {
            return null;
        }
        return button.hasOnClickListeners() ? button : ((ViewGroup) button).getChildAt(0);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A channel's card names it in its logo's description.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view != null && view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static DialogFragment chooser(HomeActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android.support.v7.mediarouter:MediaRouteChooserDialogFragment");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    private static ListView routes(HomeActivity activity) {
        Dialog dialog = chooser(activity).getDialog();
        return dialog.findViewById(androidx.mediarouter.R.id.mr_chooser_list);
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof MediaRouter.RouteInfo && name.contentEquals(((MediaRouter.RouteInfo) item).getName())) {
                return i;
            }
        }
        return -1;
    }
}
