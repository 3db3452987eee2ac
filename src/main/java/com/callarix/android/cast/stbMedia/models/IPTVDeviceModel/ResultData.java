/*
 * Holds a device count and the list of Device entries from a device list response.
 */
package com.callarix.android.cast.stbMedia.models.IPTVDeviceModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultData implements Serializable
{

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * devices starts as null and stays so if the key is absent; count is stored separately and
     * never checked against the list size.
     */
    @SerializedName("devices")
    @Expose
    private List<Device> devices = null;
    private final static long serialVersionUID = -5477690555150713679L;

    public Integer getCount() {
        return count;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

}
