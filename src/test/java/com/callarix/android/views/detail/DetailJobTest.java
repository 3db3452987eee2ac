package com.callarix.android.views.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import actions.ActionType;
import app.dialog.ShareDialogFragment;
import app.repository.FavouriteRepository;
import app.repository.ServicePrefix;
import app.similar.SimilarFragment;
import app.startup.LoginManager;
import com.callarix.android.App;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.custom.ActionButtonView3;
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;
import com.callarix.android.views.home.HomeFragment;
import com.callarix.android.views.login.views.login.LoginFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import es.belbefen.yomvi.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;
import stubs.backend.Telemetry;

/**
 * The detail job: a signed-in user opens a film from the home screen, whose header gives its
 * duration, then a series from the home screen's carousel; its detail shows the season with its
 * episodes and, on the similar tab, the related contents the stand-in gives (same genre); the
 * favourite action reaches the backend's list of the profile and the share action opens its dialog
 * and reports it; a favourites sync made offline keeps the favourite stored on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailJobTest {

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
    public void aSeriesShowsItsSeasonAndRelatedContentAndItsActionsReachTheBackend() throws Exception {
        String base = Backend.start();
        HomeActivity activity = signedInHome();

        // A film of the first carousel: its header gives the ficha's duration in minutes.
        RecyclerView films = ((RecyclerView) screen(activity).requireView().findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        films.getChildAt(0).performClick();
        idleUntil(() -> item(activity) != null && shows(item(activity).getView(), "112 min"));
        assertTrue(shows(item(activity).getView(), "112 min"));
        nav(activity).popBackStack();
        idleUntil(() -> screen(activity) instanceof HomeFragment && shows(screen(activity).getView(), "Coastline"));

        // The series carousel of the home screen (second module): Coastline.
        RecyclerView modules = screen(activity).requireView().findViewById(R.id.recyclerView);
        RecyclerView series = modules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler);
        series.getChildAt(0).performClick();
        idleUntil(() -> episodes(activity) != null && episodes(activity).getChildCount() > 0);
        assertTrue(screen(activity) instanceof DetailFragment);

        // The season, then its episodes once it is opened.
        RecyclerView episodes = episodes(activity);
        assertEquals(1, episodes.getAdapter().getItemCount());
        assertTrue(shows(episodes, "Temporada 1"));
        episodes.getChildAt(0).performClick();
        idleUntil(() -> shows(episodes, "Fog"));
        assertTrue(shows(episodes, "Arrival"));
        assertTrue(shows(episodes, "Low Tide"));
        assertTrue(shows(episodes, "Fog"));

        // Related contents: the other dramas (the science fiction film is not one).
        ItemDetailFragment item = item(activity);
        ViewPager2 tabs = item.requireView().findViewById(R.id.item_detail_viewpager_tab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        TabLayout tabBar = item.requireView().findViewById(R.id.item_detail_tab_component);
        tabBar.getTabAt(2).view.performClick();
        idleUntil(() -> similar(item) != null && shows(similar(item).getView(), "The Long Harbour"));
        RecyclerView related = similar(item).requireView().findViewById(R.id.content_similar_related_recycler);
        assertEquals(2, related.getAdapter().getItemCount());
        assertTrue(shows(related, "The Long Harbour"));
        related.scrollToPosition(1);
        idleUntil(() -> shows(related, "Harbour Lights"));
        assertTrue(shows(related, "Harbour Lights"));

        // Favourite: the series is on the backend's list of the user's profile, the button shows it.
        String token = accessToken(base);
        assertFalse(favourites(base, token).contains("8000"));
        action(item, ActionType.TYPE_FAVOURITE).performClick();
        idleUntil(() -> action(item, ActionType.TYPE_FAVOURITE).isItemSelected());
        assertTrue(favourites(base, token).contains("8000"));
        assertTrue(action(item, ActionType.TYPE_FAVOURITE).isItemSelected());

        // Share: its dialog opens and the detail reports the share pop-up for this content.
        Telemetry.clearPixels();
        action(item, ActionType.TYPE_SHARE).performClick();
        idleUntil(() -> item.getChildFragmentManager().findFragmentByTag("ShareDialogFragment") != null
                && sharePixelSent());
        assertTrue(item.getChildFragmentManager().findFragmentByTag("ShareDialogFragment") instanceof ShareDialogFragment);
        assertTrue(String.valueOf(Telemetry.pixels()), sharePixelSent());

        // Offline, with no answer of the list kept (the HTTP cache keeps them a day): a favourites
        // sync keeps the favourite stored on the device.
        FavouriteRepository stored = provided("favouriteRepositoryProvider");
        ((Cache) provided("cacheProvider")).evictAll();
        Backend.stop();
        assertTrue(CompletableFuture.supplyAsync(() -> {
            stored.syncFavourites();
            return stored.isFavourite(List.of("8000")).blockingGet();
        }).get(1, TimeUnit.MINUTES));
    }

    /** Signs in with the stand-in's account and starts the app again, as a returning user. */
    private static HomeActivity signedInHome() throws InterruptedException {
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> nav(start).getCurrentDestination().getId() == R.id.homeFragment);
        nav(start).navigate(R.id.loginFragment);
        idleUntil(() -> screen(start) instanceof LoginFragment);
        View login = screen(start).requireView();
        ((TextView) login.findViewById(R.id.login_fragment_edittext_user)).setText("demo");
        ((TextView) login.findViewById(R.id.login_fragment_edittext_password)).setText("demo1234");
        login.findViewById(R.id.login_fragment_button_login).performClick();
        idleUntil(() -> nav(start).getCurrentDestination().getId() == R.id.profilesFragment);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> screen(home) instanceof HomeFragment && shows(screen(home).getView(), "Coastline"));
        return home;
    }

    /** What the app's component provides under the given field. */
    @SuppressWarnings("unchecked")
    private static <T> T provided(String field) throws ReflectiveOperationException {
        Object component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        Field provider = component.getClass().getDeclaredField(field);
        provider.setAccessible(true);
        return ((Provider<T>) provider.get(component)).get();
    }

    private static boolean sharePixelSent() {
        for (Telemetry.Pixel p : Telemetry.pixels()) {
            if (p.body.contains("\"POPUP\"") && p.body.contains("8000")) {
                return true;
            }
        }
        return false;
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

    private static RecyclerView episodes(HomeActivity activity) {
        ItemDetailFragment item = item(activity);
        return item == null ? null : item.requireView().findViewById(R.id.content_episodes_recycler);
    }

    private static Fragment similar(ItemDetailFragment item) {
        for (Fragment f : item.getChildFragmentManager().getFragments()) {
            if (f instanceof SimilarFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static ActionButtonView3 action(ItemDetailFragment item, ActionType type) {
        ViewGroup actions = item.requireView().findViewById(R.id.item_detail_container_action_buttons);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View v = actions.getChildAt(i);
            if (v instanceof ActionButtonView3 && ((ActionButtonView3) v).getButtonType() == type) {
                return (ActionButtonView3) v;
            }
        }
        throw new AssertionError("no " + type + " action on the detail");
    }

    /** A token of the same account, signed in apart from the app, to read what the backend keeps. */
    static String accessToken(String base) throws Exception {
        OkHttpClient http = new OkHttpClient();
        Request login = new Request.Builder().url(base + "/autenticacion/token")
                .post(new FormBody.Builder().add("grant_type", "password")
                        .add("username", "demo").add("password", "demo1234").build())
                .build();
        String token;
        try (Response response = http.newCall(login).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        Request initData = new Request.Builder().url(base + "/initdata_f3/initdata")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{}", MediaType.get("application/json")))
                .build();
        try (Response response = http.newCall(initData).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
        }
    }

    /** The content ids on the backend's favourites list of the account's main profile. */
    static String favourites(String base, String token) throws Exception {
        Request list = new Request.Builder().url(base + "/cuenta/favoritos_list/1")
                .header("Authorization", "Bearer " + token).build();
        StringBuilder ids = new StringBuilder();
        try (Response response = new OkHttpClient().newCall(list).execute()) {
            for (JsonElement f : JsonParser.parseString(response.body().string()).getAsJsonArray()) {
                ids.append(f.getAsJsonObject().get("id").getAsString()).append(' ');
            }
        }
        return ids.toString();
    }

    private static NavController nav(HomeActivity activity) {
        return Navigation.findNavController(activity, R.id.home_activity_nav_host);
    }

    private static Fragment screen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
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
