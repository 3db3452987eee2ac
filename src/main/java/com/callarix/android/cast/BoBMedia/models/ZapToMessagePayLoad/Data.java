/*
 * Holds the data block of a zap-to payload: audio and subtitles strings plus a numeric serviceID,
 * each mapped by Gson from its annotated key.
 */
package com.callarix.android.cast.BoBMedia.models.ZapToMessagePayLoad;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Serializable{

    @SerializedName("audio")
    @Expose
    private String audio;
    /**
     * serviceID is an Integer, so an absent key stays null, and a fractional value such as 1.5
     * under this key makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("serviceID")
    @Expose
    private Integer serviceID;
    @SerializedName("subtitles")
    @Expose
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
