/*
 * Groups the device, channel, location and userContext strings with an Application object into one
 * appContext value. ChannelData and ChannelDataWithAttachment hold this object and call its
 * toString when they build request JSON by hand. Gson annotations map the fields to their JSON
 * keys, and the constructor sets all five at once.
 */
package com.callarix.android.models.aura;

import com.callarix.android.models.aura.request.Application;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppContextModel implements Serializable {

    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("application")
    @Expose
    private Application application;

    @SerializedName("location")
    @Expose
    private String sLocation;

    @SerializedName("userContext")
    @Expose
    private String sUserContext;

    public AppContextModel(String device, String channel, Application application,String sLocation,String sUserContext) {
        super();
        this.device = device;
        this.channel = channel;
        this.application = application;
        this.sLocation = sLocation;
        this.sUserContext = sUserContext;
    }

    public Application getApplication() {
        return application;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getLocation() {
        return sLocation;
    }

    public String getUserContext() {
        return sUserContext;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public void setUserContext(String sUserContext) {
        this.sUserContext = sUserContext;
    }

    /**
     * toString builds JSON text by concatenation. device, channel and userContext are inserted
     * verbatim without quotes, so each must already be valid JSON, such as a string with its own
     * quotes. location is wrapped in braces, so it must hold the inner members of an object;
     * "\"a\":1" gives {"a":1}. application must be non-null, or calling its toString throws a
     * NullPointerException.
     */
    @Override
    public String toString() {
        return "{" +
                "\"device\":" + getDevice() +
                ",\"channel\":" + getChannel() +
                ",\"application\":" + getApplication().toString() +
                ",\"location\":{" + sLocation +
                "},\"userContext\":" + sUserContext +
                '}';
    }

}
