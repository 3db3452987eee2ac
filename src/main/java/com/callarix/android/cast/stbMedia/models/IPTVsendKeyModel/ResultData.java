/*
 * Holds the deviceID and friendlyName that Gson reads from the resultData object of a send-key
 * response. A missing key leaves its field null.
 */
package com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData implements Serializable {

    /**
     * Fixed version tag for Java serialization of this class; keep it stable.
     */
    private static final long serialVersionUID = 8867961149492181936L;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

}
