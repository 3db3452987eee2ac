/*
 * Nested payload of the watching-now reply: the device identifier and display name plus a
 * WatchingNow object. It is the only ResultData variant shown that nests further content, and
 * every field is null when its key is absent.
 */
package com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel;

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
     * Null when the JSON has no "watchingNow" key, so check it before calling getParameters()
     * through it.
     */
    @SerializedName("watchingNow")
    @Expose
    private WatchingNow watchingNow;
    private final static long serialVersionUID = -1113748048636864269L;

    public String getDeviceID() {
        return deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public WatchingNow getWatchingNow() {
        return watchingNow;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setWatchingNow(WatchingNow watchingNow) {
        this.watchingNow = watchingNow;
    }

}
