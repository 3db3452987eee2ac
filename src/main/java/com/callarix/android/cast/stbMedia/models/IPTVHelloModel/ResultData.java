package com.callarix.android.cast.stbMedia.models.IPTVHelloModel;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

/**
 * Here hwCapabilities and swCapabilities are Longs, unlike the HwCapabilities object in the
 * BoBMedia hello response. The two types cannot be swapped for each other.
 */
public class ResultData implements Serializable
{

    /**
     * A boxed Integer, unlike Device.appStatus, so a missing value reads as null rather than 0.
     */
    @c_2("appStatus")
    @a_2
    private Integer appStatus;
    @c_2("deviceID")
    @a_2
    private String deviceID;
    @c_2("friendlyName")
    @a_2
    private String friendlyName;
    @c_2("hwCapabilities")
    @a_2
    private Long hwCapabilities;
    @c_2("swCapabilities")
    @a_2
    private Long swCapabilities;
    private final static long serialVersionUID = -8418146623963906154L;

    public Integer getAppStatus() {
        return appStatus;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public Long getHwCapabilities() {
        return hwCapabilities;
    }

    public Long getSwCapabilities() {
        return swCapabilities;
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

    public void setHwCapabilities(Long hwCapabilities) {
        this.hwCapabilities = hwCapabilities;
    }

    public void setSwCapabilities(Long swCapabilities) {
        this.swCapabilities = swCapabilities;
    }

}
