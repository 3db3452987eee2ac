/*
 * Carries the deviceID and friendlyName strings that Gson reads from the resultData object of a
 * zap-to response. Either field stays null when its key is missing.
 */
package com.callarix.android.cast.stbMedia.models.IPTVZapToModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData implements Serializable {

    /**
     * Fixed version tag for Java serialization; keep it unchanged so instances stored earlier
     * still load.
     */
    private static final long serialVersionUID = 7132147045864332975L;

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
