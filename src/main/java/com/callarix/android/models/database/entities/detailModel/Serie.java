/*
 * Holds series metadata mapped by Gson from JSON (Id, SeasonId, TituloSerie, Temporada, Ficha,
 * Descargable) and parcels it for passing between Android components. All six fields are boxed
 * types written with writeValue, which tags each value with its type, so nulls round-trip without
 * extra flags. writeToParcel and the Parcel constructor must list the fields in the same order:
 * id, seasonId, tituloSerie, temporada, ficha, descargable. Swapping two would make the casts fail
 * or mix up values.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Serie implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("SeasonId")
    private Integer seasonId;
    @Expose
    @SerializedName("TituloSerie")
    private String tituloSerie;
    @Expose
    @SerializedName("Temporada")
    private String temporada;
    @Expose
    @SerializedName("Ficha")
    private String ficha;
    @Expose
    @SerializedName("Descargable")
    private Boolean descargable;

    /**
     * Parcelable contract hook; createFromParcel hands off to the Parcel constructor.
     */
    public final static Parcelable.Creator<Serie> CREATOR = new Creator<Serie>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Serie createFromParcel(Parcel in) {
            return new Serie(in);
        }

        public Serie[] newArray(int size) {
            return (new Serie[size]);
        }
    };

    protected Serie(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.seasonId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.tituloSerie = ((String) in.readValue((String.class.getClassLoader())));
        this.temporada = ((String) in.readValue((String.class.getClassLoader())));
        this.ficha = ((String) in.readValue((String.class.getClassLoader())));
        // A Boolean written with writeValue comes back as a Boolean or null, so the tri-state
        // downloadable flag needs no byte encoding, unlike the primitive-based scheme used for the
        // same flag in Episodio.
        this.descargable = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public Serie() {
    }

    public Boolean getDescargable() {
        return descargable;
    }

    public String getFicha() {
        return ficha;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getTemporada() {
        return temporada;
    }

    public String getTituloSerie() {
        return tituloSerie;
    }

    public void setDescargable(Boolean descargable) {
        this.descargable = descargable;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public void setTemporada(String temporada) {
        this.temporada = temporada;
    }

    public void setTituloSerie(String tituloSerie) {
        this.tituloSerie = tituloSerie;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(seasonId);
        dest.writeValue(tituloSerie);
        dest.writeValue(temporada);
        dest.writeValue(ficha);
        // Last write, matching the last read in the Parcel constructor.
        dest.writeValue(descargable);
    }

}
