package com.callarix.android.cast.BoBMedia.models.HelloMessageResponse;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

/**
 * Three classes named ResultData exist in different packages. This one holds capabilities as an
 * HwCapabilities object, while the IPTVHelloModel one holds them as a Long.
 */
public class ResultData implements Serializable
{

    @c_2("deviceID")
    @a_2
    private String deviceID;
    @c_2("friendlyName")
    @a_2
    private String friendlyName;
    @c_2("hwCapabilities")
    @a_2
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
