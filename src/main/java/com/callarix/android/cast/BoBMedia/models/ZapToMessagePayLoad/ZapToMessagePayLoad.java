package com.callarix.android.cast.BoBMedia.models.ZapToMessagePayLoad;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

/**
 * Unlike HelloMessagePayload, this payload carries deviceID and profileID at the top level. Its
 * data field is the ZapTo Data, which holds serviceID, audio and subtitles.
 */
public class ZapToMessagePayLoad implements Serializable
{

    @c_2("acc")
    @a_2
    private String acc;
    @c_2("command")
    @a_2
    private String command;
    @c_2("data")
    @a_2
    private Data data;
    @c_2("deviceID")
    @a_2
    private String deviceID;
    @c_2("deviceName")
    @a_2
    private String deviceName;
    /**
     * A boxed Integer, so it is null when no profile was set.
     */
    @c_2("profileID")
    @a_2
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
