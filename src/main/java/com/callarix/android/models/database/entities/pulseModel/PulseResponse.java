/*
 * Holds a pulse payload decoded from JSON by Gson (a category string, three nullable integers and
 * a tag list) and lets it pass between Android components as a Parcelable. JSON keys bind to
 * fields through @SerializedName, while the parcel path writes the same five fields in
 * writeToParcel and reads them back in the Parcel constructor. The shared order of those two
 * methods is the only thing tying them together.
 */
package com.callarix.android.models.database.entities.pulseModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PulseResponse implements Parcelable {

    @SerializedName("vpCategory")
    @Expose
    private String vpCategory;
    @SerializedName("vbw")
    @Expose
    private Integer vbw;
    @SerializedName("vwt")
    @Expose
    private Integer vwt;
    @SerializedName("vht")
    @Expose
    private Integer vht;
    /**
     * Stays null when the JSON has no vpTags key; a null also survives the parcel, because
     * writeList marks it and readArrayList then returns null.
     */
    @SerializedName("vpTags")
    @Expose
    private List<String> vpTags = null;

    public PulseResponse() {
    }
    public static final Parcelable.Creator<PulseResponse> CREATOR = new Parcelable.Creator<PulseResponse>() {
        @Override
        public PulseResponse createFromParcel(Parcel source) {
            return new PulseResponse(source);
        }

        @Override
        public PulseResponse[] newArray(int size) {
            return new PulseResponse[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: category, vbw, vwt, vht, tags. readValue
     * restores nulls because writeValue stores a type tag with each value. A reordered line would
     * hand one integer's value to another with no error, since all three slots hold Integers.
     */
    protected PulseResponse(Parcel in) {
        this.vpCategory = (String) in.readValue(String.class.getClassLoader());
        this.vbw = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vwt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vht = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vpTags = in.readArrayList(String.class.getClassLoader());
    }

    public Integer getVbw() {
        return vbw;
    }

    public Integer getVht() {
        return vht;
    }

    public String getVpCategory() {
        return vpCategory;
    }

    public List<String> getVpTags() {
        return vpTags;
    }

    public Integer getVwt() {
        return vwt;
    }

    public void setVbw(Integer vbw) {
        this.vbw = vbw;
    }

    public void setVht(Integer vht) {
        this.vht = vht;
    }

    public void setVpCategory(String vpCategory) {
        this.vpCategory = vpCategory;
    }

    public void setVpTags(List<String> vpTags) {
        this.vpTags = vpTags;
    }

    public void setVwt(Integer vwt) {
        this.vwt = vwt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.vpCategory);
        dest.writeValue(this.vbw);
        dest.writeValue(this.vwt);
        dest.writeValue(this.vht);
        dest.writeList(this.vpTags);
    }
}
