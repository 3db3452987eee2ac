package com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "channels" node of the logos reply: the list of channels with their logos.
 */
public class Channels implements Serializable {

    @SerializedName("channel")
    @Expose
    private List<Channel> channel;

    public List<Channel> getChannel() {
        return channel;
    }

    public void setChannel(List<Channel> channel) {
        this.channel = channel;
    }
}
