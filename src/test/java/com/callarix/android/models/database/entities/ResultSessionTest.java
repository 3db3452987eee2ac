package com.callarix.android.models.database.entities;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.callarix.android.models.database.entities.sessionModel.ResultSession;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result of a player session request, as the session repository builds and passes it on. */
@RunWith(RobolectricTestRunner.class)
public class ResultSessionTest {

    @Test
    public void aNewResultCarriesTheCodeSetOnIt() {
        ResultSession result = new ResultSession();
        result.setResultCode(30000);

        assertEquals(30000, result.getRequestResultSession().getResultCode());
    }

    @Test
    public void survivesAParcelRoundTrip() {
        ResultSession result = new Gson().fromJson(
                "{\"typeRequestSession\":\"start\",\"code\":403,\"requestResultSession\":{\"resultCode\":2,"
                        + "\"resultData\":{\"sessionID\":\"s1\",\"cToken\":\"t1\"}}}",
                ResultSession.class);

        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultSession copy = ResultSession.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("start", copy.getTypeRequestSession());
        assertEquals(Integer.valueOf(403), copy.getCode());
        assertEquals(2, copy.getRequestResultSession().getResultCode());
        assertEquals("s1", copy.getRequestResultSession().getResultData().getData());
        assertEquals("t1", copy.getRequestResultSession().getResultData().getcToken());
    }
}
