package app.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import app.repository.AuthRepository;
import app.repository.InitDataRepository;
import app.repository.ServiceDirectoryRepository;
import app.repository.ServicePrefix;
import app.startup.LoginManager;

import com.callarix.android.App;
import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.signonModel.DeviceIdModel;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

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

import stubs.backend.Backend;

/**
 * A 401 for an expired access token, met by the OkHttp client of the app's component: its
 * TokenAuthenticator refreshes the token through init data and the call is retried with it.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private static final String TTL_PROPERTY = "stubs.backend.tokenTtl";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
    }

    @After
    public void tearDown() {
        worker.shutdownNow();
        System.clearProperty(TTL_PROPERTY);
        Backend.stop();
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRetriedWithTheNewOne() throws Exception {
        String base = Backend.start();
        Object component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // Room refuses queries on the main thread, which is the test's thread here.
        Response response = worker.submit(() -> {
            OkHttpClient client = provided(component, "okHttpClientProvider");
            ServiceDirectoryRepository directory = provided(component, "serviceDirectoryRepositoryProvider");
            directory.refreshServiceDirectory().andThen(directory.getServiceDirectory())
                    .timeout(10, TimeUnit.SECONDS).blockingGet();
            MyDatabase db = provided(component, "myDatabaseProvider");
            db.deviceIdDao().insertDeviceId(new DeviceIdModel("device-1"));
            AuthRepository auth = provided(component, "authRepositoryProvider");
            String loginToken = auth.loginWithCredentials("demo", "demo1234")
                    .timeout(10, TimeUnit.SECONDS).blockingGet().getAccessToken();
            // Signed in as the login does it: the account is read and the common values stored.
            auth.authenticateByToken(loginToken, "device-1", "", LoginManager.LoginMode.CLASSIC_LOGIN)
                    .timeout(10, TimeUnit.SECONDS).blockingGet();

            // Init data whose access token has already expired when it is stored.
            System.setProperty(TTL_PROPERTY, "-1");
            InitDataModel initData;
            try (Response init = client.newCall(new Request.Builder().url(base + "/initdata_f3/initdata")
                    .header("Authorization", "Bearer " + loginToken)
                    .post(RequestBody.create("{}", MediaType.get("application/json"))).build()).execute()) {
                initData = new Gson().fromJson(init.body().string(), InitDataModel.class);
            }
            System.clearProperty(TTL_PROPERTY);
            initData.setPrimaryKey(1);
            db.initDataDao().insertInitData(initData).blockingAwait();

            Response profiles = client.newCall(new Request.Builder().url(base + "/cuenta/listaperfiles")
                    .header("Authorization", "Bearer " + initData.getAccessToken()).build()).execute();
            profiles.close();
            return profiles;
        }).get(30, TimeUnit.SECONDS);

        InitDataRepository initDataRepository = provided(component, "initDataRepositoryProvider");
        String fresh = worker.submit(() -> initDataRepository.getLocalInitData().getAccessToken()).get();
        assertNotNull(response.priorResponse());
        assertEquals(401, response.priorResponse().code());
        String refused = response.priorResponse().request().header("Authorization");
        assertNotEquals(refused, "Bearer " + fresh);
        assertEquals("Bearer " + fresh, response.request().header("Authorization"));
        assertEquals(200, response.code());
    }

    /** What the component's provider of that name gives (the component exposes no such getters). */
    @SuppressWarnings("unchecked")
    private static <T> T provided(Object component, String providerField) throws Exception {
        Field field = component.getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(component)).get();
    }
}
