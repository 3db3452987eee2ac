/*
 * Maps an array-like JSON object, whose keys are the strings "0", "1" and "2" plus a "length"
 * count, onto three fixed String slots. Only those three slots are read, so a key such as "3" is
 * dropped by Gson, and nothing ties length to how many slots are filled.
 */
package com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioList implements Serializable {

    @SerializedName("0")
    @Expose
    private String _0;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("2")
    @Expose
    private String _2;
    /**
     * Copied straight from the JSON; a length of 4 can sit beside only three mapped slots, so do
     * not index past get2() based on it.
     */
    @SerializedName("length")
    @Expose
    private Integer length;
    private final static long serialVersionUID = 161759954674200932L;

    public String get0() {
        return _0;
    }

    public String get1() {
        return _1;
    }

    public String get2() {
        return _2;
    }

    public Integer getLength() {
        return length;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

}
