/*
 * Holds one favourite entry: a content id and its family string, tied to a user id and a selected
 * profile id. Gson fills contentId and family from the annotated JSON keys, and the constructors
 * and setters fill the rest. The object can travel in a Parcel, where writeToParcel and the Parcel
 * constructor must handle the same four fields in the same order.
 */
package com.callarix.android.models.database.entities.favouriteModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Favourite implements Parcelable {

    @SerializedName("contentId")
    private int contentId;
    @SerializedName("family")
    private String family;

    private String userId;
    private int selectedProfileId;


    public Favourite() {
    }


    public int getContentId() {
        return contentId;
    }

    public String getFamily() {
        return family;
    }

    public int getSelectedProfileId() {
        return selectedProfileId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setSelectedProfileId(int selectedProfileId) {
        this.selectedProfileId = selectedProfileId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.contentId);
        parcel.writeString(this.family);
        parcel.writeString(this.userId);
        parcel.writeInt(this.selectedProfileId);
    }

    /**
     * Leaves family null; writeString and readString carry that null through a parcel round trip
     * unchanged.
     */
    public Favourite(int contentId, String userId, int selectedProfileId) {
        this.contentId = contentId;
        this.userId = userId;
        this.selectedProfileId = selectedProfileId;
    }

    public Favourite(int contentId, String family, String userId, int selectedProfileId) {
        this.contentId = contentId;
        this.family = family;
        this.userId = userId;
        this.selectedProfileId = selectedProfileId;
    }

    /**
     * Reads contentId, family, userId and selectedProfileId in the order writeToParcel wrote them,
     * so a new field must go at the same position in both.
     */
    protected Favourite(Parcel in) {
        this.contentId = in.readInt();
        this.family = in.readString();
        this.userId = in.readString();
        this.selectedProfileId = in.readInt();
    }

    public static final Parcelable.Creator<Favourite> CREATOR = new Parcelable.Creator<Favourite>() {
        @Override
        public Favourite createFromParcel(Parcel source) {
            return new Favourite(source);
        }

        @Override
        public Favourite[] newArray(int size) {
            return new Favourite[size];
        }
    };
}
