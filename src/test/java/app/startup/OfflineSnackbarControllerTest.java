package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.room.Room;

import app.repository.CommonValuesFacade;
import app.repository.OfflineService;

import com.callarix.android.models.database.MyDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline fallback the start-up checker runs on the stored offline state. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSnackbarControllerTest {

    private MyDatabase db;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /** A screen in the background that is attached to the activity. */
    private static final class Host implements OfflineSnackbarController.SnackbarHost, LifecycleOwner {
        final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
        int resets;

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public View getRootView() {
            throw new AssertionError("no snackbar for an attached host");
        }

        @Override
        public boolean isResumed() {
            return false;
        }

        @Override
        public boolean hasPendingAction() {
            return false;
        }

        @Override
        public boolean isAttached() {
            return true;
        }

        @Override
        public void resetOfflineState() {
            resets++;
        }
    }

    @Test
    public void lostConnectionInOfflineModeSendsTheAttachedHostToDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfflineService offline = new OfflineService(db.offlineDao());
        offline.insertDefaultOffline().blockingAwait();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // What the network receiver records once the connection stays lost.
        offline.markOffline(1).blockingAwait();
        Host host = new Host();
        host.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        List<Integer> goToDownloads = new ArrayList<>();
        offline.observeOfflineCount().observeForever(goToDownloads::add);

        new OfflineSnackbarController(app, host, host, offline, new CommonValuesFacade(db.commonValuesDao()));
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (host.resets == 0 && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Integer.valueOf(1), goToDownloads.get(goToDownloads.size() - 1));
        assertEquals(1, host.resets);
    }
}
