package com.callarix.android.cast.BoBMedia.models.HelloMessagePayload;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

public class DeviceCaps implements Serializable
{

    /**
     * A boxed Boolean, so an unset value stays null rather than reading as false.
     */
    @c_2("Camara")
    @a_2
    private Boolean camara;
    private final static long serialVersionUID = 2435336299016655905L;

    public Boolean getCamara() {
        return camara;
    }

    public void setCamara(Boolean camara) {
        this.camara = camara;
    }

}
