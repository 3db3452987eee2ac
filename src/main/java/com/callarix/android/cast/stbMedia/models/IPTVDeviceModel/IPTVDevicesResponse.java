package com.callarix.android.cast.stbMedia.models.IPTVDeviceModel;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

public class IPTVDevicesResponse implements Serializable
{

    /**
     * A boxed Float, so it is null when absent. Comparing two Floats with == compares references,
     * not values.
     */
    @c_2("resultCode")
    @a_2
    private Float resultCode;
    @c_2("resultData")
    @a_2
    private ResultData resultData;
    @c_2("resultText")
    @a_2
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
