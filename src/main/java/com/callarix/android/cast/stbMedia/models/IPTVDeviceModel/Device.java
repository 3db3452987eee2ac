/*
 * Describes one device entry from a device list response, with Gson filling the identity, address
 * and status fields from their JSON keys. Unlike the other models here, appStatus and sessionState
 * are primitive ints, and the class declares four named int constants for state values.
 */
package com.callarix.android.cast.stbMedia.models.IPTVDeviceModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device implements Serializable
{

    /**
     * A primitive int cannot be null, so when the appStatus or sessionState key is absent the
     * field keeps its default 0, which cannot be told apart from a 0 that was actually sent.
     */
    @SerializedName("appStatus")
    @Expose
    private int appStatus;
    @SerializedName("associationCode")
    @Expose
    private String associationCode;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;
    @SerializedName("privateIP")
    @Expose
    private String privateIP;
    @SerializedName("sessionState")
    @Expose
    private int sessionState;

    /**
     * The constants run from 0 to 3 and STANDBY_STATE equals the int default, so a missing key
     * reads as that value wherever these constants are compared against such a field.
     */
    public static final int STANDBY_STATE = 0;
    public static final int RUNNING_STATE = 1;
    public static final int LOADING_STATE = 2;
    public static final int STOPPED_STATE = 3;

    private final static long serialVersionUID = 5067551637158947726L;

    public int getAppStatus() {
        return appStatus;
    }

    public String getAssociationCode() {
        return associationCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getPrivateIP() {
        return privateIP;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAssociationCode(String associationCode) {
        this.associationCode = associationCode;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setPrivateIP(String privateIP) {
        this.privateIP = privateIP;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

}
