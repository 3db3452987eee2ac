package com.callarix.android.cast.BoBMedia.models.HelloMessageResponse;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

/**
 * Each flag is a boxed Boolean, so callers must handle null as well as true and false. Unboxing an
 * unset flag into a boolean throws NullPointerException.
 */
public class HwCapabilities implements Serializable
{

    @c_2("hpna")
    @a_2
    private Boolean hpna;
    @c_2("pvr")
    @a_2
    private Boolean pvr;
    @c_2("uhd")
    @a_2
    private Boolean uhd;
    @c_2("wifi")
    @a_2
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
