package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.api2.LiveEventApi;
import app.api2.RecordingWebService;
import app.epg.LiveEventCache;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.catalogModel.AuthReq;
import com.callarix.android.models.database.entities.catalogModel.Hints;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.exceptions.RecordingException;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Single;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;

/** Recordings: a guide event is recorded through its add link and then shows in the stored list; refusals keep the server's codes. */
@RunWith(RobolectricTestRunner.class)
public class RecordingRepositoryTest {

    /** The service names as the app's own repositories name them. */
    private static final String TV_SERVICE = ServicePrefix.read(EpgRepository.class, "/TV") + "/TV";
    private static final String ACCOUNT_SERVICE = ServicePrefix.read(RecordingRepository.class, "/cuenta") + "/cuenta";

    private static final long DAY_MINUTES = 24 * 60;

    private MyDatabase db;
    private String base;
    private EpgRepository guide;
    private RecordingRepository recordings;

    @Before
    public void setUp() throws Exception {
        base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(base + "/")
                .build();
        InitDataModel initData = new InitDataModel();
        initData.setAccessToken(signIn());
        UserDataModel user = new UserDataModel();
        user.setInitDataModel(initData);
        app.database.SessionStore session = new app.database.SessionStore() {
            @Override public void saveAuthToken(AuthenticateByTokenModel tokenModel) { }
            @Override public void clearSession() { }
            @Override public LiveData<String> observeToken() { return null; }
            @Override public Single<String> getTokenAsync() { return null; }
            @Override public Single<UserDataModel> getUserDataAsync() { return null; }
            @Override public String getToken() { return null; }
            @Override public String getAccountId() { return null; }
            @Override public String getUserId() { return null; }
            @Override public UserDataModel getUserData() { return user; }
        };
        storeEndpoint(TV_SERVICE, "rejilla", base + "/TV/rejilla?channel=&span=&from=");
        storeEndpoint(ACCOUNT_SERVICE, "recordings_list", base + "/cuenta/recordings_list");
        guide = new EpgRepository(retrofit.create(LiveEventApi.class), new LiveEventCache(), db.sdDao(), session, Runnable::run);
        recordings = new RecordingRepository(retrofit.create(RecordingWebService.class), db.recordingDao(), db.sdDao(),
                session, db.scheduledSeasonDao(), Runnable::run);
    }

    @After
    public void tearDown() {
        db.close();
        Backend.stop();
    }

    private String signIn() throws Exception {
        Request request = new Request.Builder().url(base + "/autenticacion/token")
                .post(new FormBody.Builder().add("grant_type", "password")
                        .add("username", "demo").add("password", "demo1234").build())
                .build();
        String login;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            login = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        // the access token comes with the init data, as at start-up
        Request initData = new Request.Builder().url(base + "/initdata_f3/initdata")
                .header("Authorization", "Bearer " + login)
                .post(RequestBody.create("{}", MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(initData).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
        }
    }

    private void storeEndpoint(String service, String name, String address) {
        Endpoint endpoint = new Endpoint();
        endpoint.setName(name);
        endpoint.setAddress(address);
        endpoint.setToken("accessToken");
        endpoint.setServiceName(service);
        endpoint.setPrimaryKey(service + name);
        db.sdDao().insertEndpoint(endpoint);
    }

    /** The first NEWS event of the day starting offsetMinutes from now. */
    private LiveEvent event(long offsetMinutes) {
        List<LiveEvent> events = guide.getLiveEvents("NEWS", "1", (int) offsetMinutes)
                .timeout(10, TimeUnit.SECONDS).blockingGet();
        return events.get(events.size() / 2);
    }

    /** The event's add link, sent with the access token as a bearer. */
    private static Link addLink(LiveEvent event) {
        for (Link link : event.getLinks()) {
            if (link != null && "recording_add_show".equals(link.getRel())) {
                AuthReq bearer = new AuthReq();
                bearer.setScheme("Bearer");
                bearer.setRealms(Collections.singletonList("fau"));
                Hints hints = new Hints();
                hints.setAuthReq(Collections.singletonList(bearer));
                link.setHints(hints);
                return link;
            }
        }
        throw new AssertionError("no add link on event " + event.getCodEventoRejilla());
    }

    private RecordingException refusal(LiveEvent event) {
        try {
            recordings.scheduleRecordingSingle(event.getCodEventoRejilla(), 0, addLink(event))
                    .timeout(10, TimeUnit.SECONDS).blockingGet();
        } catch (RecordingException e) {
            return e;
        }
        fail("the recording should have been refused");
        return null;
    }

    @Test
    public void aScheduledProgrammeShowsInTheStoredList() {
        LiveEvent tomorrow = event(DAY_MINUTES);

        int action = recordings.scheduleRecordingSingle(tomorrow.getCodEventoRejilla(), 0, addLink(tomorrow))
                .timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(1, action);
        assertTrue(recordings.isContentRecording(tomorrow.getCodEventoRejilla()));
    }

    @Test
    public void recordingTheSameProgrammeTwiceIsAConflict() {
        LiveEvent tomorrow = event(DAY_MINUTES);
        recordings.scheduleRecordingSingle(tomorrow.getCodEventoRejilla(), 0, addLink(tomorrow))
                .timeout(10, TimeUnit.SECONDS).blockingGet();

        RecordingException e = refusal(tomorrow);

        assertEquals(409, e.getErrorCode());
        assertTrue(e.isRecoverable());
    }

    @Test
    public void aFinishedProgrammeIsRefusedWithTheServersResultCode() {
        LiveEvent yesterday = event(-DAY_MINUTES - 120);

        RecordingException e = refusal(yesterday);

        // the body's resultCode (programme finished, as RecordingErrors maps it), not the HTTP status, picks the message shown
        assertEquals(40355, e.getErrorCode());
    }
}
