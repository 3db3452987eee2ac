/*
 * Holds a send-key response that Gson maps from resultCode, resultData and resultText. resultData
 * resolves to the ResultData class in this same package, not the zap-to one, although both carry
 * the same two fields.
 */
package com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVsendKeyResponse implements Serializable {

    /**
     * Fixed serialization version tag; altering it breaks the reading of instances serialized
     * before the change.
     */
    private static final long serialVersionUID = -93439098225875743L;

    /**
     * Boxed Float, so callers must null-check it before unboxing when the JSON omits resultCode.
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
