package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.callarix.android.App;
import com.callarix.android.views.profiles.views.profiles.ProfilesFragment;
import es.belbefen.yomvi.R;
import profiles.ProfilesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's binding classes over their layouts, built through the app's mapper as the screens build
 * them: the views (also of included layouts) land in the right fields, and a LiveData value the
 * layout reads reaches its view while a lifecycle owner is set.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** HomeActivity's binding: home_activity includes new_navbar. */
    @Test
    public void homeActivityBindingHoldsItsViewsAndTheIncludedNavBar() {
        HomeActivityBinding binding = inflateHome();

        assertEquals(HomeActivityBindingImpl.class, binding.getClass());
        assertEquals(R.id.home_activity_layout_nav_host_above, binding.container.getId());
        assertEquals(R.id.mini_controller_container, binding.miniControllerContainer.getId());
        assertEquals(R.id.nav_bar_shadow, binding.navBarShadow.getId());
        assertEquals(NavBarBinding.class, binding.toolbar.getClass());
        assertSame(binding.getRoot(), binding.toolbar.getRoot().getParent());
        assertEquals(R.id.button_aura, binding.toolbar.animationView.getId());
        assertEquals(R.id.button_menu, binding.toolbar.menuButton.getId());
        assertEquals(R.id.button_search, binding.toolbar.secondAnimationView.getId());
        assertEquals(R.id.nav_bar_layout, binding.toolbar.bottomBar.getId());
    }

    /** On a tablet new_navbar includes the summary header, which includes the avatar. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletHomeActivityBindingHoldsTheNestedIncludes() {
        HomeActivityBinding binding = inflateHome();

        assertEquals(HomeActivityBindingSw600dpImpl.class, binding.getClass());
        assertEquals(R.id.home_activity_layout_nav_host_above, binding.container.getId());
        assertEquals(MainNavBarBinding.class, binding.toolbar.getClass());
        assertEquals(R.id.button_aura, binding.toolbar.animationView.getId());
        assertEquals(R.id.button_menu, binding.toolbar.menuButton.getId());
        assertEquals(R.id.button_search, binding.toolbar.secondAnimationView.getId());
        assertEquals(R.id.nav_bar_background, binding.toolbar.divider.getId());
        LayoutFragmentSummaryBinding header = binding.toolbar.avatarLayout;
        assertSame(binding.toolbar.getRoot(), header.getRoot().getParent());
        assertEquals(R.id.guideline_top_photo, header.guideline.getId());
        assertEquals(R.id.layout_resumen_buttons_container, header.buttonsLayout.getId());
        assertSame(header.getRoot(), header.headerBinding.getRoot().getParent());
        assertEquals(R.id.image_view_avatar_circle, header.headerBinding.firstImage.getId());
        assertEquals(R.id.image_view_avatar_image, header.headerBinding.secondImage.getId());
    }

    /** ProfilesFragment's binding reads the view model's mode LiveData into its texts. */
    @Test
    public void profilesModeLiveDataReachesTheTexts() {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfilesViewModel viewModel = profilesViewModel();
        ProfileFragmentBinding binding = ProfileFragmentBinding.inflate(owner.getLayoutInflater());
        binding.setLifecycleOwner(owner);
        binding.setPresenter(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(owner.getString(R.string.profiles_edit_profiles), binding.subtitleText.getText().toString());
        assertEquals(owner.getString(R.string.profiles_profiles), binding.emptyText.getText().toString());

        viewModel.getModeState().postValue(ProfilesViewModel.ProfileMode.EDITABLE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(owner.getString(R.string.profiles_exit), binding.subtitleText.getText().toString());
        assertEquals(owner.getString(R.string.profiles_edit_profiles), binding.emptyText.getText().toString());
    }

    /** As HomeActivity.onCreate inflates it (its nav host fragments need a fragment activity). */
    private static HomeActivityBinding inflateHome() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        return HomeActivityBinding.inflate(activity.getLayoutInflater());
    }

    /** The view model as ProfilesFragment gets it: from the factory the app's injector gives it. */
    private static ProfilesViewModel profilesViewModel() {
        ProfilesFragment fragment = new ProfilesFragment();
        ((App) RuntimeEnvironment.getApplication()).androidInjector().inject(fragment);
        return new ViewModelProvider(new ViewModelStore(), fragment.getViewModelFactory()).get(ProfilesViewModel.class);
    }
}
