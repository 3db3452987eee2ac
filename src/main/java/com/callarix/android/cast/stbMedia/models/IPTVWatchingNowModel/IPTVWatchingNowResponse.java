/*
 * Top-level Gson target for the watching-now reply. Gson descends from here through ResultData and
 * WatchingNow to Parameters, and any level may be null when its key is absent.
 */
package com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVWatchingNowResponse implements Serializable {

    /**
     * Float, so an integer code in the JSON arrives as a float value such as 0.0f; compare with
     * floatValue(), because Float.equals against an Integer is always false.
     */
    @SerializedName("resultCode")
    @Expose
    private Float resultCode;
    @SerializedName("resultText")
    @Expose
    private String resultText;
    @SerializedName("resultData")
    @Expose
    private ResultData resultData;
    private final static long serialVersionUID = -8254426242077063461L;

    public Float getResultCode() {
        return resultCode;
    }

    public ResultData getResultData() {
        return resultData;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultCode(Float resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

}
