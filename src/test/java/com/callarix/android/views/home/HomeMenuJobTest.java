package com.callarix.android.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PromoNormalAdapter;
import app.catalog.adapter.ContentModuleAdapter;
import app.factory.TabModuleViewModel;
import app.query.RequestTabItemData;
import app.repository.CatalogRepository;
import app.repository.ServicePrefix;
import app.startup.ContentUseCase;
import app.startup.LoginManager;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.callarix.android.views.collection.CollectionFragment;
import com.callarix.android.views.menu.MenuFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;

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
 * The browse job: from the program's start against the backend stand-in, the home screen lists the
 * modules of the home submenu of data/menus.json (films, series, channels) with the items the
 * stand-in serves for each; the films module's "see all" opens the collection of all films; the nav
 * bar's menu action opens the side menu with the items of "MENU-PRINCIPAL".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMenuJobTest {

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        // The app's Firebase project values are not in the build (crash reports on the error paths).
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
    public void homeShowsTheModulesAndTheMenuOpensFromTheNavBar() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> screen(activity) instanceof HomeFragment
                && shows(screen(activity).getView(), "The Long Harbour") && shows(screen(activity).getView(), "Coastline")
                && shows(screen(activity).getView(), "Channels"));

        View home = screen(activity).requireView();
        RecyclerView modules = home.findViewById(R.id.recyclerView);
        assertEquals(3, modules.getAdapter().getItemCount());
        // Module titles in the order of the home submenu, each with the items of its query.
        assertTrue(shows(home, "Films"));
        assertTrue(shows(home, "Series"));
        assertTrue(shows(home, "Channels"));
        assertTrue(shows(home, "The Long Harbour"));
        assertTrue(shows(home, "Coastline"));
        // A film query brings no series, and the series query no films.
        assertEquals(3, itemsOf(modules, 0));
        assertEquals(2, itemsOf(modules, 1));
        assertEquals(3, itemsOf(modules, 2));

        // The films module's "see all": the collection of the link's submenu, with the films.
        modules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_dots).performClick();
        idleUntil(() -> screen(activity) instanceof CollectionFragment && shows(screen(activity).getView(), "Quiet Orbit"));
        assertEquals("All films", ((CollectionFragment) screen(activity)).getToolbarTitle());
        assertTrue(shows(screen(activity).getView(), "The Long Harbour"));
        assertTrue(shows(screen(activity).getView(), "Harbour Lights"));
        assertFalse(shows(screen(activity).getView(), "Coastline"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> screen(activity) instanceof HomeFragment);

        // The nav bar's menu button, tapped as a user does.
        activity.findViewById(R.id.button_menu).performClick();
        idleUntil(() -> overlay(activity) instanceof MenuFragment
                && shows(overlay(activity).getView(), "TV guide"));

        assertTrue(String.valueOf(overlay(activity)), overlay(activity) instanceof MenuFragment);
        RecyclerView menu = overlay(activity).requireView().findViewById(R.id.menu_fragment_recyclerview_menu);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((TextView) menu.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("Home", "TV guide"), names);
    }

    /** A node carousel with a "see all" link has a footer slot after its promos, which binds empty. */
    @Test
    public void aPromoModuleWithALinkBindsItsFooterSlot() {
        ContentModuleAdapter.ContentModuleListener listener = (ContentModuleAdapter.ContentModuleListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ContentModuleAdapter.ContentModuleListener.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 2 : null);
        PromoNormalAdapter adapter = new PromoNormalAdapter(listener, RuntimeEnvironment.getApplication().getResources());
        ModuleModel module = new ModuleModel();
        module.setPromos(new ArrayList<>());
        module.setLink(new Enlace());
        adapter.setModule(module);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)), 0);
        assertEquals(1, adapter.getItemCount());
    }

    /** A tab picked in one carousel, then in another, then again in the first cancels the first one's load still running. */
    @Test
    public void aTabPickedAgainInACarouselCancelsItsLoadStillRunning() throws Exception {
        List<Continuation<?>> loads = new CopyOnWriteArrayList<>();
        ContentUseCase useCase = new ContentUseCase();
        useCase.catalogRepository = (CatalogRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CatalogRepository.class}, (proxy, method, args) -> {
                    loads.add((Continuation<?>) args[1]);
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                });
        TabModuleViewModel tabs = new TabModuleViewModel(useCase);
        tabs.requestCarousel(new RequestTabItemData(null, "home_0", 1));
        PlayerStart.runUntil(() -> loads.size() == 1);
        tabs.requestCarousel(new RequestTabItemData(null, "home_1", 1));
        PlayerStart.runUntil(() -> loads.size() == 2);
        tabs.requestCarousel(new RequestTabItemData(null, "home_0", 2));
        assertTrue(loads.get(0).getContext().get(Job.Key).isCancelled());
        assertFalse(loads.get(1).getContext().get(Job.Key).isCancelled());
    }

    /** How many items the inner list of the module at this row holds. */
    private static int itemsOf(RecyclerView modules, int row) {
        RecyclerView inner = modules.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recycler);
        return inner.getAdapter().getItemCount();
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
