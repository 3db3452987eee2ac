package com.callarix.android.views.profiles;

import static com.callarix.android.views.PlayerStart.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileAvatarFragmentBinding;
import app.databinding.ProfileCreationBinding;
import app.databinding.ProfileEditFragmentBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ProfileListAvatarsBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.models.database.entities.profilesModel.Profile;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.profiles.views.profileAvatar.ProfileAvatarFragment;
import com.callarix.android.views.profiles.views.profileCreate.ProfileCreateFragment;
import com.callarix.android.views.profiles.views.profileEdit.ProfileEditFragment;
import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;
import profiles.ProfilesViewModel;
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
 * The profiles job from the program's start: the test account signs in on the login screen and
 * lands on the profiles; there a kid profile is created (create screen, its avatar chosen in the
 * avatar picker), renamed (edit screen) and deleted (edit screen in delete mode), each against the
 * backend stand-in, and the list the profiles screen shows follows every step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobTest {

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
    public void aKidProfileIsCreatedRenamedAndDeleted() throws Exception {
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
        runUntil(() -> names().size() == 2);
        assertEquals(List.of("Demo", "Kids"), names());

        // Create: the profiles screen opens the create screen; a name and the kid switch, continue.
        profiles().subtitleText.performClick();
        runUntil(() -> current() instanceof ProfileCreateFragment && current().getView() != null);
        ProfileCreationBinding create = DataBindingUtil.getBinding(current().requireView());
        create.editText.setText("Nieta");
        ((ViewGroup) create.toggle).getChildAt(0).performClick();
        assertTrue(create.buttonCreate.isEnabled());
        // The avatar picker: a kid profile sees the kid series first; its avatar is chosen.
        create.profileView.getAvatarView().rootLayout.performClick();
        runUntil(() -> current() instanceof ProfileAvatarFragment && avatar(0, 0) != null);
        assertEquals(List.of("Kids", "Classic"), series());
        avatar(0, 0).performClick();
        runUntil(() -> current() instanceof ProfileCreateFragment && current().getView() != null);
        create = DataBindingUtil.getBinding(current().requireView());
        assertTrue(create.buttonCreate.isEnabled());
        create.buttonCreate.performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment && names().contains("Nieta"));
        assertEquals(List.of("Demo", "Kids", "Nieta"), names());
        assertEquals(1, profile("Nieta").getKidProfile());
        assertEquals(3, profile("Nieta").getImageID());

        // Edit: edit mode on the profiles screen, the new profile opens the edit screen; rename, apply.
        openEdit("Nieta");
        ProfileEditFragmentBinding edit = DataBindingUtil.getBinding(current().requireView());
        assertFalse("nothing changed yet", edit.buttonApply.isEnabled());
        edit.editText.setText("Nieto");
        runUntil(edit.buttonApply::isEnabled);
        edit.buttonApply.performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment && names().contains("Nieto"));
        assertEquals(List.of("Demo", "Kids", "Nieto"), names());

        // Delete: the edit screen's delete button turns it to delete mode, the main button deletes.
        openEdit("Nieto");
        edit = DataBindingUtil.getBinding(current().requireView());
        edit.buttonDeleteCancel.performClick();
        runUntil(() -> false, 3);
        edit.buttonApply.performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.profilesFragment && names().size() == 2);
        assertEquals(List.of("Demo", "Kids"), names());
    }

    private void openEdit(String name) throws InterruptedException {
        runUntil(() -> false, 3);
        ProfilesViewModel screen = new ViewModelProvider(current()).get(ProfilesViewModel.class);
        if (screen.getModeState().getValue() != ProfilesViewModel.ProfileMode.EDITABLE) {
            profiles().posterImage.performClick();
        }
        runUntil(() -> false, 3);
        int position = names().indexOf(name);
        RecyclerView list = profiles().itemsRecycler;
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        runUntil(() -> current() instanceof ProfileEditFragment && current().getView() != null);
        assertEquals(R.id.profileEditFragment, nav.getCurrentDestination().getId());
    }

    /** The avatar picker's series names, in its order. */
    private List<String> series() {
        List<String> names = new ArrayList<>();
        RecyclerView rows = ((ProfileAvatarFragmentBinding) DataBindingUtil.getBinding(current().requireView())).avatarsRecyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((ProfileListAvatarsBinding) DataBindingUtil.getBinding(rows.getChildAt(i))).profileListAvatarsTextview.getText().toString());
        }
        return names;
    }

    /** The avatar at this place of the avatar picker's rows, or null while not shown. */
    private View avatar(int row, int position) {
        if (current().getView() == null) {
            return null;
        }
        RecyclerView rows = ((ProfileAvatarFragmentBinding) DataBindingUtil.getBinding(current().requireView())).avatarsRecyclerView;
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(row);
        if (holder == null) {
            return null;
        }
        RecyclerView.ViewHolder avatar = ((ProfileListAvatarsBinding) DataBindingUtil.getBinding(holder.itemView))
                .profileListAvatarsRecyclerview.findViewHolderForAdapterPosition(position);
        return avatar == null ? null : avatar.itemView;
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

    private Profile profile(String name) {
        for (Profile p : ((ProfilesAdapter) profiles().itemsRecycler.getAdapter()).getCurrentList()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        throw new AssertionError(name);
    }
}
