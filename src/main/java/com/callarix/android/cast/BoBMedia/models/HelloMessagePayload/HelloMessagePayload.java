/*
 * Top-level hello message that Gson reads from or writes to JSON with the keys acc, command, data
 * and deviceName, where data holds the Data object from this same package.
 */
package com.callarix.android.cast.BoBMedia.models.HelloMessagePayload;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelloMessagePayload implements Serializable
{

    @SerializedName("acc")
    @Expose
    private String acc;
    @SerializedName("command")
    @Expose
    private String command;
    /**
     * Data here resolves to this package's class, not the ZapToMessagePayLoad Data of the same
     * simple name, so imports elsewhere must pick the right one.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    private final static long serialVersionUID = -7046390825754961917L;

    public String getAcc() {
        return acc;
    }

    public String getCommand() {
        return command;
    }

    public Data getData() {
        return data;
    }

    public String getDeviceName() {
        return deviceName;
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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
