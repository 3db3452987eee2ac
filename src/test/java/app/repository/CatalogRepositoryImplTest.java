package app.repository;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.api2.ChannelApi;
import app.util.AppPreferences;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** Stored catalogue modules: a category is dropped when the module at the given position is stored. */
@RunWith(RobolectricTestRunner.class)
public class CatalogRepositoryImplTest {

    private MyDatabase db;
    private CatalogRepositoryImpl repository;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        // Nothing here goes out: the service interface is only needed to build the repository.
        ChannelApi api = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ChannelApi.class);
        repository = new CatalogRepositoryImpl(api, db.carouselDao(), db.sessionStore(), db.bookMarkDao(),
                db.searcherResultsDao(), db.sdDao(), new AppPreferences(RuntimeEnvironment.getApplication()),
                Runnable::run);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void store(String category, int index) {
        ModuleModel module = new ModuleModel();
        module.setPrimaryKey(category + "_" + index);
        module.setCategory(category);
        module.setIndexModule(index);
        db.carouselDao().insertModule(module).blockingAwait();
    }

    private int countByKeys(String category) {
        ModuleModel none = new ModuleModel();
        int n = 0;
        for (int i = 0; i < 3; i++) {
            if (db.carouselDao().getModule(category + "_" + i).onErrorReturnItem(none).blockingGet() != none) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void homePositionsCountFromOneOtherCategoriesFromZero() {
        store("home", 1);
        store("home", 2);
        store("series", 1);

        // The first home module is stored as home_1: its category goes.
        repository.updateCatalog("home", 0).timeout(10, TimeUnit.SECONDS).blockingAwait();
        // series_0 is not stored: the series modules stay.
        repository.updateCatalog("series", 0).onErrorComplete().timeout(10, TimeUnit.SECONDS).blockingAwait();

        assertEquals(0, countByKeys("home"));
        assertEquals(1, countByKeys("series"));
    }
}
