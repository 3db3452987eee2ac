/*
 * A Gson-mapped holder for a title and auraCompressedResponse string that can also be passed
 * through an Android Parcel. Both fields are written as strings and read back in the same order,
 * title first and then the response. Swapping either side alone would exchange the two values.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuraDataForModules implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("auraCompressedResponse")
    private String auraCompressedResponse;



    //region GETTERS AND SETTERS

    public String getAuraCompressedResponse() {
        return auraCompressedResponse;
    }

    public String getTitle() {
        return title;
    }

    public void setAuraCompressedResponse(String auraCompressedResponse) {
        this.auraCompressedResponse = auraCompressedResponse;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //endregion

    //region PARCELABLE METHODS

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.auraCompressedResponse);
    }

    /**
     * Fields stay null until set by a setter, by Gson or by the Parcel constructor.
     */
    public AuraDataForModules() {
    }

    protected AuraDataForModules(Parcel in) {
        this.title = in.readString();
        this.auraCompressedResponse = in.readString();
    }

    public static final Parcelable.Creator<AuraDataForModules> CREATOR = new Parcelable.Creator<AuraDataForModules>() {
        @Override
        public AuraDataForModules createFromParcel(Parcel source) {
            return new AuraDataForModules(source);
        }

        @Override
        public AuraDataForModules[] newArray(int size) {
            return new AuraDataForModules[size];
        }
    };

    //endregion
}
