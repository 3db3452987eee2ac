package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.Room;

import app.api2.ApiClient;
import app.api2.CfgMenuApi;
import app.net2.CollectionTypeAdapterFactory;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.cfgMenuModel.Menu;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.SDModel;
import com.callarix.android.models.database.entities.sDModel.Service;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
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

/** Menu configuration: fetched from the config service the directory lists and kept in the database. */
@RunWith(RobolectricTestRunner.class)
public class CfgMenuRepositoryTest {

    private static final String CONFIG_SERVICE = "/config";

    private MyDatabase db;
    private Retrofit retrofit;
    private CfgMenuRepository repository;

    @Before
    public void setUp() {
        ServicePrefix.useFrom(CfgMenuRepository.class, CONFIG_SERVICE);
        String base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(base + "/")
                .build();
        repository = new CfgMenuRepository(retrofit.create(CfgMenuApi.class), db.cfgMenuDao(),
                db.sessionStore(), db.sdDao());
    }

    @After
    public void tearDown() {
        db.close();
        Backend.stop();
    }

    private void storeConfigEndpoints() throws Exception {
        SDModel directory = retrofit.create(ApiClient.class)
                .getServiceDirectory(Backend.directoryUrl().replace("{deviceType}", "phone.android"))
                .execute().body();
        for (Service service : directory.getServices().getService()) {
            if (service.getName().endsWith(CONFIG_SERVICE)) {
                for (Endpoint endpoint : service.getEndpoint()) {
                    endpoint.setPrimaryKey(service.getName() + endpoint.getName());
                    endpoint.setServiceName(service.getName());
                    db.sdDao().insertEndpoint(endpoint);
                }
            }
        }
    }

    @Test
    public void loadedMenusAreReadBackFromTheDatabase() throws Exception {
        storeConfigEndpoints();

        repository.loadCfgMenu("anonimo", "app").timeout(10, TimeUnit.SECONDS).blockingGet();

        Menu main = repository.getMenuById("MENU-PRINCIPAL").timeout(10, TimeUnit.SECONDS).blockingGet();
        List<String> ids = new ArrayList<>();
        for (Submenu submenu : main.getSubmenu()) {
            ids.add(submenu.getId());
        }
        assertEquals(List.of("HOME", "TV-EPG"), ids);
    }

    @Test
    public void withNoConfigEndpointTheLoadFailsAndNothingIsKept() {
        try {
            repository.loadCfgMenu("anonimo", "app").timeout(10, TimeUnit.SECONDS).blockingGet();
            fail("a load with no endpoint must fail");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof IllegalArgumentException)) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalArgumentException);
        }
        assertTrue(repository.getMenuById("MENU-PRINCIPAL").test().awaitCount(1).errors().size() == 1);
    }
}
