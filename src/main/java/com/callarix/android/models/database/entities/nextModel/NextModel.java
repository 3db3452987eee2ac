/*
 * Holds a list of Link objects and an integer id, which Gson fills from the JSON keys "links" and
 * "id" and Android copies between components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on order: the id first, then the links.
 */
package com.callarix.android.models.database.entities.nextModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Link;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextModel implements Parcelable {

    /**
     * Starts as null, so getLinks returns null until JSON or setLinks supplies a list.
     */
    @Expose
    @SerializedName("links")
    private List<Link> links = null;
    @Expose
    @SerializedName("id")
    private Integer id;
    public final static Creator<NextModel> CREATOR = new Creator<NextModel>() {

        @SuppressWarnings({"unchecked"})
        public NextModel createFromParcel(Parcel in) {
            return new NextModel(in);
        }

        public NextModel[] newArray(int size) {
            return (new NextModel[size]);
        }

    };

    /**
     * Reads the two values back in the order writeToParcel wrote them. After this constructor,
     * links is always the fresh ArrayList created below, never null.
     */
    protected NextModel(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list, so one must be there to read into
        this.links = new ArrayList<>();
        in.readList(this.links, (Link.class.getClassLoader()));
    }

    public NextModel() {
    }

    /**
     * 
     * @return
     *     The links
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * 
     * @param links
     *     The links
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id is written as null and comes back
        // as null through readValue.
        dest.writeValue(id);
        dest.writeList(links);
    }

    @Override
    public int describeContents() {
        // A result of 0 declares that the parcel carries no file descriptors.
        return 0;
    }
}
