package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.room.Room;

import app.api2.ApiClient;
import app.api2.TokenApi;
import app.net2.CollectionTypeAdapterFactory;
import app.startup.LoginManager;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.signonModel.TokenByCredentialsModel;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;

/**
 * Credentials login as the start-up LoginManager asks for it: the token service the directory
 * names, reached through AuthRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    private MyDatabase db;
    private ExecutorService executor;
    private Retrofit retrofit;

    @Before
    public void setUp() {
        ServicePrefix.useFrom(LoginManager.class, "/initdata_f3");
        String base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        executor = Executors.newSingleThreadExecutor();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(base + "/")
                .build();
        ServiceDirectoryRepository directory =
                new ServiceDirectoryRepository(retrofit.create(ApiClient.class), db.sdDao(), db.configRepository(), executor);
        directory.refreshServiceDirectory().andThen(directory.getServiceDirectory())
                .timeout(10, TimeUnit.SECONDS).blockingGet();
    }

    @After
    public void tearDown() {
        executor.shutdownNow();
        db.close();
        Backend.stop();
    }

    @Test
    public void rightCredentialsGiveATokenAndWrongOnesTheirStatus() {
        AuthRepository repository = new AuthRepository(retrofit.create(TokenApi.class), db.sessionStore(),
                db.deviceIdDao(), db.commonValuesDao(), db.sdDao(), executor);

        TokenByCredentialsModel granted = repository.loginWithCredentials("demo", "demo1234")
                .timeout(10, TimeUnit.SECONDS).blockingGet();
        // A refused login is no error: it comes back with the service's status code.
        TokenByCredentialsModel refused = repository.loginWithCredentials("demo", "wrong")
                .timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(Integer.valueOf(0), granted.getStatusCode());
        assertNotNull(granted.getAccessToken());
        assertEquals(Integer.valueOf(400), refused.getStatusCode());
    }
}
