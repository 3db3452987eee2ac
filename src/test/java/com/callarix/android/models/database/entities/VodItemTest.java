package com.callarix.android.models.database.entities;

import static org.junit.Assert.assertEquals;

import com.callarix.android.models.database.entities.acommon.Cadena;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.acommon.VodItemOld;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** An on-demand item of a channel or content, as its toJson writes it under the keys Gson reads. */
@RunWith(RobolectricTestRunner.class)
public class VodItemTest {

    @Test
    public void toJsonWritesTheLinks() throws Exception {
        Link link = new Link();
        link.setRel("self");
        link.setHref("http://127.0.0.1:8080/vod/7");
        VodItem item = new VodItem();
        item.setAssetType("VOD");
        item.setLinks(Collections.singletonList(link));

        JSONObject json = item.toJson();

        assertEquals("VOD", json.optString("AssetType"));
        assertEquals("http://127.0.0.1:8080/vod/7", json.getJSONArray("links").getJSONObject(0).getString("href"));
    }

    @Test
    public void toJsonWritesTheChannelAsAnObject() throws Exception {
        Cadena cadena = new Cadena();
        cadena.setCodCadenaTv("C1");
        cadena.setNombre("Canal 1");
        VodItem item = new VodItem();
        item.setCadena(cadena);
        VodItemOld old = new VodItemOld();
        old.setCadena(cadena);

        assertEquals("Canal 1", item.toJson().getJSONObject("Cadena").getString("Nombre"));
        assertEquals("C1", old.toJson().getJSONObject("Cadena").getString("CodCadenaTv"));
    }
}
