/*
 * Top-level device list response that carries a result code and text plus a resultData object,
 * this package's ResultData, holding the device count and list.
 */
package com.callarix.android.cast.stbMedia.models.IPTVDeviceModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVDevicesResponse implements Serializable
{

    /**
     * resultCode is a Float, so JSON 200 reads as 200.0f, which stays exact for whole numbers up
     * to 16777216, and the field is null when the key is missing.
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
    private final static long serialVersionUID = -6697372211533214799L;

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
