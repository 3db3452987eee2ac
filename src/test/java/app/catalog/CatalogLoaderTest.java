package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.room.Room;

import app.api2.ApiClient;
import app.api2.ChannelApi;
import app.net2.CollectionTypeAdapterFactory;

import com.callarix.android.models.database.MyDatabase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.SDModel;
import com.callarix.android.models.database.entities.sDModel.Service;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;

/** One catalogue page loaded through CatalogLoader from the listing service the directory names. */
@RunWith(RobolectricTestRunner.class)
public class CatalogLoaderTest {

    private MyDatabase db;
    private Retrofit retrofit;

    @Before
    public void setUp() {
        String base = Backend.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class)
                .allowMainThreadQueries().build();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create()))
                .baseUrl(base + "/")
                .build();
    }

    @After
    public void tearDown() {
        db.close();
        Backend.stop();
    }

    private Endpoint listingEndpoint() throws Exception {
        SDModel directory = retrofit.create(ApiClient.class)
                .getServiceDirectory(Backend.directoryUrl().replace("{deviceType}", "phone.android"))
                .execute().body();
        for (Service service : directory.getServices().getService()) {
            for (Endpoint endpoint : service.getEndpoint()) {
                if (service.getName().endsWith("/consultas") && "contenidos".equals(endpoint.getName())) {
                    return endpoint;
                }
            }
        }
        throw new AssertionError("no listing endpoint in the directory");
    }

    @Test
    public void anonymousPageComesBackWithNoBookmarks() throws Exception {
        Endpoint endpoint = listingEndpoint();
        CatalogLoader loader = new CatalogLoader(new GenericRequestModel(endpoint, null, "listing"),
                endpoint.getAddress() + "?start=0&end=2", retrofit.create(ChannelApi.class),
                db.bookMarkDao(), false, Runnable::run);

        CatalogModel page = loader.observeCatalog().timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(Integer.valueOf(2), page.getCount());
        assertEquals(2, page.getContenidos().size());
        for (Contenido content : page.getContenidos()) {
            assertNotNull(content.getDatosEditoriales());
            assertEquals(0, content.getBookmark());
        }
    }

    @Test
    public void anEntryWhoseVodItemHasNoAssetTypeComesBackWithIdZero() throws Exception {
        Endpoint endpoint = listingEndpoint();
        CatalogLoader loader = new CatalogLoader(new GenericRequestModel(endpoint, null, "listing"),
                endpoint.getAddress(), retrofit.create(ChannelApi.class), db.bookMarkDao(), false, Runnable::run);
        Contenido entry = new Contenido();
        entry.setVodItems(Collections.singletonList(new VodItem()));
        CatalogModel page = new CatalogModel();
        page.setCount(1);
        page.setContenidos(Collections.singletonList(entry));

        CatalogModel result = Single.<CatalogModel>create(emitter -> new CatalogCallback(loader, emitter, null, null)
                .onResponse(null, Response.success(page))).timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(0, result.getContenidos().get(0).getId());
    }
}
