package com.callarix.android.cast.stbMedia.models.IPTVDeviceModel;

import java.io.Serializable;
import java.util.List;

import s9.a_2;
import s9.c_2;

public class ResultData implements Serializable
{

    /**
     * This is not derived from devices, and nothing here keeps it equal to the list size.
     */
    @c_2("count")
    @a_2
    private Integer count;
    /**
     * The getter returns this same list reference, so callers that modify it change this object.
     * It stays null until set.
     */
    @c_2("devices")
    @a_2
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
