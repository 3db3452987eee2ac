/*
 * Carries a search response from JSON (a uid, a total count, a list of Tag objects and a
 * cold-start flag) and moves it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must walk the fields in the same order: uid, totalCount, tags, then
 * coldStart. Each nullable Integer field is preceded by a presence byte, and the boolean is stored
 * as a single byte.
 */
package com.callarix.android.models.database.entities.searcherModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.catalogModel.Tag;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearcherResultsModel implements Parcelable {

    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("tags")
    @Expose
    private List<Tag> listTags;
    @SerializedName("coldstart")
    @Expose
    private boolean coldStart;

    public SearcherResultsModel() {
    }

    public List<Tag> getListTags() {
        return listTags;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getUid() {
        return uid;
    }

    public boolean isColdStart() {
        return coldStart;
    }

    public void setColdStart(boolean coldStart) {
        this.coldStart = coldStart;
    }

    public void setListTags(List<Tag> listTags) {
        this.listTags = listTags;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "SearcherResultsModel{" +
                "uid=" + uid +
                ", totalCount=" + totalCount +
                ", listTags=" + listTags +
                ", coldStart=" + coldStart +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null uid writes only byte 0, while uid 42 writes byte 1 then int 42, so the reader
        // knows whether an int follows.
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(uid);
        }
        if (totalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCount);
        }
        // Writes each Tag through its own writeToParcel; a null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.listTags);
        dest.writeByte((byte) (this.coldStart ? 1 : 0));
    }

    protected SearcherResultsModel(Parcel in) {
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readInt();
        }
        if (in.readByte() == 0) {
            totalCount = null;
        } else {
            totalCount = in.readInt();
        }
        // Rebuilds every element with Tag.CREATOR, so Tag must stay Parcelable with a matching
        // CREATOR.
        this.listTags = in.createTypedArrayList(Tag.CREATOR);
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes for
        // coldStart.
        this.coldStart = in.readByte() != 0;
    }

    public static final Creator<SearcherResultsModel> CREATOR =new Creator<SearcherResultsModel>() {
        @Override
        public SearcherResultsModel createFromParcel(Parcel in) {
            return new SearcherResultsModel(in);
        }

        @Override
        public SearcherResultsModel[] newArray(int size) {
            return new SearcherResultsModel[size];
        }
    };
}
