package com.callarix.android.models.database.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.SDModel;
import com.callarix.android.models.database.entities.sDModel.Service;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service directory document, as ServiceDirectoryRepository reads and stores it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDirectoryModelTest {

    private static final String SD_JSON = "{\"services\":{"
            + "\"host\":[{\"@id\":\"publicidad\",\"@address\":\"http://127.0.0.1:8080/ads\"}],"
            + "\"service\":[{\"@name\":\"vod\",\"endpoint\":["
            + "{\"@name\":\"list\",\"@address\":\"http://127.0.0.1:8080/vod/list\",\"@verb\":\"GET\",\"@version\":\"2\"},"
            + "{\"@name\":\"detail\",\"@address\":\"http://127.0.0.1:8080/vod/detail\"}]}],"
            + "\"Context\":{\"favoritos\":\"1\",\"bookmarking\":\"0\",\"t_recarga\":\"300\"}}}";

    @Test
    public void readsServicesHostsAndContextFromTheDirectory() {
        SDModel model = new Gson().fromJson(SD_JSON, SDModel.class);

        Service vod = model.getServices().getService().get(0);
        assertEquals("vod", vod.getName());
        assertEquals(2, vod.getEndpoint().size());
        Endpoint list = vod.getEndpoint().get(0);
        assertEquals("list", list.getName());
        assertEquals("http://127.0.0.1:8080/vod/list", list.getAddress());
        assertEquals("2", list.getVersion());
        assertEquals("publicidad", model.getServices().getHost().get(0).getId());
        assertEquals("http://127.0.0.1:8080/ads", model.getServices().getHost().get(0).getAddress());
        assertEquals("1", model.getServices().getContext().getFavoritos());
        assertEquals("300", model.getServices().getContext().getRecarga());
    }

    @Test
    public void survivesAParcelRoundTrip() {
        SDModel model = new Gson().fromJson(SD_JSON, SDModel.class);

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SDModel copy = SDModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Service vod = copy.getServices().getService().get(0);
        assertEquals("vod", vod.getName());
        assertEquals("http://127.0.0.1:8080/vod/detail", vod.getEndpoint().get(1).getAddress());
        assertEquals("publicidad", copy.getServices().getHost().get(0).getId());
        assertEquals("0", copy.getServices().getContext().getBookmarking());
    }

    @Test
    public void aDirectoryWithoutContextLeavesItNull() {
        SDModel model = new Gson().fromJson("{\"services\":{\"service\":[]}}", SDModel.class);

        assertNotNull(model.getServices().getService());
        assertNull(model.getServices().getContext());
        assertNull(model.getServices().getHost());
    }
}
