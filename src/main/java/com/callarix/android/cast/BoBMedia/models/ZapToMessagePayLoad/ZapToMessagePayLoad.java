/*
 * Top-level zap-to message for Gson, where acc, command, deviceID, deviceName and profileID sit
 * beside a data key holding this package's Data object. An instance is filled through setters and
 * has no constructor rules, so any field left unset stays null and, under Gson's default settings,
 * is left out of the JSON it writes.
 */
package com.callarix.android.cast.BoBMedia.models.ZapToMessagePayLoad;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZapToMessagePayLoad implements Serializable
{

    @SerializedName("acc")
    @Expose
    private String acc;
    @SerializedName("command")
    @Expose
    private String command;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    /**
     * profileID is boxed, so null means unset; unboxing it into an int before it is set throws
     * NullPointerException.
     */
    @SerializedName("profileID")
    @Expose
    private Integer profileID;
    private final static long serialVersionUID = 2983394234489466866L;


    public String getAcc() {
        return acc;
    }


    public String getCommand() {
        return command;
    }


    public Data getData() {
        return data;
    }


    public String getDeviceID() {
        return deviceID;
    }


    public String getDeviceName() {
        return deviceName;
    }


    public Integer getProfileID() {
        return profileID;
    }


    public void setAcc(String acc) {
        this.acc = acc;
    }


    public void setCommand(String command) {
        this.command = command;
    }


    public void setData(Data data) {
        this.data = data;
    }


    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }


    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }


    public void setProfileID(Integer profileID) {
        this.profileID = profileID;
    }

}
