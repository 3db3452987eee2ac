package com.callarix.android.views.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LiveEventsAdapter;
import app.databinding.EpgListBindingBase;
import app.epg.ChannelEpgFragment;
import app.epg.LiveEventCache;
import app.epg2.CenterSnapHelper;
import app.repository.ServicePrefix;
import app.startup.LoginManager;
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.PlayerStart;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.belbefen.yomvi.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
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
 * The TV guide job on a phone: the app starts against the backend stand-in and reaches home; the
 * side menu's "TV guide" entry opens the phone list; the first channel's page lists that channel's
 * programmes of the guide's day (06:00 to 06:00, so before 06:00 the one before today in the day strip),
 * the one on air now among them; choosing tomorrow in the day strip lists tomorrow's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EpgJobTest {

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
    public void theGuideShowsTheProgrammesOnNowAndMovesByDay() throws Exception {
        Backend.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.home_activity_nav_host);
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);

        // The nav bar's menu button, then the menu's guide entry, tapped as a user does.
        activity.findViewById(R.id.button_menu).performClick();
        runUntil(() -> menuEntry(activity, "TV guide") != null);
        menuEntry(activity, "TV guide").performClick();
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.epgFragment);
        assertEquals(R.id.epgFragment, nav.getCurrentDestination().getId());
        EpgFragment guide = (EpgFragment) primary(activity);

        // Today is the middle of the day strip; the first channel is selected.
        EpgListBindingBase page = page(guide, 0);
        runUntil(() -> !events(page).isEmpty());
        boolean beforeSix = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 6;
        if (beforeSix) {
            // Before 06:00 the programme on air now is in the previous guide day: a user picks that day.
            DataBindingUtil.<app.databinding.EpgFragmentBinding>getBinding(guide.requireView())
                    .programDragLayout.getSelectionListener().onSelected(6);
            runUntil(() -> !events(page).isEmpty() && Long.parseLong(events(page).get(0).getFechaHoraFin()) <= dayStart(0) + 6 * 3600_000L);
        }
        List<LiveEvent> today = events(page);
        long now = System.currentTimeMillis();
        assertTrue(today.stream().allMatch(e -> footer(e) || "NEWS".equals(e.getCanal().getCodCadenaTv())));
        LiveEvent onNow = today.stream().filter(e -> !footer(e)
                && Long.parseLong(e.getFechaHoraInicio()) <= now && now < Long.parseLong(e.getFechaHoraFin()))
                .findFirst().orElse(null);
        assertNotNull("the programme on air now is listed", onNow);
        if (beforeSix) {
            // That day's list opens at its top: the user scrolls down to the programme on air now.
            page.recycler.scrollToPosition(today.indexOf(onNow));
            runUntil(() -> shows(page.recycler, onNow.getTituloHorLinea1()));
        }
        assertTrue(shows(page.recycler, onNow.getTituloHorLinea1()));

        // The channel strip shows each channel's logo as an image (described by the channel's
        // name), not the logo's address as text.
        app.databinding.EpgFragmentBinding screen = DataBindingUtil.getBinding(guide.requireView());
        String first = guide.getMViewModel().getChannelsLiveData().getValue().get(0).getNombre();
        assertTrue(showsImage(screen.channelDragLayout, first));
        assertFalse(showsTextContaining(screen.channelDragLayout, "://"));

        // Tomorrow: the list is asked again for the channel and the next day's window.
        screen.programDragLayout.getSelectionListener().onSelected(8);
        long tomorrow = dayStart(1);
        runUntil(() -> !events(page).isEmpty() && Long.parseLong(events(page).get(0).getFechaHoraFin()) > tomorrow + 6 * 3600_000L);
        List<LiveEvent> next = events(page);
        assertFalse(next.isEmpty());
        for (LiveEvent e : next) {
            if (!footer(e)) {
                assertTrue(Long.parseLong(e.getFechaHoraFin()) > tomorrow + 6 * 3600_000L);
                assertTrue(Long.parseLong(e.getFechaHoraInicio()) < tomorrow + 30 * 3600_000L);
            }
        }
        assertEquals(8, (int) guide.getMViewModel().getCommandIndex().getValue());
    }

    /** A guide page waiting for a channel's events gets them when the next fetch resets the slot and offers them. */
    @Test
    public void aWaitingPageGetsTheEventsOfferedAfterAReset() throws Exception {
        LiveEventCache cache = new LiveEventCache();
        String key = cache.buildKey("NEWS", dayStart(0));
        List<LiveEvent> offered = List.of(new LiveEvent());
        cache.resetQueue(key);
        List<List<LiveEvent>> taken = new java.util.ArrayList<>();
        Thread page = new Thread(() -> taken.add(cache.takeEvents(key)));
        page.start();
        PlayerStart.runUntil(() -> page.getState() == Thread.State.TIMED_WAITING);
        cache.resetQueue(key);
        cache.offerEvents(key, offered);
        PlayerStart.runUntil(() -> !page.isAlive());
        assertEquals(List.of(offered), taken);
    }

    /** The snap helper of a channel's programme list (ChannelEpgFragment): a vertical list left between two rows snaps the nearer one to its top. */
    @Test
    public void theProgrammeListSnapsTheNearerRowToItsTop() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager rows = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        list.setLayoutManager(rows);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 20; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 400));
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 130);
        // Attached, the helper snaps the list where it stands: row 1, 30 px up, comes down to the top.
        new CenterSnapHelper().attachToRecyclerView(list);
        runUntil(() -> rows.findViewByPosition(1).getTop() == 0);
        assertEquals(0, rows.findViewByPosition(1).getTop());
    }

    /** The list ends with an empty row (id -999) of its own. */
    private static boolean footer(LiveEvent e) {
        return Integer.valueOf(-999).equals(e.getId());
    }

    private static long dayStart(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private static List<LiveEvent> events(EpgListBindingBase page) {
        LiveEventsAdapter adapter = (LiveEventsAdapter) page.recycler.getAdapter();
        return adapter == null ? List.of() : adapter.getCurrentList();
    }

    private static EpgListBindingBase page(EpgFragment guide, int position) throws InterruptedException {
        runUntil(() -> channelPage(guide, position) != null);
        return DataBindingUtil.getBinding(channelPage(guide, position).requireView());
    }

    private static ChannelEpgFragment channelPage(EpgFragment guide, int position) {
        for (Fragment f : guide.getChildFragmentManager().getFragments()) {
            if (f instanceof ChannelEpgFragment && f.getView() != null
                    && f.requireArguments().getInt("position") == position) {
                return (ChannelEpgFragment) f;
            }
        }
        return null;
    }

    /** The side menu's row showing this name, or null while the menu is not shown. */
    private static View menuEntry(HomeActivity activity, String name) {
        Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host_above)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = menu == null || menu.getView() == null ? null
                : menu.getView().findViewById(R.id.menu_fragment_recyclerview_menu);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static Fragment primary(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_activity_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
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

    private static boolean showsImage(View view, String description) {
        if (view instanceof ImageView && view.isShown() && description.contentEquals(view.getContentDescription())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((ViewGroup) view).getChildAt(i), description)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean showsTextContaining(View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsTextContaining(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's own threads (database, network) run in real time beside the main looper. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        PlayerStart.runUntil(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
