package com.callarix.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import actions.ActionItem;
import actions.ActionType;
import app.content.DetailViewModel;
import app.model2.AvailabilityState;
import com.callarix.android.models.domain.TheDetail;
import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * The rights a content's detail shows: the detail view model the app's factory builds loads the
 * stand-in's ficha, the rights evaluator decides from the account's init data (none before sign-in)
 * what it is, and the action menu offers play, download, record and favourite accordingly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailRightsTest {

    private String base;

    @Before
    public void setUp() {
        PlayerStart.prepare();
        base = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void withoutAccountOnlyAnonymousAccessCountsAndOnlySharingIsOffered() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerStart.runUntil(() -> nav(home).getCurrentDestination().getId() == R.id.homeFragment);
        DetailViewModel model = home.viewModelFactory.create(DetailViewModel.class);

        // A subscription film: not available, yet the play button stays (it asks to sign in).
        TheDetail film = load(model, 7001);
        assertEquals(AvailabilityState.NOT_AVAILABLE_ANONIMO, film.getState());
        assertTrue(film.getButtonsInfo().isPlayable());
        assertEquals(Arrays.asList(ActionType.TYPE_SHARE), menu(model, film));

        // Free anonymous access: playable from its own anonymous stream address.
        TheDetail free = load(model, 9001);
        assertEquals(AvailabilityState.VER_GRATIS_ANONIMO, free.getState());
        assertEquals(base + "/enlaces/vod/9001", free.getPlayingInfo().getVideoUrl());
    }

    @Test
    public void signedInTheAccountsProductsDecidePlayDownloadAndRecord() throws Exception {
        HomeActivity home = signedIn();
        DetailViewModel model = home.viewModelFactory.create(DetailViewModel.class);

        // A film of the account's product: playable and downloadable, not recordable (VOD).
        TheDetail film = load(model, 7001);
        assertEquals(AvailabilityState.VER_SUBSCRIPCION, film.getState());
        assertTrue(film.getButtonsInfo().isPlayable());
        assertFalse(film.getButtonsInfo().isRecordable());
        assertEquals(Arrays.asList(ActionType.TYPE_DOWNLOAD, ActionType.TYPE_FAVOURITE, ActionType.TYPE_SHARE),
                menu(model, film));

        // A film of a product the account lacks: an upgrade, nothing to play.
        TheDetail premium = load(model, 7002);
        assertEquals(AvailabilityState.UPGRADE, premium.getState());
        assertFalse(premium.getButtonsInfo().isPlayable());

        // No commercial rights at all (anonymous access does not count once signed in): not
        // available, and though downloadable it offers no download.
        TheDetail none = load(model, 9001);
        assertEquals(AvailabilityState.NOT_AVAILABLE, none.getState());
        assertFalse(none.getButtonsInfo().isPlayable());
        assertTrue(none.getButtonsInfo().isDownloadable());
        assertFalse(menu(model, none).contains(ActionType.TYPE_DOWNLOAD));

        // A series is free to browse; it is neither played nor recorded as a whole.
        TheDetail series = load(model, 8000);
        assertEquals(AvailabilityState.VER_GRATIS, series.getState());
        assertFalse(series.getButtonsInfo().isPlayable());
        assertFalse(series.getButtonsInfo().isRecordable());

        // A programme with a coming broadcast on a channel of the account: it can be recorded.
        TheDetail programme = load(model, 7101);
        assertEquals(AvailabilityState.VER_SUBSCRIPCION, programme.getState());
        assertTrue(programme.getButtonsInfo().isRecordable());
        assertTrue(menu(model, programme).contains(ActionType.TYPE_RECORD));
    }

    /** Signs the stand-in's account in and starts the app again, as a returning user. */
    private static HomeActivity signedIn() throws InterruptedException {
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerStart.runUntil(() -> nav(start).getCurrentDestination().getId() == R.id.homeFragment);
        nav(start).navigate(R.id.loginFragment);
        PlayerStart.runUntil(() -> screen(start) != null && screen(start).findViewById(R.id.login_fragment_button_login) != null);
        View login = screen(start);
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        // A busy machine may take long to sign in; the wait ends as soon as profiles show.
        PlayerStart.runUntil(() -> nav(start).getCurrentDestination().getId() == R.id.profilesFragment);
        assertEquals(R.id.profilesFragment, nav(start).getCurrentDestination().getId());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerStart.runUntil(() -> nav(home).getCurrentDestination().getId() == R.id.homeFragment);
        return home;
    }

    /** The detail as the detail screen loads it from the content's ficha. */
    private TheDetail load(DetailViewModel model, int id) throws InterruptedException {
        model.loadViewingState(id, base + "/consultas/ficha/" + id, false);
        PlayerStart.runUntil(() -> model.getDetailLiveData().getValue() != null
                && model.getDetailLiveData().getValue().getData() != null
                && model.getDetailLiveData().getValue().getData().getId() == id);
        return model.getDetailLiveData().getValue().getData();
    }

    private static List<ActionType> menu(DetailViewModel model, TheDetail detail) throws InterruptedException {
        model.buildMenu(detail);
        PlayerStart.runUntil(() -> false, 2);
        List<ActionType> types = new ArrayList<>();
        for (ActionItem item : model.getMenuItems().getValue()) {
            types.add(item.getType());
        }
        return types;
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.home_activity_nav_host);
    }

    private static View screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }
}
