/*
 * Carries a compact episode record: its own id, its season and series ids, episode number,
 * bookmark and recording state. It implements Parcelable so the record can pass between Android
 * components, with writeToParcel and the Parcel constructor handling the six ints in the same
 * fixed order.
 */
package com.callarix.android.models.database.entities.episodeModel;

import android.os.Parcel;
import android.os.Parcelable;

public class LightEpisodeModel implements Parcelable {
    private int id;
    private int idSeason;
    private int idSerie;
    private int episodeNumber;
    private int bookmark;
    //Indica el estado de grabacion del capitulo
    private int recordingState = -1;

    /**
     * Leaves every int at 0 except recordingState, which keeps its -1 default until
     * setRecordingState or a Parcel read replaces it. Fields are then filled through setters.
     */
    public LightEpisodeModel(){}

    /**
     * Reads the six ints in the order writeToParcel writes them. Changing the order on one side
     * only would silently swap values between fields, for example idSeason and idSerie.
     */
    protected LightEpisodeModel(Parcel in) {
        id = in.readInt();
        idSeason = in.readInt();
        idSerie = in.readInt();
        episodeNumber = in.readInt();
        bookmark = in.readInt();
        recordingState = in.readInt();
    }

    public static final Creator<LightEpisodeModel> CREATOR = new Creator<LightEpisodeModel>() {
        @Override
        public LightEpisodeModel createFromParcel(Parcel in) {
            return new LightEpisodeModel(in);
        }

        @Override
        public LightEpisodeModel[] newArray(int size) {
            return new LightEpisodeModel[size];
        }
    };

    public int getBookmark() {
        return bookmark;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getId() {
        return id;
    }

    public int getIdSeason() {
        return idSeason;
    }

    public int getIdSerie() {
        return idSerie;
    }

    public int getRecordingState() {
        return recordingState;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSeason(int idSeason) {
        this.idSeason = idSeason;
    }

    public void setIdSerie(int idSerie) {
        this.idSerie = idSerie;
    }

    public void setRecordingState(int recordingState) {
        this.recordingState = recordingState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is a plain int, so nothing written here can be null. The flags argument is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idSeason);
        dest.writeInt(idSerie);
        dest.writeInt(episodeNumber);
        dest.writeInt(bookmark);
        dest.writeInt(recordingState);
    }
}
