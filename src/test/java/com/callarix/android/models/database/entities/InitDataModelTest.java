package com.callarix.android.models.database.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.initDataModel.PurchaseItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The init data of a signed-in account (tokens, rights, purchases), as the start-up reads it. */
@RunWith(RobolectricTestRunner.class)
public class InitDataModelTest {

    private static final String INIT_JSON = "{\"accountNumber\":\"A-1\",\"accessToken\":\"tok\","
            + "\"canDownload\":true,\"tvRights\":[\"r1\",\"r2\"],"
            + "\"purchaseList\":[{\"id\":7,\"type\":\"TVOD\",\"expiryDate\":\"2030-01-01\"}]}";

    @Test
    public void mapsPurchaseListAndTokens() {
        InitDataModel model = new Gson().fromJson(INIT_JSON, InitDataModel.class);

        assertEquals("A-1", model.getAccountNumber());
        assertEquals("tok", model.getAccessToken());
        assertTrue(model.getCanDownload());
        PurchaseItem purchase = model.getPurchaseItems().get(0);
        assertEquals(7, purchase.getId());
        assertEquals("2030-01-01", purchase.getExpDate());
        assertNull(model.getActivePackages());
    }

    @Test
    public void survivesAParcelRoundTrip() {
        InitDataModel model = new Gson().fromJson(INIT_JSON, InitDataModel.class);

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        InitDataModel copy = InitDataModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("tok", copy.getAccessToken());
        assertEquals(2, copy.getTvRights().size());
        assertEquals("TVOD", copy.getPurchaseItems().get(0).getType());
        assertTrue(copy.getCanDownload());
    }
}
