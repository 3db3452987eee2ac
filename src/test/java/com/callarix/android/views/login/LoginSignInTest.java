package com.callarix.android.views.login;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.repository.ServicePrefix;
import app.startup.LoginManager;
import app.util.AppPreferences;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * Signing in on the login screen as the app hosts it (HomeActivity's nav host, the component's
 * LoginFragment and MainViewModel): the user types the backend stand-in's test account
 * (data/accounts.json) and taps the button; token, account, device activation and init data run
 * against the stand-in, and the screen goes on to the profiles with the session marked logged in;
 * the next start of the app logs in with that session and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginSignInTest {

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
    }

    @Test
    public void theTestAccountSignsInAndGoesOnToProfiles() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        // Opened over the splash, as a user does who chooses to sign in.
        // The splash leaves on its own: the login screen is opened after it.
        runUntil(() -> nav.getCurrentDestination().getId() != R.id.splashFragment);
        nav.navigate(R.id.loginFragment);
        runUntil(() -> false, 10);
        Fragment login = activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(login instanceof LoginFragment);
        AppPreferences preferences = new AppPreferences(activity);
        assertFalse(preferences.isUserLogged());

        View screen = login.requireView();
        // The password field is the one its layout's visibility toggle works on.
        assertSame(screen.findViewById(R.id.login_fragment_edittext_password),
                ((TextInputLayout) screen.findViewById(R.id.login_fragment_edittext_layout_password)).getEditText());
        ((TextView) screen.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) screen.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        View button = screen.findViewById(R.id.login_fragment_button_login);
        assertTrue(button.isEnabled());
        button.performClick();

        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment);
        assertEquals(R.id.profilesFragment, nav.getCurrentDestination().getId());
        assertTrue(preferences.isUserLogged());

        // The next start of a signed-in user: the splash logs in with the stored session.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController next = Navigation.findNavController(again, R.id.home_activity_nav_host);
        runUntil(() -> next.getCurrentDestination().getId() != R.id.splashFragment);
        assertEquals(R.id.homeFragment, next.getCurrentDestination().getId());
    }
}
