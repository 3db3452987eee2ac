/*
 * Pairs a nullable Integer id with a list of Link, filled by Gson from the keys id and links and
 * sent through a Parcel. writeToParcel writes a presence byte and an optional int for id, then the
 * typed list, and the constructor, placed above the field declarations, reads them back in the
 * same order.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.callarix.android.models.database.entities.acommon.Link;

import java.util.List;

public class FirstEpisodeDetail implements Parcelable {
    protected FirstEpisodeDetail(Parcel in) {
        // A zero byte means id was null; otherwise the next int is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // createTypedArrayList builds a new list with Link.CREATOR; a null list written by
        // writeTypedList comes back as null.
        links = in.createTypedArrayList(Link.CREATOR);
    }

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("links")
    private List<Link> links;

    public static final Creator<FirstEpisodeDetail> CREATOR = new Creator<FirstEpisodeDetail>() {
        @Override
        public FirstEpisodeDetail createFromParcel(Parcel in) {
            return new FirstEpisodeDetail(in);
        }

        @Override
        public FirstEpisodeDetail[] newArray(int size) {
            return new FirstEpisodeDetail[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // writeTypedList writes each Link through its own writeToParcel, matching the Link.CREATOR
        // read in the constructor.
        dest.writeTypedList(links);
    }
}
