package com.callarix.android.views.profiles.views.profileIdentification;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileFragmentBinding;
import app.databinding.ProfilesPasswordFragmentBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.models.database.entities.profilesModel.Profile;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;
import profiles.adapter.ProfilesAdapter;

import java.util.ArrayList;
import java.util.List;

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
 * A parent choosing the account's main profile, from the program's start: the test account signs
 * in, the main profile is chosen on the profiles screen and the password screen asks the account's
 * password; a wrong one is refused (the field is emptied and the screen stays), the right one goes
 * back to the profiles screen, which enters the profile and goes home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePasswordJobTest {

    private HomeActivity activity;
    private NavController nav;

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
    public void theMainProfileAsksTheAccountsPassword() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        // The splash leaves on its own: the login screen is opened after it.
        runUntil(() -> nav.getCurrentDestination().getId() != R.id.splashFragment);
        nav.navigate(R.id.loginFragment);
        runUntil(() -> false, 10);
        View login = current().requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment);
        runUntil(() -> names().contains("Demo"));

        // The main profile: the password screen, which names the signed-in user.
        int position = names().indexOf("Demo");
        RecyclerView list = profiles().itemsRecycler;
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        runUntil(() -> current() instanceof ProfilePasswordFragment && current().getView() != null);
        assertEquals(R.id.profilePasswordFragment, nav.getCurrentDestination().getId());
        ProfilesPasswordFragmentBinding password = DataBindingUtil.getBinding(current().requireView());
        runUntil(() -> password.errorText.getText().length() > 0);
        assertEquals("demo@example.org", password.errorText.getText().toString());

        // A wrong password: refused, the field is emptied and the screen stays.
        password.edittextPassword.setText("wrong");
        assertTrue(password.titleText.isEnabled());
        password.titleText.performClick();
        runUntil(() -> password.edittextPassword.getText().length() == 0);
        assertEquals("", password.edittextPassword.getText().toString());
        assertEquals(R.id.profilePasswordFragment, nav.getCurrentDestination().getId());

        // The right one: back to the profiles screen, which enters the main profile and goes home.
        password.edittextPassword.setText("demo1234");
        password.titleText.performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ProfileFragmentBinding profiles() {
        return DataBindingUtil.getBinding(current().requireView());
    }

    /** The names the profiles screen lists, in its order. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        if (!(current() instanceof ProfilesFragment) || current().getView() == null) {
            return names;
        }
        for (Profile p : ((ProfilesAdapter) profiles().itemsRecycler.getAdapter()).getCurrentList()) {
            names.add(p.getName());
        }
        return names;
    }
}
