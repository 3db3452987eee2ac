package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.net2.CollectionTypeAdapterFactory;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.SDModel;
import com.callarix.android.models.database.entities.sDModel.Service;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.Backend;

/** The service directory fetched through ApiClient, with the Gson the app registers for Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDirectoryApiTest {

    private static Gson appGson() {
        return new GsonBuilder().registerTypeAdapterFactory(new CollectionTypeAdapterFactory()).create();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void directoryComesBackWithEndpointsOnTheLocalServer() throws Exception {
        String base = Backend.start();
        ApiClient api = new Retrofit.Builder()
                .baseUrl(base + "/")
                .addConverterFactory(GsonConverterFactory.create(appGson()))
                .build()
                .create(ApiClient.class);

        Response<SDModel> response =
                api.getServiceDirectory(Backend.directoryUrl().replace("{deviceType}", "phone.android")).execute();

        assertTrue(response.isSuccessful());
        Endpoint token = null;
        for (Service service : response.body().getServices().getService()) {
            if (service.getName().endsWith("/autenticacion")) {
                for (Endpoint endpoint : service.getEndpoint()) {
                    if ("token".equals(endpoint.getName())) token = endpoint;
                }
            }
        }
        assertNotNull(token);
        assertEquals(base + "/autenticacion/token", token.getAddress());
        assertNotNull(response.body().getServices().getContext());
    }

    @Test
    public void loneObjectWhereTheDirectoryHasAListIsReadAsOneEntry() {
        SDModel model = appGson().fromJson(
                "{\"services\":{\"service\":{\"@name\":\"cuenta\",\"endpoint\":{\"@name\":\"favoritos_list\"}}}}",
                SDModel.class);

        assertEquals(1, model.getServices().getService().size());
        Service service = model.getServices().getService().get(0);
        assertEquals("cuenta", service.getName());
        assertEquals("favoritos_list", service.getEndpoint().get(0).getName());
    }
}
