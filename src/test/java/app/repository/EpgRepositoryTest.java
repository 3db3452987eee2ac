package app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.api2.LiveEventApi;
import app.epg.LiveEventCache;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;

/** The guide: the "rejilla" template's query names get the channel, the span in days and a start offset in minutes from now. */
@RunWith(RobolectricTestRunner.class)
public class EpgRepositoryTest {

    /** The guide's service name, as the app's EpgRepository names it. */
    private static final String TV_SERVICE = ServicePrefix.read(EpgRepository.class, "/TV") + "/TV";

    private MyDatabase db;
    private String base;
    private EpgRepository repository;

    /** A signed-out session: user data without init data, as the guide is read before login too. */
    private static final app.database.SessionStore ANONYMOUS = new app.database.SessionStore() {
        @Override public void saveAuthToken(AuthenticateByTokenModel tokenModel) { }
        @Override public void clearSession() { }
        @Override public LiveData<String> observeToken() { return null; }
        @Override public Single<String> getTokenAsync() { return null; }
        @Override public Single<UserDataModel> getUserDataAsync() { return null; }
        @Override public String getToken() { return null; }
        @Override public String getAccountId() { return null; }
        @Override public String getUserId() { return null; }
        @Override public UserDataModel getUserData() { return new UserDataModel(); }
    };

    @Before
    public void setUp() {
        base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        LiveEventApi api = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(base + "/")
                .build()
                .create(LiveEventApi.class);
        repository = new EpgRepository(api, new LiveEventCache(), db.sdDao(), ANONYMOUS, Runnable::run);
    }

    @After
    public void tearDown() {
        db.close();
        Backend.stop();
    }

    private void storeGuideEndpoint(String address) {
        Endpoint endpoint = new Endpoint();
        endpoint.setName("rejilla");
        endpoint.setAddress(address);
        endpoint.setServiceName(TV_SERVICE);
        endpoint.setPrimaryKey(TV_SERVICE + "rejilla");
        db.sdDao().insertEndpoint(endpoint);
    }

    @Test
    public void theGuideHoldsOnlyEventsOverlappingTheWindowFromTheOffset() {
        storeGuideEndpoint(base + "/TV/rejilla?channel=&span=&from=");
        // 24 hours ahead, one day wide: a window that does not contain now.
        long from = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        long to = from + 24 * 60 * 60 * 1000L;

        List<LiveEvent> events = repository.getLiveEvents("NEWS", "1", 24 * 60)
                .timeout(10, TimeUnit.SECONDS).blockingGet();

        assertFalse(events.isEmpty());
        for (LiveEvent event : events) {
            long start = Long.parseLong(event.getFechaHoraInicio());
            long end = Long.parseLong(event.getFechaHoraFin());
            // "from" is written to the second, so allow one second either way
            assertTrue("event ends before the window", end > from - 1000);
            assertTrue("event starts after the window", start < to + 1000);
            assertFalse("an event of now is outside a window starting tomorrow", Boolean.TRUE.equals(event.getDirecto()));
        }
    }

    @Test
    public void withNoGuideEndpointTheRequestFailsWithIllegalArgument() {
        try {
            repository.getLiveEvents("NEWS", "1", 0).timeout(10, TimeUnit.SECONDS).blockingGet();
            fail("a guide request with no endpoint must fail");
        } catch (IllegalArgumentException expected) {
        }
    }
}
