/*
 * Holds a String id with a nullable episode number and season number, filled by Gson from the keys
 * id, episodeNumber and seasonNumber and parcelled between Android components. The id is written
 * first with writeString, which accepts null. Each Integer follows as a presence byte plus an
 * optional int, with episode first and season second. The order differs from FirstEpisode, where
 * season comes first, so copying code from one class to the other must keep each class's own
 * sequence.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextPlay implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("episodeNumber")
    private Integer episodeNumber;

    @Expose
    @SerializedName("seasonNumber")
    private Integer seasonNumber;

    protected NextPlay(Parcel in) {
        // readString returns null when a null id was written, so no flag byte is needed for the
        // id.
        id = in.readString();
        // Episode is read before season here; for example, bytes 0, 1 and int 4 after the id give
        // a null episode and season 4.
        if (in.readByte() == 0) {
            episodeNumber = null;
        } else {
            episodeNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            seasonNumber = null;
        } else {
            seasonNumber = in.readInt();
        }
    }

    public static final Creator<NextPlay> CREATOR = new Creator<NextPlay>() {
        @Override
        public NextPlay createFromParcel(Parcel in) {
            return new NextPlay(in);
        }

        @Override
        public NextPlay[] newArray(int size) {
            return new NextPlay[size];
        }
    };

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getId() {
        return id;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The write order must match the constructor: the id, then the episode flag and value,
        // then the season flag and value.
        if (episodeNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(episodeNumber);
        }
        if (seasonNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seasonNumber);
        }
    }
}
