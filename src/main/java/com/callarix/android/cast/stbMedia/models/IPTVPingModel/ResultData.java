/*
 * Nested payload of the ping reply: the device identifier, its display name and an app status
 * number, each left null when its key is absent.
 */
package com.callarix.android.cast.stbMedia.models.IPTVPingModel;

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
    /**
     * Boxed Integer, so a missing "appStatus" key stays null; unboxing it to int without a null
     * check throws NullPointerException.
     */
    @SerializedName("appStatus")
    @Expose
    private Integer appStatus;
    private final static long serialVersionUID = -1067314831917173661L;

    public Integer getAppStatus() {
        return appStatus;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setAppStatus(Integer appStatus) {
        this.appStatus = appStatus;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

}
