/*
 * Holds a nullable Integer state with a NextPlay and a FirstEpisode, filled by Gson from the JSON
 * keys state, nextPlay and firstEpisode and passed between Android components as a Parcelable. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them: a presence
 * byte and an optional int for state, then nextPlay, then firstEpisode. Changing the order on one
 * side only would make every later field read the wrong bytes.
 */
package com.callarix.android.models.database.entities.bookMarkingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteTrackedSeries implements Parcelable {

    @Expose
    @SerializedName("state")
    private Integer state;

    @Expose
    @SerializedName("nextPlay")
    private NextPlay nextPlay;

    @Expose
    @SerializedName("firstEpisode")
    private FirstEpisode firstEpisode;

    protected CompleteTrackedSeries(Parcel in) {
        // A zero byte stands for a null state and any other byte means an int follows; for
        // example, state 3 travels as byte 1 and then int 3.
        if (in.readByte() == 0) {
            state = null;
        } else {
            state = in.readInt();
        }
        // readParcelable returns null when null was written, so nextPlay and firstEpisode can come
        // back null.
        nextPlay = (NextPlay) in.readParcelable(NextPlay.class.getClassLoader());
        firstEpisode = (FirstEpisode) in.readParcelable(FirstEpisode.class.getClassLoader());
    }

    public static final Creator<CompleteTrackedSeries> CREATOR = new Creator<CompleteTrackedSeries>() {
        @Override
        public CompleteTrackedSeries createFromParcel(Parcel in) {
            return new CompleteTrackedSeries(in);
        }

        @Override
        public CompleteTrackedSeries[] newArray(int size) {
            return new CompleteTrackedSeries[size];
        }
    };

    public FirstEpisode getFirstEpisode() {
        return firstEpisode;
    }

    public NextPlay getNextPlay() {
        return nextPlay;
    }

    public Integer getState() {
        return state;
    }

    public void setFirstEpisode(FirstEpisode firstEpisode) {
        this.firstEpisode = firstEpisode;
    }

    public void setNextPlay(NextPlay nextPlay) {
        this.nextPlay = nextPlay;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot take null, so a flag byte goes first and the value is written only when
        // it is present.
        if (state == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(state);
        }
        // The same flags are passed on to the nested Parcelables, in the order the constructor
        // reads them back.
        dest.writeParcelable(nextPlay, flags);
        dest.writeParcelable(firstEpisode, flags);
    }
}
