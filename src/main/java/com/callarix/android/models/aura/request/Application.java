/*
 * Holds the playback state carried inside AppContextModel: a play mode, what is playing and a
 * screen id. Its toString builds the JSON text that AppContextModel inserts under the application
 * key.
 */
package com.callarix.android.models.aura.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Application implements Serializable {

    @SerializedName("playMode")
    @Expose
    private String playMode;
    @SerializedName("playing")
    @Expose
    private String sPlaying;
    @SerializedName("screenId")
    @Expose
    private String sScreenId;

    public Application(String playMode, String sPlaying, String sScreenId) {
        super();
        this.playMode = playMode;
        this.sPlaying = sPlaying;
        this.sScreenId = sScreenId;
    }

    public String getPlayMode() {
        return playMode;
    }

    public String getPlaying() {
        return sPlaying;
    }

    public String getScreenId() {
        return sScreenId;
    }

    public void setPlayMode(String palyMode) {
        this.playMode = palyMode;
    }

    public void setPlaying(String sPlaying) {
        this.sPlaying = sPlaying;
    }

    public void setScreenId(String sScreenId) {
        this.sScreenId = sScreenId;
    }

    /**
     * playMode is quoted, but playing and screenId are inserted raw, so they must already be JSON
     * text. A null playing becomes an empty object, while a null screenId prints the bare word
     * null. For example, playMode A with both others null gives
     * {"playMode":"A","playing":{},"screenId":null}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"playMode\":\"" + playMode + "\"" +
                ",\"playing\":" + (sPlaying == null ? "{}" : sPlaying) +
                ",\"screenId\":" + sScreenId +
                '}';
    }
}
