/*
 * Maps a hwCapabilities JSON object of four Boolean flags, keyed hpna, pvr, uhd and wifi, to
 * fields with getters and setters.
 */
package com.callarix.android.cast.BoBMedia.models.HelloMessageResponse;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HwCapabilities implements Serializable
{

    /**
     * Each flag is a Boolean, so an absent key leaves null; unboxing one straight into a boolean,
     * as in if (getWifi()), throws NullPointerException in that case.
     */
    @SerializedName("hpna")
    @Expose
    private Boolean hpna;
    @SerializedName("pvr")
    @Expose
    private Boolean pvr;
    @SerializedName("uhd")
    @Expose
    private Boolean uhd;
    @SerializedName("wifi")
    @Expose
    private Boolean wifi;
    private final static long serialVersionUID = 6948821676640678469L;

    public Boolean getHpna() {
        return hpna;
    }

    public Boolean getPvr() {
        return pvr;
    }

    public Boolean getUhd() {
        return uhd;
    }

    public Boolean getWifi() {
        return wifi;
    }

    public void setHpna(Boolean hpna) {
        this.hpna = hpna;
    }

    public void setPvr(Boolean pvr) {
        this.pvr = pvr;
    }

    public void setUhd(Boolean uhd) {
        this.uhd = uhd;
    }

    public void setWifi(Boolean wifi) {
        this.wifi = wifi;
    }

}
