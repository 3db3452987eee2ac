/*
 * Maps an array-like JSON object with keys "0" to "3" plus a "length" count onto four fixed String
 * slots, one more than AudioList. A fifth key such as "4" is dropped by Gson, and length is stored
 * apart from the slots, with no check that the two agree.
 */
package com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubtitlesList implements Serializable {

    @SerializedName("0")
    @Expose
    private String _0;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("2")
    @Expose
    private String _2;
    @SerializedName("3")
    @Expose
    private String _3;
    /**
     * Taken straight from the JSON; it does not reflect how many of the four slots are non-null.
     */
    @SerializedName("length")
    @Expose
    private Integer length;
    private final static long serialVersionUID = 3077618711796417875L;

    public String get0() {
        return _0;
    }

    public String get1() {
        return _1;
    }

    public String get2() {
        return _2;
    }

    public String get3() {
        return _3;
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

    public void set3(String _3) {
        this._3 = _3;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

}
