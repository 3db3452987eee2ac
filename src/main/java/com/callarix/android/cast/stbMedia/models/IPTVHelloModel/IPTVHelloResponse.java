/*
 * Top-level hello response with the same resultCode, resultData and resultText keys as the device
 * list response, but resultData here is this package's ResultData.
 */
package com.callarix.android.cast.stbMedia.models.IPTVHelloModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVHelloResponse implements Serializable
{

    /**
     * Kept a Float like its sibling, so a comparison against a whole-number code unboxes it and
     * throws NullPointerException if the key was missing.
     */
    @SerializedName("resultCode")
    @Expose
    private Float resultCode;
    @SerializedName("resultData")
    @Expose
    private ResultData resultData;
    @SerializedName("resultText")
    @Expose
    private String resultText;
    private final static long serialVersionUID = 65689466464198419L;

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
