/*
 * Carries a nullable season number and episode number, filled by Gson from the JSON keys
 * seasonNumber and episodeNumber, and parcelled for transfer between Android components. Each
 * Integer is written as a presence byte and then, only when it is non-null, its int value, with
 * season first and episode second. The Parcel constructor reads in that same order, so reordering
 * one side alone would misread both values.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirstEpisode implements Parcelable {

    @Expose
    @SerializedName("seasonNumber")
    private Integer seasonNumber;

    @Expose
    @SerializedName("episodeNumber")
    private Integer episodeNumber;

    protected FirstEpisode(Parcel in) {
        // Example: byte 1, int 2, byte 0 gives season 2 and a null episode.
        if (in.readByte() == 0) {
            seasonNumber = null;
        } else {
            seasonNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            episodeNumber = null;
        } else {
            episodeNumber = in.readInt();
        }
    }

    public static final Creator<FirstEpisode> CREATOR = new Creator<FirstEpisode>() {
        @Override
        public FirstEpisode createFromParcel(Parcel in) {
            return new FirstEpisode(in);
        }

        @Override
        public FirstEpisode[] newArray(int size) {
            return new FirstEpisode[size];
        }
    };

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so there are no special content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor: the season flag and value, then the episode
        // flag and value.
        if (seasonNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seasonNumber);
        }
        if (episodeNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(episodeNumber);
        }
    }
}
