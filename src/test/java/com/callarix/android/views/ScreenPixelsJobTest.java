package com.callarix.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import app.databinding.SearcherFragmentBinding;
import app.home.PartnerLinksViewModel;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.App;
import com.callarix.android.models.database.entities.acommon.Origen;
import com.callarix.android.models.database.entities.acommon.OrigenPartner;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.views.searcher.SearcherFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONObject;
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
 * The telemetry job: from the program's start the screens send the pixels the code builds to the
 * directory's pixel endpoint: the splash's start, the home screen's view and the search screen's
 * results for a typed term, each a page event (type 13) with its fields.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenPixelsJobTest {

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38)).setProjectId("local-test").build());
        }
        Telemetry.clearPixels();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theStartHomeAndSearchSendTheirPixels() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> Navigation.findNavController(activity, R.id.home_activity_nav_host).getCurrentDestination().getId()
                == R.id.homeFragment && pageEvent("VIEW", "PORTADA", "PORTADA") != null);
        JSONObject view = pageEvent("VIEW", "PORTADA", "PORTADA");
        assertNotNull("home view pixel", view);
        assertEquals("false", param(view, "acc"));

        // The splash's pixel of the start, with the Android version as its source.
        JSONObject start = pageEvent("UP", "Y_MNE", "Y_PAGE");
        assertNotNull("start pixel", start);
        assertEquals("Android_" + Build.VERSION.RELEASE, param(start, "SO"));

        // The search screen, opened in the overlay graph, reports a text search with its results.
        Navigation.findNavController(activity, R.id.home_activity_nav_host_above)
                .navigate(R.id.action_transparentFragment_to_searchFragment);
        idleUntil(() -> overlay(activity) instanceof SearcherFragment);
        SearcherFragmentBinding search = DataBindingUtil.getBinding(overlay(activity).requireView());
        EditText input = search.searcherSearchView.findViewById(R.id.search_edit_text);
        input.requestFocus();
        input.setText("harbour");
        idleUntil(() -> pageEvent("VIEW", "BUSCADOR", "RESULTADOS") != null);
        assertNotNull("search screen view pixel", pageEvent("VIEW", "BUSCADOR", "BUSCADOR"));
        JSONObject found = pageEvent("VIEW", "BUSCADOR", "RESULTADOS");
        assertNotNull("search results pixel", found);
        assertEquals("harbour", param(found, "search"));
    }

    /**
     * A content of home whose partner has no link (plain catalogue data) sends its click pixel
     * with the module type alone, as home's click sends it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theClickOfAPartnersContentWithoutLinkSendsItsPixel() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> Navigation.findNavController(activity, R.id.home_activity_nav_host).getCurrentDestination().getId()
                == R.id.homeFragment && pageEvent("VIEW", "PORTADA", "PORTADA") != null);
        Object component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        Field provider = component.getClass().getDeclaredField("partnerLinksViewModelProvider");
        provider.setAccessible(true);
        PartnerLinksViewModel partners = ((Provider<PartnerLinksViewModel>) provider.get(component)).get();
        Contenido content = new Contenido();
        content.setId(7001);
        content.setOrigen(new Origen(false, new OrigenPartner("p1", "p1", "Partner", Collections.emptyList()), false));

        partners.trackPixelWithoutPageUrl(content, "PORTADA", "PORTADA", "Films", "carrusel_horizontal");
        idleUntil(() -> clickEvent() != null);
        JSONObject click = clickEvent();
        assertNotNull("content click pixel", click);
        assertNull(param(click, "partner"));
        assertNull(param(click, "deeplink"));
    }

    /** The event of a content click (with its module type) the pixel endpoint got, if any. */
    private static JSONObject clickEvent() {
        for (Telemetry.Pixel pixel : Telemetry.pixels()) {
            try {
                JSONObject event = new JSONObject(pixel.body).getJSONArray("evs").getJSONObject(0);
                if ("carrusel_horizontal".equals(param(event, "tipo_modulo"))) {
                    return event;
                }
            } catch (Exception e) {
                // not a report with params
            }
        }
        return null;
    }

    private static Fragment overlay(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page event (type 13) with this action, menu entry and page the pixel endpoint got, if any. */
    private static JSONObject pageEvent(String action, String menuEntry, String page) {
        for (Telemetry.Pixel pixel : Telemetry.pixels()) {
            if (!"pixelTef".equals(pixel.endpoint)) {
                continue;
            }
            try {
                JSONArray events = new JSONObject(pixel.body).getJSONArray("evs");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    if (event.optInt("evt") == 13 && action.equals(event.optString("act"))
                            && menuEntry.equals(event.optString("mne")) && page.equals(event.optString("pg"))) {
                        return event;
                    }
                }
            } catch (Exception e) {
                // not a report
            }
        }
        return null;
    }

    private static String param(JSONObject event, String key) throws Exception {
        JSONArray params = event.getJSONArray("par");
        for (int i = 0; i < params.length(); i++) {
            if (key.equals(params.getJSONObject(i).getString("k"))) {
                return params.getJSONObject(i).getString("v");
            }
        }
        return null;
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        PlayerStart.runUntil(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
