package com.callarix.android.views.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionType;
import app.databinding.CollectionFragmentBinding;
import app.databinding.MenuFragmentBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.custom.ActionButtonView3;
import com.callarix.android.views.detail.DetailFragment;
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;
import com.callarix.android.views.epg.EpgFragment;
import com.callarix.android.views.home.HomeFragment;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.callarix.android.views.menu.MenuFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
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
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * The recordings and favourites jobs of a signed-in user: a programme recorded from its detail
 * (reached from the guide) shows in the recordings list the side menu's header opens; a content
 * made favourite on its detail shows in the favourites list, and is gone from it once removed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyListsJobTest {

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
    }

    @Test
    public void aRecordedProgrammeAndAFavouriteShowInTheirLists() throws Exception {
        Backend.start();
        ActivityController<HomeActivity> controller = signedInHome();
        HomeActivity activity = controller.get();

        // The guide (the app's link to its section); the news channel's evening programme opens its detail.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/seccion?id=TV-EPG")));
        idleUntil(() -> screen(activity) instanceof EpgFragment && row(activity, "World tonight") != null);
        row(activity, "World tonight").performClick();
        idleUntil(() -> item(activity) != null && action(item(activity), ActionType.TYPE_RECORD) != null);
        assertTrue(shows(item(activity).getView(), "World tonight"));

        // Recording it, then the recordings list of the menu's header shows it.
        action(item(activity), ActionType.TYPE_RECORD).performClick();
        idleUntil(() -> action(item(activity), ActionType.TYPE_RECORD).isItemSelected());
        assertTrue(action(item(activity), ActionType.TYPE_RECORD).isItemSelected());
        headerButton(activity, R.string.acc_record).performClick();
        idleUntil(() -> "1".equals(count(activity)) && shows(list(activity), "World tonight"));
        assertEquals("My recordings", ((CollectionFragment) screen(activity)).getToolbarTitle());
        assertEquals("1", count(activity));
        assertTrue(shows(list(activity), "World tonight"));

        // The programme as a favourite: it shows in the favourites list, and not once removed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> item(activity) != null && action(item(activity), ActionType.TYPE_FAVOURITE) != null);
        action(item(activity), ActionType.TYPE_FAVOURITE).performClick();
        idleUntil(() -> action(item(activity), ActionType.TYPE_FAVOURITE).isItemSelected());
        headerButton(activity, R.string.acc_favourite).performClick();
        idleUntil(() -> "1".equals(count(activity)) && shows(list(activity), "World tonight"));
        assertEquals("My favourites", ((CollectionFragment) screen(activity)).getToolbarTitle());
        assertEquals("1", count(activity));
        assertTrue(shows(list(activity), "World tonight"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> item(activity) != null && action(item(activity), ActionType.TYPE_FAVOURITE).isItemSelected());
        action(item(activity), ActionType.TYPE_FAVOURITE).performClick();
        idleUntil(() -> !action(item(activity), ActionType.TYPE_FAVOURITE).isItemSelected());
        headerButton(activity, R.string.acc_favourite).performClick();
        idleUntil(() -> "0".equals(count(activity)));
        assertEquals("My favourites", ((CollectionFragment) screen(activity)).getToolbarTitle());
        assertEquals("0", count(activity));
        assertFalse(shows(list(activity), "World tonight"));
    }

    /** Signs in with the stand-in's account and starts the app again, as a returning user. */
    private static ActivityController<HomeActivity> signedInHome() throws InterruptedException {
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> nav(start).getCurrentDestination().getId() == R.id.homeFragment);
        nav(start).navigate(R.id.loginFragment);
        idleUntil(() -> screen(start) instanceof LoginFragment);
        View login = screen(start).requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        idleUntil(() -> nav(start).getCurrentDestination().getId() == R.id.profilesFragment);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        idleUntil(() -> screen(home) instanceof HomeFragment && shows(screen(home).getView(), "Coastline"));
        return controller;
    }

    /** Opens the side menu from the nav bar and gives its binding once shown. */
    private static MenuFragmentBinding menu(HomeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.button_menu).performClick();
        idleUntil(() -> overlay(activity) instanceof MenuFragment && overlay(activity).getView() != null
                && ((MenuFragmentBinding) DataBindingUtil.getBinding(overlay(activity).requireView()))
                        .loggedHeader.headerButtons.getChildCount() > 0);
        return DataBindingUtil.getBinding(overlay(activity).requireView());
    }

    /** The button of the side menu's header told by its description. */
    private static View headerButton(HomeActivity activity, int description) throws InterruptedException {
        ViewGroup buttons = menu(activity).loggedHeader.headerButtons;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (activity.getString(description).contentEquals(buttons.getChildAt(i).getContentDescription())) {
                return buttons.getChildAt(i);
            }
        }
        throw new AssertionError("no header button " + activity.getString(description));
    }

    /** The guide's row of a programme of the first channel (the news), or null. */
    private static View row(HomeActivity activity, String title) {
        for (Fragment page : screen(activity).getChildFragmentManager().getFragments()) {
            RecyclerView events = page.getView() == null ? null : page.getView().findViewById(R.id.recycler);
            if (events == null || events.getAdapter() == null) {
                continue;
            }
            for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
                events.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = events.findViewHolderForAdapterPosition(i);
                if (holder != null && shows(holder.itemView, title)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    /** The count of contents the collection screen shows once its page has loaded, or null. */
    private static String count(HomeActivity activity) {
        View view = list(activity);
        CollectionFragmentBinding binding = view == null ? null : DataBindingUtil.getBinding(view);
        return binding == null ? null : binding.titleText.getText().toString();
    }

    private static View list(HomeActivity activity) {
        Fragment s = screen(activity);
        return s instanceof CollectionFragment ? s.getView() : null;
    }

    private static ItemDetailFragment item(HomeActivity activity) {
        if (!(screen(activity) instanceof DetailFragment) || screen(activity).getView() == null) {
            return null;
        }
        for (Fragment f : screen(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof ItemDetailFragment && f.getView() != null) {
                return (ItemDetailFragment) f;
            }
        }
        return null;
    }

    private static ActionButtonView3 action(ItemDetailFragment item, ActionType type) {
        ViewGroup actions = item.requireView().findViewById(R.id.item_detail_container_action_buttons);
        for (int i = 0; actions != null && i < actions.getChildCount(); i++) {
            View v = actions.getChildAt(i);
            if (v instanceof ActionButtonView3 && ((ActionButtonView3) v).getButtonType() == type) {
                return (ActionButtonView3) v;
            }
        }
        return null;
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.home_activity_nav_host);
    }

    private static Fragment screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment overlay(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        PlayerStart.runUntil(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
