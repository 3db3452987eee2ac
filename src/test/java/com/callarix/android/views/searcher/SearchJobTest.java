package com.callarix.android.views.searcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.databinding.SearcherFragmentBinding;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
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
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Backend;

/**
 * The search job: the app starts against the backend stand-in, the search screen opens in
 * HomeActivity's overlay graph, a term is typed, and the screen shows what the backend found for
 * it (data/catalogue.json holds two titles with "harbour", both films).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {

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
        System.clearProperty("stubs.backend.minVersion");
    }

    @Test
    public void aTypedTermShowsTheMatchingContents() throws Exception {
        // The start stops at the version popup once it has stored the service directory the search
        // takes its addresses from (the home screen a start leads to is not in this build).
        System.setProperty("stubs.backend.minVersion", "600");
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> splash(activity).getChildFragmentManager().findFragmentByTag("VersionPopupDialogFragment") != null);

        Navigation.findNavController(activity, R.id.home_activity_nav_host_above)
                .navigate(R.id.action_transparentFragment_to_searchFragment);
        idleUntil(() -> overlay(activity) instanceof SearcherFragment);
        SearcherFragmentBinding binding = DataBindingUtil.getBinding(overlay(activity).requireView());

        EditText input = binding.searcherSearchView.findViewById(R.id.search_edit_text);
        input.requestFocus();
        input.setText("harbour");
        idleUntil(() -> binding.firstRecycler.getAdapter().getItemCount() > 0
                && "2".contentEquals(binding.subtitleText.getText()));

        assertEquals(2, binding.firstRecycler.getAdapter().getItemCount());
        assertEquals("2", binding.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, binding.firstRecycler.getVisibility());
        // One suggestion tag per content type found.
        assertEquals("1", binding.actionText1.getText().toString());
        assertTrue(shows(binding.secondRecycler, "PEL (2)"));

        // A term nothing matches: the screen says so.
        input.setText("zzzz");
        idleUntil(() -> binding.filterContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.filterContainer.getVisibility());
        assertTrue(shows(binding.filterContainer, activity.getString(R.string.searcher_no_results)));
    }

    private static Fragment splash(HomeActivity activity) {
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
