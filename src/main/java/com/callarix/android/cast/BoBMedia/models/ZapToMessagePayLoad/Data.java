package com.callarix.android.cast.BoBMedia.models.ZapToMessagePayLoad;

import java.io.Serializable;

import s9.a_2;
import s9.c_2;

/**
 * This is the zap payload data, not the hello message Data.
 */
public class Data implements Serializable{

    @c_2("audio")
    @a_2
    private String audio;
    /**
     * A boxed Integer, so an unset id reads as null. Unboxing it to int throws
     * NullPointerException.
     */
    @c_2("serviceID")
    @a_2
    private Integer serviceID;
    @c_2("subtitles")
    @a_2
    private String subtitles;
    private final static long serialVersionUID = -894867135311256086L;


    public String getAudio() {
        return audio;
    }


    public Integer getServiceID() {
        return serviceID;
    }


    public String getSubtitles() {
        return subtitles;
    }


    public void setAudio(String audio) {
        this.audio = audio;
    }


    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }


    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

}
