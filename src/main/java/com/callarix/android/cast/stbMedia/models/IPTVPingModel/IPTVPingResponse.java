/*
 * Top-level Gson target for the ping reply, holding a result code, a result text and a nested
 * ResultData. That ResultData comes from this same package, not from the same-named classes in the
 * other model packages.
 */
package com.callarix.android.cast.stbMedia.models.IPTVPingModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVPingResponse implements Serializable {

    /**
     * Declared as Float, so an integer code in the JSON such as 0 is read as 0.0f; comparing it
     * with equals() against an Integer is always false, so compare through floatValue().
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
    private final static long serialVersionUID = 6922743495517813360L;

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
