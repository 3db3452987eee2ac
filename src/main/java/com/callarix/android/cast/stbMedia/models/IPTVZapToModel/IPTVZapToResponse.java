/*
 * Holds a zap-to response that Gson maps from the JSON keys resultCode, resultData and resultText.
 * resultData resolves to the ResultData class in this same package. The class is Serializable so
 * it can pass through Java serialization.
 */
package com.callarix.android.cast.stbMedia.models.IPTVZapToModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVZapToResponse implements Serializable {

    /**
     * Fixed serialization version, so objects serialized earlier still load; changing it makes
     * them fail to deserialize.
     */
    private static final long serialVersionUID = -7082775886105147235L;

    /**
     * resultCode is a boxed Float, so it stays null when the JSON omits the key and must be
     * checked before unboxing.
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

    public Float getResultCode() {
        return resultCode;
    }

    public void setResultCode(Float resultCode) {
        this.resultCode = resultCode;
    }

    public ResultData getResultData() {
        return resultData;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

}
