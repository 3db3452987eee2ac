/*
 * Top-level Gson target for the play-to reply, with the same three keys as the ping reply. Its
 * ResultData is this package's class, so imports must pick the right one of the same-named types.
 */
package com.callarix.android.cast.stbMedia.models.IPTVPlayToModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVPlayToResponse implements Serializable {

    /**
     * Float rather than Integer, so a code of 1 in the JSON is held as 1.0f; compare numerically,
     * not with equals() against an Integer.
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
    private final static long serialVersionUID = 3918496311424984367L;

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
