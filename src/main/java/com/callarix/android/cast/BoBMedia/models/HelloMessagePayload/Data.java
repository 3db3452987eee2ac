/*
 * Holds the device details nested under the data key of a hello payload, and Gson maps each
 * annotated JSON key onto a private field that plain getters and setters read and write. The
 * nested DeviceCaps is Serializable too, so Java serialization of a whole payload can write it
 * without stopping on that field.
 */
package com.callarix.android.cast.BoBMedia.models.HelloMessagePayload;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Serializable
{

    /**
     * Object and boxed fields stay null when their key is absent from the JSON, so callers must
     * null-check them before use.
     */
    @SerializedName("deviceCaps")
    @Expose
    private DeviceCaps deviceCaps;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("IPMask")
    @Expose
    private String iPMask;
    @SerializedName("IP")
    @Expose
    private String ip;
    @SerializedName("mac")
    @Expose
    private String mac;
    private final static long serialVersionUID = 255915268692228014L;

    public DeviceCaps getDeviceCaps() {
        return deviceCaps;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIPMask() {
        return iPMask;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public void setDeviceCaps(DeviceCaps deviceCaps) {
        this.deviceCaps = deviceCaps;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIPMask(String iPMask) {
        this.iPMask = iPMask;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
