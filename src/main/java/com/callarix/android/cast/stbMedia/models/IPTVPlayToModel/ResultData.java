/*
 * Nested payload of the play-to reply: only the device identifier and its display name. Unlike the
 * ping ResultData it does not map "appStatus", and Gson ignores any other key in the JSON.
 */
package com.callarix.android.cast.stbMedia.models.IPTVPlayToModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData implements Serializable {

    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;
    private final static long serialVersionUID = 6539852998239681423L;

    public String getDeviceID() {
        return deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

}
