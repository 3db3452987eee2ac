/*
 * Holds the resultData object of a hello response: the device's ID, its friendly name and a nested
 * HwCapabilities object that Gson builds from the hwCapabilities key.
 */
package com.callarix.android.cast.BoBMedia.models.HelloMessageResponse;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData implements Serializable
{

    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;
    /**
     * Here hwCapabilities is a JSON object, while the stbMedia hello model reads the same key as a
     * number, so a single JSON shape cannot fit both classes.
     */
    @SerializedName("hwCapabilities")
    @Expose
    private HwCapabilities hwCapabilities;
    private final static long serialVersionUID = -3907190617457310584L;

    public String getDeviceID() {
        return deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public HwCapabilities getHwCapabilities() {
        return hwCapabilities;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setHwCapabilities(HwCapabilities hwCapabilities) {
        this.hwCapabilities = hwCapabilities;
    }

}
