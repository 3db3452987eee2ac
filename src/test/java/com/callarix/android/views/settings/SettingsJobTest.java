package com.callarix.android.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NotificationsAdapter;
import app.databinding.DownloadSettingsFragmentBinding;
import app.databinding.MenuFragmentBinding;
import app.databinding.NotificationsFragmentBinding;
import app.databinding.SettingsFragmentBinding;
import app.notifications.PushNotificationManager;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import app.support.Preferences;
import app.util.AppPreferences;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.callarix.android.views.menu.MenuFragment;
import com.callarix.android.views.notifications.NotificationsFragment;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.oblazo.android.push.services.FirebaseMessagingService;
import es.belbefen.yomvi.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.backend.Backend;
import stubs.push.PushBackend;

/**
 * The settings job from the program's start: a signed-in user changes the download quality to
 * high and turns notifications off on the settings screen, and the next start of the app shows
 * both as kept; the notification topics screen lists the push topics and a tap unsubscribes and
 * resubscribes a topic on the push API.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SettingsJobTest.ShadowPlayServices.class)
public class SettingsJobTest {

    /** A device with Google Play services (push registers, and the settings show it, only there). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        // The push application key the app reads from its native key library (stand-in setting).
        System.setProperty("native.getkeyProdIndigital", "app-key");
        PushBackend.start();
        PushBackend.reset();
    }

    @After
    public void tearDown() {
        Backend.stop();
        System.clearProperty("native.getkeyProdIndigital");
    }

    @Test
    public void qualityAndNotificationsAreKeptAndTopicsToggle() throws Exception {
        Backend.start();
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        // A user signs in (an anonymous start clears the session's settings: the splash logs out).
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> nav(start).getCurrentDestination().getId() == R.id.homeFragment);
        nav(start).navigate(R.id.loginFragment);
        idleUntil(() -> screen(start) instanceof LoginFragment);
        View login = screen(start).requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        idleUntil(() -> nav(start).getCurrentDestination().getId() == R.id.profilesFragment);
        assertTrue(new AppPreferences(app).isUserLogged());

        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = first.get();
        idleUntil(() -> nav(home).getCurrentDestination().getId() == R.id.homeFragment && device() != null
                && device().topics.size() == 3);
        String deviceId = Preferences.getDeviceId(app);

        // Settings, from the side menu's foot.
        openSettings(home);
        idleUntil(() -> screen(home) instanceof SettingsFragment && "Normal".contentEquals(settings(home).settingsFragmentLabelQuality.getText()));
        SettingsFragmentBinding settings = settings(home);
        assertEquals("Normal", settings.settingsFragmentLabelQuality.getText().toString());
        assertTrue(settings.settingsNotificationsToggle.isSelected());
        idleUntil(() -> deviceId.contentEquals(settings(home).settingsFragmentLabelIdNotificationsValue.getText()));
        assertEquals(deviceId, settings(home).settingsFragmentLabelIdNotificationsValue.getText().toString());

        // Download quality: high.
        settings.layoutButtomDownload.performClick();
        idleUntil(() -> screen(home) instanceof DownloadSettingsFragment && quality(home).iconCenter.isSelected());
        DownloadSettingsFragmentBinding quality = quality(home);
        assertFalse(quality.iconLeft.isSelected());
        quality.iconLeft.performClick();
        assertTrue(quality.iconLeft.isSelected());
        assertFalse(quality.iconCenter.isSelected());
        int callsBefore = PushBackend.calls().size();
        quality.iconRight.performClick();
        // Back on settings, the screen turns notifications on again, which refetches the topic
        // list; wait for that fetch, so that its answer does not rebuild the list during a toggle.
        idleUntil(() -> screen(home) instanceof SettingsFragment && "Alta".contentEquals(settings(home).settingsFragmentLabelQuality.getText())
                && PushBackend.calls().stream().skip(callsBefore)
                        .anyMatch(call -> call.method.equals("GET") && call.path.equals("/device/topics")));
        assertEquals("Alta", settings(home).settingsFragmentLabelQuality.getText().toString());

        // Notification topics: the push API's three topics, all subscribed at registration.
        settings(home).settingsTopicsRow.performClick();
        idleUntil(() -> screen(home) instanceof NotificationsFragment && topics(home).getAdapter() != null
                && topics(home).getChildCount() == 3);
        RecyclerView topics = topics(home);
        assertEquals(3, topics.getAdapter().getItemCount());
        // Rows are in topic-code order: the second is "premieres", third on the push API's list.
        assertTrue(row(topics, 1).iconImage.isSelected());
        assertEquals("Estrenos", row(topics, 1).titleText.getText().toString());

        row(topics, 1).getRoot().performClick();
        // Each toggle waits until the app has the push API's answer too: the two calls run apart.
        idleUntil(() -> !device().topics.contains("premieres") && !push(home).isTopicActive(1));
        assertFalse(row(topics, 1).iconImage.isSelected());
        assertFalse(device().topics.contains("premieres"));
        assertTrue(device().topics.contains("news"));
        assertTrue(device().topics.contains("sports"));

        row(topics, 1).getRoot().performClick();
        idleUntil(() -> device().topics.contains("premieres") && push(home).isTopicActive(1));
        assertTrue(row(topics, 1).iconImage.isSelected());
        assertTrue(device().topics.contains("premieres"));

        // Notifications off: the push device is disabled.
        nav(home).navigateUp();
        idleUntil(() -> screen(home) instanceof SettingsFragment);
        settings(home).settingsNotificationsToggle.performClick();
        idleUntil(() -> !device().enabled);
        assertFalse(device().enabled);
        assertFalse(settings(home).settingsNotificationsToggle.isSelected());
        assertFalse(settings(home).settingsTopicsRow.isEnabled());

        // A new start reads both settings back.
        first.pause().stop().destroy();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> nav(again).getCurrentDestination().getId() == R.id.homeFragment);
        openSettings(again);
        idleUntil(() -> screen(again) instanceof SettingsFragment && "Alta".contentEquals(settings(again).settingsFragmentLabelQuality.getText())
                && !settings(again).settingsNotificationsToggle.isSelected());
        assertEquals("Alta", settings(again).settingsFragmentLabelQuality.getText().toString());
        assertFalse(settings(again).settingsNotificationsToggle.isSelected());
        assertFalse(settings(again).settingsTopicsRow.isEnabled());
        settings(again).layoutButtomDownload.performClick();
        idleUntil(() -> screen(again) instanceof DownloadSettingsFragment && quality(again).iconLeft.isSelected());
        assertTrue(quality(again).iconLeft.isSelected());
        assertFalse(quality(again).iconCenter.isSelected());
    }

    /** Opens the side menu with the nav bar's menu button and taps its foot's settings entry. */
    private static void openSettings(HomeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.button_menu).performClick();
        idleUntil(() -> menu(activity) != null && menu(activity).settingsItem.hasOnClickListeners());
        menu(activity).settingsItem.performClick();
    }

    private static MenuFragmentBinding menu(HomeActivity activity) {
        Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return menu instanceof MenuFragment && menu.getView() != null ? DataBindingUtil.getBinding(menu.getView()) : null;
    }

    private PushBackend.Device device() {
        String id = Preferences.getDeviceId(app);
        return id == null ? null : PushBackend.device(id);
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.home_activity_nav_host);
    }

    private static Fragment screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static PushNotificationManager push(HomeActivity activity) {
        return ((NotificationsFragment) screen(activity)).pushNotificationManager;
    }

    private static SettingsFragmentBinding settings(HomeActivity activity) {
        return DataBindingUtil.getBinding(screen(activity).requireView());
    }

    private static DownloadSettingsFragmentBinding quality(HomeActivity activity) {
        return DataBindingUtil.getBinding(screen(activity).requireView());
    }

    private static RecyclerView topics(HomeActivity activity) {
        return ((NotificationsFragmentBinding) DataBindingUtil.getBinding(screen(activity).requireView())).recyclerView;
    }

    private static app.databinding.TopicItemBinding row(RecyclerView list, int position) {
        return ((NotificationsAdapter.TopicViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        PlayerStart.runUntil(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
