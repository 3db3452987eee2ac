/*
 * A Gson-mapped holder for four JSON values (selfUrl, pageSize, title, auraCompressedResponse)
 * that can also travel in an Android Parcel. @Expose matters only when the Gson instance excludes
 * fields without that annotation, and @SerializedName fixes the JSON keys regardless of the Java
 * names. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * selfUrl, pageSize, title and then the response, or values land in the wrong fields. CREATOR is
 * what the framework uses to rebuild instances.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuraDataForCollection implements Parcelable {
    @Expose
    @SerializedName("selfUrl")
    private String selfUrl;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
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

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSelfUrl() {
        return selfUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAuraCompressedResponse(String auraCompressedResponse) {
        this.auraCompressedResponse = auraCompressedResponse;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSelfUrl(String selfUrl) {
        this.selfUrl = selfUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //endregion

//region PARCELABLE METHODS

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        dest.writeString(this.selfUrl);
        // pageSize is written as a boxed value here, so a null value is preserved.
        dest.writeValue(this.pageSize);
        dest.writeString(this.title);
        dest.writeString(this.auraCompressedResponse);
    }

    /**
     * The no-arg constructor leaves every field null until a setter or Gson fills it.
     */
    public AuraDataForCollection() {
    }

    protected AuraDataForCollection(Parcel in) {
        this.selfUrl = in.readString();
        // Comes back as a boxed value, so after a round trip pageSize may be null.
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.auraCompressedResponse = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR, so it must keep that name.
     */
    public static final Parcelable.Creator<AuraDataForCollection> CREATOR = new Parcelable.Creator<AuraDataForCollection>() {
        @Override
        public AuraDataForCollection createFromParcel(Parcel source) {
            return new AuraDataForCollection(source);
        }

        @Override
        public AuraDataForCollection[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the framework to populate.
            return new AuraDataForCollection[size];
        }
    };

    //endregion
}
