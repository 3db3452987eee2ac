package app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import app.api2.ApiClient;
import app.net2.CollectionTypeAdapterFactory;
import app.network.VersionControlApi;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.SDModel;
import com.callarix.android.models.database.entities.sDModel.Service;
import com.callarix.android.models.domain.VersionControlInfo;
import com.google.gson.GsonBuilder;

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

/** The start-up version check: the versions service the directory lists, read through SdDao. */
@RunWith(RobolectricTestRunner.class)
public class VersionControlRepositoryTest {

    private static final String VERSIONS_SERVICE = "/vod/versiones";

    private MyDatabase db;
    private Retrofit retrofit;

    @Before
    public void setUp() {
        ServicePrefix.useFrom(VersionControlRepository.class, VERSIONS_SERVICE);
        String base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(base + "/")
                .build();
    }

    @After
    public void tearDown() {
        db.close();
        Backend.stop();
    }

    /** Stores the endpoints of the versions service from the served directory under the app's keys. */
    private void storeVersionsEndpoint() throws Exception {
        SDModel directory = retrofit.create(ApiClient.class)
                .getServiceDirectory(Backend.directoryUrl().replace("{deviceType}", "phone.android"))
                .execute().body();
        for (Service service : directory.getServices().getService()) {
            if (service.getName().endsWith(VERSIONS_SERVICE)) {
                for (Endpoint endpoint : service.getEndpoint()) {
                    endpoint.setPrimaryKey(service.getName() + endpoint.getName());
                    endpoint.setServiceName(service.getName());
                    db.sdDao().insertEndpoint(endpoint);
                }
            }
        }
    }

    @Test
    public void servedVersionsAskForNoPopupAtTheAppsOwnVersion() throws Exception {
        storeVersionsEndpoint();
        VersionControlRepository repository =
                new VersionControlRepository(db.sdDao(), retrofit.create(VersionControlApi.class));

        VersionControlInfo info = repository.getVersionControl(true).timeout(10, TimeUnit.SECONDS).blockingGet();

        // The served store's minimum (500) and recommended (543) versions are both met by the app.
        assertFalse(info.getMustShow());
        assertNull(info.getPopupInfo());
    }
}
