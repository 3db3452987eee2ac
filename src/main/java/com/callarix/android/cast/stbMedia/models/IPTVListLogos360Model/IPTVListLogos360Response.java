/*
 * Top-level Gson target for the logo-list response: the JSON "channels" key binds to a single
 * Channels object, which stays null when the key is missing.
 */
package com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPTVListLogos360Response implements Serializable {

    @SerializedName("channels")
    @Expose
    private Channels channels;
    private final static long serialVersionUID = 3256892910533821581L;

    public Channels getChannels() {
        return channels;
    }

    public void setChannels(Channels channels) {
        this.channels = channels;
    }

}
