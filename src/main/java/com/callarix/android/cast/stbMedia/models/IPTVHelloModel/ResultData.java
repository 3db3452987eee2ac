/*
 * Holds a hello response's resultData: appStatus, deviceID, friendlyName and two capability
 * values, all boxed so each absent key is left null.
 */
package com.callarix.android.cast.stbMedia.models.IPTVHelloModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData implements Serializable
{

    @SerializedName("appStatus")
    @Expose
    private Integer appStatus;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;
    /**
     * Both capability keys are read as Long numbers, not objects; a JSON object under
     * hwCapabilities, as the BoBMedia HwCapabilities model expects, makes Gson throw a
     * JsonSyntaxException, while a Long holds values up to 9223372036854775807.
     */
    @SerializedName("hwCapabilities")
    @Expose
    private Long hwCapabilities;
    @SerializedName("swCapabilities")
    @Expose
    private Long swCapabilities;
    /**
     * Changing this fixed ID makes earlier Java-serialized instances fail to load with
     * InvalidClassException; Gson skips it because it is static.
     */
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
