/*
 * Links ResultData to Parameters: it pairs a "mnemonic" string with the detailed "parameters"
 * object. Both stay null when their keys are missing, so callers reaching Parameters through here
 * must null-check it first.
 */
package com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatchingNow implements Serializable {

    @SerializedName("mnemonic")
    @Expose
    private String mnemonic;
    @SerializedName("parameters")
    @Expose
    private Parameters parameters;
    private final static long serialVersionUID = 7650350126817513140L;

    public String getMnemonic() {
        return mnemonic;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

}
