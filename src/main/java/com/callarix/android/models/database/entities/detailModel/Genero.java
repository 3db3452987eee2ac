/*
 * Wraps a single string, read by Gson from the JSON key ComAntena, so it can travel in an Android
 * parcel; writeToParcel and the Parcel constructor move just that one value.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Genero implements Parcelable {

    @Expose
    @SerializedName("ComAntena")
    private String comAntena;

    /**
     * Required by Parcelable to rebuild Genero objects.
     */
    public final static Parcelable.Creator<Genero> CREATOR = new Creator<Genero>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Genero createFromParcel(Parcel in) {
            return new Genero(in);
        }

        public Genero[] newArray(int size) {
            return (new Genero[size]);
        }

    };

    protected Genero(Parcel in) {
        // readValue yields null when null was written, so the cast keeps an absent value as null.
        this.comAntena = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Genero() {
    }

    public String getComAntena() {
        return comAntena;
    }

    public void setComAntena(String comAntena) {
        this.comAntena = comAntena;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(comAntena);
    }

}
