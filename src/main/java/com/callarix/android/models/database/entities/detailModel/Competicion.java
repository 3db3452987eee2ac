/*
 * Holds two untyped values, read by Gson from the JSON keys Fase and Jornada, and carries them
 * across Android parcels. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, fase then jornada.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Competicion implements Parcelable {

    @Expose
    @SerializedName("Fase")
    private Object fase;
    @Expose
    @SerializedName("Jornada")
    private Object jornada;

    /**
     * Lets the Android framework rebuild instances from a parcel; Parcelable requires a public
     * static field with this exact name.
     */
    public final static Parcelable.Creator<Competicion> CREATOR = new Creator<Competicion>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Competicion createFromParcel(Parcel in) {
            return new Competicion(in);
        }

        public Competicion[] newArray(int size) {
            return (new Competicion[size]);
        }
    };

    protected Competicion(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null field comes back as null.
        this.fase = in.readValue((Object.class.getClassLoader()));
        this.jornada = in.readValue((Object.class.getClassLoader()));
    }

    public Competicion() {
    }

    public Object getFase() {
        return fase;
    }

    public Object getJornada() {
        return jornada;
    }

    public void setFase(Object fase) {
        this.fase = fase;
    }

    public void setJornada(Object jornada) {
        this.jornada = jornada;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fase);
        dest.writeValue(jornada);
    }

}
