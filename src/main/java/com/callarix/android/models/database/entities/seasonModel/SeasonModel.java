/*
 * Holds one season's data as a mutable bean and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes fifteen fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * any field added or moved must change both places together. The episode list and the audio
 * description travel as their own Parcelables inside this one.
 */
package com.callarix.android.models.database.entities.seasonModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.AudioDescription;
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel;

import java.util.List;

public class SeasonModel implements Parcelable {
    /**
     * The three int ids start at -1 rather than 0 when built through the no-arg constructor;
     * unparceling overwrites them with whatever values were written.
     */
    private int id = -1;
    private int serialId = -1;
    private int idSerie = -1;
    private String temporada;
    private String descripcion;
    private String anno;
    private boolean ordenacionDescendente;
    private boolean descargable;
    private String imageUrl;
    private String trailerUrl;
    private List<EpisodeModel> episodios;
    private boolean scheduled;
    private AudioDescription audios;
    private int seasonNumber;
    private boolean forKids;

    /**
     * Leaves every field at its declared default: ids -1, strings, list and audios null, flags
     * false, seasonNumber 0.
     */
    public SeasonModel() {
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String anno) {
        this.anno = anno;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public boolean isOrdenacionDescendente() {
        return ordenacionDescendente;
    }

    public void setOrdenacionDescendente(boolean ordenacionDescendente) {
        this.ordenacionDescendente = ordenacionDescendente;
    }

    public String getTemporada() {
        return temporada;
    }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public List<EpisodeModel> getEpisodios() {
        return episodios;
    }

    /**
     * Stores the caller's list itself, so later changes made through that list show through this
     * object too.
     */
    public void setEpisodios(List<EpisodeModel> episodios) {
        this.episodios = episodios;
    }

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel's order exactly;
     * swapping the first two reads would put serialId into id and id into serialId.
     */
    protected SeasonModel(Parcel in) {
        id = in.readInt();
        serialId = in.readInt();
        idSerie = in.readInt();
        temporada = in.readString();
        descripcion = in.readString();
        anno = in.readString();
        // Booleans travel as one byte each; any nonzero byte reads back as true.
        ordenacionDescendente = in.readByte() != 0;
        descargable = in.readByte() != 0;
        imageUrl = in.readString();
        trailerUrl = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        episodios = in.createTypedArrayList(EpisodeModel.CREATOR);
        scheduled = in.readByte() != 0;
        // AudioDescription's class loader is supplied so the nested object's class can be resolved
        // while unmarshalling.
        audios = in.readParcelable(AudioDescription.class.getClassLoader());
        seasonNumber = in.readInt();
        forKids = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<SeasonModel> CREATOR = new Creator<SeasonModel>() {
        @Override
        public SeasonModel createFromParcel(Parcel in) {
            return new SeasonModel(in);
        }

        @Override
        public SeasonModel[] newArray(int size) {
            return new SeasonModel[size];
        }
    };

    /**
     * Zero states that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(serialId);
        dest.writeInt(idSerie);
        dest.writeString(temporada);
        dest.writeString(descripcion);
        dest.writeString(anno);
        dest.writeByte((byte) (ordenacionDescendente ? 1 : 0));
        dest.writeByte((byte) (descargable ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(trailerUrl);
        // Each episode is written through its own writeToParcel, matching createTypedArrayList
        // with EpisodeModel.CREATOR on the reading side.
        dest.writeTypedList(episodios);
        dest.writeByte((byte) (scheduled ? 1 : 0));
        // The incoming flags are passed on so the nested object is written under the same
        // conditions as this one.
        dest.writeParcelable(audios, flags);
        dest.writeInt(seasonNumber);
        dest.writeByte((byte) (forKids ? 1 : 0));
    }

    public boolean isDescargable() {
        return descargable;
    }

    public void setDescargable(boolean descargable) {
        this.descargable = descargable;
    }

    public int getIdSerie() {
        return idSerie;
    }

    public void setIdSerie(int idSerie) {
        this.idSerie = idSerie;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public AudioDescription getAudios() {
        return audios;
    }

    public void setAudios(AudioDescription audios) {
        this.audios = audios;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public boolean isForKids() {
        return forKids;
    }

    public void setForKids(boolean forKids) {
        this.forKids = forKids;
    }
}
