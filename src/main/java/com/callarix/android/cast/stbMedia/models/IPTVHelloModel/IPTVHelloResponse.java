package com.callarix.android.cast.stbMedia.models.IPTVHelloModel;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

/**
 * This has the same shape as IPTVDevicesResponse, but resultData is the IPTVHelloModel ResultData.
 * resultCode is a boxed Float, so check it for null before unboxing.
 */
public class IPTVHelloResponse implements Serializable
{

    @c_2("resultCode")
    @a_2
    private Float resultCode;
    @c_2("resultData")
    @a_2
    private ResultData resultData;
    @c_2("resultText")
    @a_2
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
