/*
 * Carries the capability flags nested in a hello payload's data; the single Camara flag is a
 * Boolean, so a missing key reads back as null rather than false.
 */
package com.callarix.android.cast.BoBMedia.models.HelloMessagePayload;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceCaps implements Serializable
{

    @SerializedName("Camara")
    @Expose
    private Boolean camara;
    private final static long serialVersionUID = 2435336299016655905L;

    public Boolean getCamara() {
        return camara;
    }

    public void setCamara(Boolean camara) {
        this.camara = camara;
    }

}
