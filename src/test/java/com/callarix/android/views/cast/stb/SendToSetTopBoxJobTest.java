package com.callarix.android.views.cast.stb;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.StbRoute;
import app.cast2.CastChooserDialogFragment;
import app.cast2.CastControllerDialogFragment;
import app.cast2.CastDialogFactory;
import app.databinding.LayoutStbExpandedControlsBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.custom.CustomPlayButton;
import com.google.android.gms.cast.framework.PlayServicesCast;
import com.google.android.gms.cast.framework.Session;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import es.belbefen.yomvi.R;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;
import stubs.stb.StbBox;

/**
 * Sending to the set-top box from the program's start: the home account (data/accounts.json,
 * "hogar", at home with its box "Salon") signs in; the home screen's discovery lists the account's
 * devices and pings the box, found at this machine through the setting stb.port; the box appears in
 * the cast chooser of the home screen's cast button; choosing it starts the session (hello, signed),
 * which home's mini controller shows;
 * the connected button's controller opens the remote, whose volume key reaches the box. With the
 * box connected, a channel card of home zaps the box (zapTo), tapping the mini controller then opens the
 * box's controls showing the channel's programme, and a film's detail plays it there (playTo), whose
 * title and times the controls then show. A box whose route takes no start request (a BoB box or a
 * set-top box) ends its start with the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PlayServicesCast.ShadowCastContext.class, PlayServicesCast.ShadowSessionManager.class,
        PlayServicesCast.ShadowSession.class, PlayServicesCast.ShadowPlayServices.class})
public class SendToSetTopBoxJobTest {

    private StbBox box;

    @Before
    public void setUp() throws Exception {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        // The account's box (data/accounts.json), at 127.0.0.1 and the port the setting names.
        box = new StbBox("STB-SALON", "Salon", "5a1c0de5b0c5").start();
        System.setProperty("stb.port", String.valueOf(box.port()));
    }

    @After
    public void tearDown() {
        Backend.stop();
        box.stop();
        System.clearProperty("stb.port");
        System.clearProperty(Backend.SD_URL_PROPERTY);
        // The support router and the cast stand-in's state outlive the test (Robolectric resets
        // the framework router under it, and calls no resetter of a shadow given in @Config).
        MediaRouter.resetGlobalRouter();
        PlayServicesCast.ShadowCastContext.reset();
    }

    @Test
    public void theBoxIsChosenInTheCastChooserAndTheRemoteReachesIt() throws Exception {
        Backend.start();
        signIn("hogar", "hogar1234");

        // The next start of the signed-in user opens home, whose init data starts the discovery.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment && salon(activity) != null);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        assertNotNull("the box is published as a route", salon(activity));

        MediaRouteButton castButton = chooseTheBox(activity);

        // Home's mini controller shows the connected box.
        STBMiniFragment mini = (STBMiniFragment) activity.getSupportFragmentManager().findFragmentById(R.id.stb_mini_controller);
        runUntil(() -> !mini.isHidden() && "Salon".contentEquals(mini.getBinding().stbSubtitleView.getText()));
        assertFalse(mini.isHidden());
        assertEquals("Salon", mini.getBinding().stbSubtitleView.getText().toString());
        assertEquals(activity.getString(R.string.connected_state), mini.getBinding().stbTitleView.getText().toString());

        // The connected button opens the box's controller; its remote button opens the remote.
        assertTrue(castButton.performClick());
        runUntil(() -> controller(activity) != null);
        assertTrue(controller(activity) instanceof CastControllerDialogFragment);
        controller(activity).getDialog().findViewById(R.id.btn_remote_control_diaglog).performClick();
        Intent remote = shadowOf(activity).getNextStartedActivity();
        assertEquals(STBExpandedControllerActivity.class.getName(), remote.getComponent().getClassName());
        STBExpandedControllerActivity controls = Robolectric.buildActivity(STBExpandedControllerActivity.class, remote).setup().get();
        controls.getBinding().containerRemote.volumeUpButton.performClick();
        runUntil(() -> box.keys().contains("VOL+"));

        assertEquals("VOL+", box.keys().get(box.keys().size() - 1));
        assertEquals(6, box.volume());
    }

    @Test
    public void playOnTheDetailAndAChannelOfHomeAreSentToTheBox() throws Exception {
        Backend.start();
        signIn("hogar", "hogar1234");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment && salon(activity) != null
                && shows(screen(activity).getView(), "The Long Harbour") && shows(screen(activity).getView(), "News 24"));
        chooseTheBox(activity);

        // A channel of home's channel carousel zaps the box to it (data/catalogue.json: NEWS, dial 1).
        card(screen(activity).requireView(), "News 24").performClick();
        runUntil(() -> "TvChannels".equals(box.mnemonic()));
        assertEquals("TvChannels", box.mnemonic());
        assertEquals("1", box.playing().get("serviceID"));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());

        // Tapping home's mini controller asks the box what it plays and opens its controls for it.
        STBMiniFragment mini = (STBMiniFragment) activity.getSupportFragmentManager().findFragmentById(R.id.stb_mini_controller);
        assertTrue(mini.getBinding().contentLayout.findViewById(R.id.stb_container_all).performClick());
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent controls = shadowOf(activity).getNextStartedActivity();
        assertEquals(STBExpandedControllerActivity.class.getName(), controls.getComponent().getClassName());
        assertEquals(1, controls.getIntExtra("KEY_INIT_STB_LAYOUT", 0));
        // They show the channel's programme on air, as the guide gives it, from its start to its end.
        ActivityController<STBExpandedControllerActivity> remote = Robolectric.buildActivity(STBExpandedControllerActivity.class, controls).setup();
        LayoutStbExpandedControlsBinding shown = remote.get().getBinding().containerControls;
        JsonObject onAir;
        try (InputStream guide = new URL(Backend.baseUrl() + "/TV/canales?channel=NEWS").openStream()) {
            onAir = JsonParser.parseString(new String(guide.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()
                    .get(0).getAsJsonObject().getAsJsonArray("Pases").get(0).getAsJsonObject();
        }
        runUntil(() -> onAir.get("Titulo").getAsString().contentEquals(shown.titleText.getText()));
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        assertEquals(onAir.get("Titulo").getAsString(), shown.titleText.getText().toString());
        assertEquals(clock.format(new Date(onAir.get("FechaHoraInicio").getAsLong())), shown.progressText1.getText().toString());
        assertEquals(clock.format(new Date(onAir.get("FechaHoraFin").getAsLong())), shown.durationText.getText().toString());
        remote.pause().stop().destroy();

        // A film's card opens its detail; its play button plays the film on the box, not here.
        card(screen(activity).requireView(), "The Long Harbour").performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.detailFragment && playButton(activity) != null);
        assertEquals(R.id.detailFragment, nav.getCurrentDestination().getId());
        assertNotNull("the detail shows its play button", playButton(activity));
        playButton(activity).performClick();
        runUntil(() -> "Video".equals(box.mnemonic()));

        assertEquals("Video", box.mnemonic());
        assertEquals("7001", box.playing().get("contentID"));
        assertEquals(R.id.detailFragment, nav.getCurrentDestination().getId());

        // The mini controller's controls then show the film: its title, the time played and its length (112 min).
        assertTrue(mini.getBinding().contentLayout.findViewById(R.id.stb_container_all).performClick());
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        STBExpandedControllerActivity film = Robolectric.buildActivity(STBExpandedControllerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        LayoutStbExpandedControlsBinding playing = film.getBinding().containerControls;
        runUntil(() -> "The Long Harbour".contentEquals(playing.titleText.getText()));
        assertEquals("The Long Harbour", playing.titleText.getText().toString());
        assertTrue(playing.progressText1.getText().toString(), playing.progressText1.getText().toString().matches("00:[0-5][0-9]"));
        assertEquals("01:52", playing.durationText.getText().toString());
    }

    @Test
    public void aBoxThatDoesNotAnswerShowsTheErrorTitledAndClosedByItsButton() throws Exception {
        Backend.start();
        signIn("hogar", "hogar1234");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment && salon(activity) != null);
        MediaRouteButton castButton = screen(activity).requireView().findViewById(R.id.top_bar_menu_right_icon_1);
        ListView routes = theChooserListingTheBox(activity, castButton);

        // The box goes off after it is listed: choosing it, its hello fails and the error dialog opens.
        box.stop();
        int salon = position(routes, "Salon");
        routes.performItemClick(routes.getChildAt(salon), salon, routes.getItemIdAtPosition(salon));
        runUntil(() -> errorDialog(activity) != null);
        Dialog error = errorDialog(activity).getDialog();
        TextView title = error.findViewById(R.id.popup_dialog_fragment_textview_title);
        TextView accept = error.findViewById(R.id.popup_dialog_fragment_button_accept);
        assertEquals(activity.getString(R.string.stb_hello_generic_title), title.getText().toString());
        assertEquals(activity.getString(R.string.popup_button_accept), accept.getText().toString());

        // Its accept button closes it.
        accept.performClick();
        runUntil(() -> errorDialog(activity) == null);
        assertNull(errorDialog(activity));
    }

    @Test
    public void aBoBBoxWhoseRouteTakesNoStartRequestShowsTheError() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);

        // The router answers the start request with an error and no bundle: the session fails to start.
        silentBox(activity, "com.callarix.android.cast.bobMedia.provider.CATEGORY_BOB_IP", "KEY_BOB_DEVICE",
                new BoBDevice("127.0.0.1", "")).select();
        runUntil(() -> errorDialog(activity) != null);

        assertNotNull(errorDialog(activity));
        assertNull(PlayServicesCast.currentSession());
    }

    @Test
    public void aBoxWhoseRouteTakesNoStartRequestShowsTheError() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);

        Device device = new Device();
        device.setFriendlyName("Dormitorio");
        silentBox(activity, "com.callarix.android.cast.stbMedia.provider.CATEGORY_STB_IP", "KEY_IPTV_DEVICE", device).select();
        runUntil(() -> errorDialog(activity) != null);

        assertNotNull(errorDialog(activity));
        assertNull(PlayServicesCast.currentSession());
    }

    /** A box's route of this category, with the device in its extras, whose controller takes no request. */
    private static MediaRouter.RouteInfo silentBox(HomeActivity activity, String category, String key, Serializable device)
            throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putSerializable(key, device);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        MediaRouteProvider provider = new MediaRouteProvider(activity) {
            @Override
            public RouteController onCreateRouteController(String routeId) {
                return new RouteController() { };
            }
        };
        provider.setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("dormitorio", "Dormitorio")
                .addControlFilter(filter).setExtras(extras).build()).build());
        MediaRouter.getInstance(activity).addProvider(provider);
        runUntil(() -> route(activity, "Dormitorio") != null);
        return route(activity, "Dormitorio");
    }

    /** The home screen's cast button opens the app's chooser, which lists the box; choosing it connects. */
    private MediaRouteButton chooseTheBox(HomeActivity activity) throws InterruptedException {
        MediaRouteButton castButton = screen(activity).requireView().findViewById(R.id.top_bar_menu_right_icon_1);
        ListView routes = theChooserListingTheBox(activity, castButton);
        int salon = position(routes, "Salon");

        routes.performItemClick(routes.getChildAt(salon), salon, routes.getItemIdAtPosition(salon));
        runUntil(() -> PlayServicesCast.currentSession() != null && PlayServicesCast.currentSession().isConnected());
        Session session = PlayServicesCast.currentSession();
        assertTrue(session instanceof StbRoute);
        assertTrue("hello answered by the box", session.isConnected());
        return castButton;
    }

    private ListView theChooserListingTheBox(HomeActivity activity, MediaRouteButton castButton) throws InterruptedException {
        runUntil(() -> castButton.getVisibility() == View.VISIBLE && castButton.getDialogFactory() instanceof CastDialogFactory);
        assertTrue(castButton.performClick());
        runUntil(() -> chooser(activity) != null);
        assertTrue(chooser(activity) instanceof CastChooserDialogFragment);
        Dialog chooser = chooser(activity).getDialog();
        ListView routes = chooser.findViewById(androidx.mediarouter.R.id.mr_chooser_list);
        // Opening the chooser scans again (the list is republished); the box is chosen once it is listed anew.
        runUntil(() -> position(routes, "Salon") >= 0 && routes.getItemAtPosition(position(routes, "Salon")) == salon(activity)
                && MediaRouter.getInstance(activity).getRoutes().contains(salon(activity)) && settled(routes));
        assertTrue("the chooser lists the box", position(routes, "Salon") >= 0);
        return routes;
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

    /** The card of a home module's list that shows this text. */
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

    /** The detail's play button once it is shown (the part of it that takes the click). */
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
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view == null) {
            return false;
        }
        // A channel's card names it in its logo's description.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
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

    private static MediaRouter.RouteInfo salon(HomeActivity activity) {
        return route(activity, "Salon");
    }

    private static MediaRouter.RouteInfo route(HomeActivity activity, String name) {
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(activity).getRoutes()) {
            if (name.contentEquals(route.getName())) {
                return route;
            }
        }
        return null;
    }

    private static DialogFragment chooser(HomeActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android.support.v7.mediarouter:MediaRouteChooserDialogFragment");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    /** The set-top box error dialog that home's mini controller opens. */
    private static DialogFragment errorDialog(HomeActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("Error dialog");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    private static DialogFragment controller(HomeActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android.support.v7.mediarouter:MediaRouteControllerDialogFragment");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    private static Object listed;
    private static int steady;

    /** The same route object listed over ten looks (a second of the looper). */
    private static boolean settled(ListView routes) {
        Object now = routes.getItemAtPosition(position(routes, "Salon"));
        steady = now == listed ? steady + 1 : 0;
        listed = now;
        return steady >= 10;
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
