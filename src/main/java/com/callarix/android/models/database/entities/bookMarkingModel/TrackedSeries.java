/*
 * Describes one tracked series entry: an id, the selected profile ID, an account number and a list
 * of links. Gson fills it from JSON, and it passes through an Android Parcel as an element of
 * BookMarkingModel's trackedSeries list. writeToParcel mixes three encodings (writeValue,
 * writeList and writeString), and the Parcel constructor must use the matching reader for each at
 * the same position.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackedSeries implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("profileIDSelected")
    @Expose
    private Integer profileIDSelected;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    /**
     * The elements are Object, so Gson fills them with generic maps, lists, strings or numbers.
     * The list stays null until it is set or present in the JSON.
     */
    @SerializedName("links")
    @Expose
    private List<Object> links = null;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getId() {
        return id;
    }

    public List<Object> getLinks() {
        return links;
    }

    public Integer getProfileIDSelected() {
        return profileIDSelected;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinks(List<Object> links) {
        this.links = links;
    }

    public void setProfileIDSelected(Integer profileIDSelected) {
        this.profileIDSelected = profileIDSelected;
    }

    /**
     * createFromParcel runs the Parcel constructor, and newArray gives a typed array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<TrackedSeries> CREATOR = new Parcelable.Creator<TrackedSeries>() {
        @Override
        public TrackedSeries createFromParcel(Parcel in) {
            return new TrackedSeries(in);
        }

        @Override
        public TrackedSeries[] newArray(int size) {
            return new TrackedSeries[size];
        }
    };

    /**
     * Reads id, then links, then profileIDSelected and accountNumber, matching the order
     * writeToParcel writes them.
     */
    protected TrackedSeries(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readArrayList undoes writeList: it returns null for a list written as null and reads
        // each element through readValue.
        this.links = in.readArrayList((Object.class.getClassLoader()));
        profileIDSelected = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readString pairs with writeString, which writes no type tag. Pairing it with writeValue
        // on one side and readString on the other would read the tag bytes as string data.
        accountNumber = in.readString();
    }

    public TrackedSeries() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeList(links);
        dest.writeValue(profileIDSelected);
        dest.writeString(accountNumber);
    }

}
