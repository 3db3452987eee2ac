package com.callarix.android.cast.BoBMedia.models;

import static org.junit.Assert.assertEquals;

import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse;
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse;
import com.callarix.android.cast.BoBMedia.models.WatchingNowResponse.Params;
import com.callarix.android.cast.BoBMedia.models.WatchingNowResponse.WatchingNowResponse;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.junit.Test;

/** A BoB box's replies as the app's Gson parses them. */
public class BoBRepliesTest {

    @Test
    public void parsedParamsRepliesSurviveJavaSerialization() throws Exception {
        ParamsResponse params = new Gson().fromJson("{\"resultCode\":200,\"resultText\":\"OK\",\"resultData\":{"
                + "\"audiomode\":\"stereo\",\"HWCaps\":{\"uhd\":true},\"SWCaps\":{\"dash\":true},\"partners\":[\"tv\"],"
                + "\"profile\":{\"name\":\"Kids\",\"links\":[{\"big\":\"b.png\",\"small\":\"s.png\"}]}}}", ParamsResponse.class);
        CommonParamsResponse common = new Gson().fromJson("{\"resultCode\":200,\"resultText\":\"OK\","
                + "\"resultData\":{\"deviceID\":\"BOB-1\",\"friendlyName\":\"Dormitorio\"}}", CommonParamsResponse.class);

        assertEquals(params, copy(params));
        assertEquals(common, copy(common));
    }

    @Test
    public void aWatchingNowReplyWithoutIdsReadsMinusOne() {
        WatchingNowResponse reply = new Gson().fromJson("{\"resultCode\":202,\"resultData\":{\"mnemonic\":\"TvChannels\","
                + "\"params\":{\"name\":\"News 24\",\"serviceID\":1}}}", WatchingNowResponse.class);
        Params params = reply.getResultData().getParams();

        assertEquals("News 24", params.getName());
        assertEquals(-1, params.getContentID());
        assertEquals(-1, params.getSeriesID());
        assertEquals(-1, params.getProductID());
    }

    private static Object copy(Serializable value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}
