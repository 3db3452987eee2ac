package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import app.api2.ApiClient;
import app.net2.CollectionTypeAdapterFactory;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.google.gson.GsonBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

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

/** The splash's directory step: clear the stored directory, fetch it again, look endpoints up. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDirectoryRepositoryTest {

    private MyDatabase db;
    private ExecutorService executor;
    private String base;
    private String prefix;

    @Before
    public void setUp() {
        prefix = ServicePrefix.read(VersionControlRepository.class, "/vod/versiones");
        System.setProperty("stubs.backend.servicePrefix", prefix);
        base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        executor = Executors.newSingleThreadExecutor();
    }

    @After
    public void tearDown() {
        executor.shutdownNow();
        db.close();
        Backend.stop();
    }

    @Test
    public void refreshReplacesTheStoredDirectoryWithTheServedOne() {
        Endpoint stale = new Endpoint();
        stale.setPrimaryKey("oldservicegone");
        stale.setServiceName("oldservice");
        stale.setName("gone");
        stale.setAddress("http://127.0.0.1:9/gone");
        db.sdDao().insertEndpoint(stale);
        ApiClient api = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(base + "/")
                .build()
                .create(ApiClient.class);
        ServiceDirectoryRepository repository =
                new ServiceDirectoryRepository(api, db.sdDao(), db.configRepository(), executor);

        repository.refreshServiceDirectory()
                .andThen(repository.getServiceDirectory())
                .timeout(10, TimeUnit.SECONDS)
                .blockingGet();

        assertNull(repository.findEndpoint("oldservice", "gone"));
        Endpoint token = repository.findEndpoint(prefix + "/autenticacion", "token");
        assertNotNull(token);
        assertEquals(base + "/autenticacion/token", token.getAddress());
        assertNotNull(repository.getStoredContext());
    }

    @Test
    public void aDirectoryAnsweredWithNoContentFailsInsteadOfWaitingForever() throws Exception {
        // The directory answers 204 No Content: a success without a body.
        ApiClient api = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                        .body(ResponseBody.create("", (okhttp3.MediaType) null)).build()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(base + "/")
                .build()
                .create(ApiClient.class);
        ServiceDirectoryRepository repository =
                new ServiceDirectoryRepository(api, db.sdDao(), db.configRepository(), executor);

        repository.getServiceDirectory().timeout(10, TimeUnit.SECONDS).test().await()
                .assertError(e -> !(e instanceof TimeoutException));
    }
}
