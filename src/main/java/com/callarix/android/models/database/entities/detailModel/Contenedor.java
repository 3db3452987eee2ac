/*
 * Plain data holder for six values, mapped by Gson from the JSON keys Id, Path, TituloSerie,
 * Temporada, Ficha and Padre, and sent between Android components as a Parcelable. Setters and
 * getters only store and return the fields. writeToParcel writes the six values in one fixed
 * order, and the Parcel constructor reads them back in that same order, so adding or moving a
 * field means changing both places together.
 */
package com.callarix.android.models.database.entities.detailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contenedor implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Path")
    private String path;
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
    @SerializedName("Padre")
    private String padre;

    /**
     * Framework entry point for unparceling; createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an empty array.
     */
    public final static Parcelable.Creator<Contenedor> CREATOR = new Creator<Contenedor>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Contenedor createFromParcel(Parcel in) {
            return new Contenedor(in);
        }

        public Contenedor[] newArray(int size) {
            return (new Contenedor[size]);
        }
    };

    protected Contenedor(Parcel in) {
        // Each readValue returns the boxed object that writeValue stored, or null if the field was
        // null, so the casts assume the writer put an Integer here and Strings below.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.path = ((String) in.readValue((String.class.getClassLoader())));
        this.tituloSerie = ((String) in.readValue((String.class.getClassLoader())));
        this.temporada = ((String) in.readValue((String.class.getClassLoader())));
        this.ficha = ((String) in.readValue((String.class.getClassLoader())));
        this.padre = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Contenedor() {
    }

    public String getFicha() {
        return ficha;
    }

    public Integer getId() {
        return id;
    }

    public String getPadre() {
        return padre;
    }

    public String getPath() {
        return path;
    }

    public String getTemporada() {
        return temporada;
    }

    public String getTituloSerie() {
        return tituloSerie;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPadre(String padre) {
        this.padre = padre;
    }

    public void setPath(String path) {
        this.path = path;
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
        // Order here is id, path, tituloSerie, temporada, ficha, padre, matching the reads in the
        // Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(path);
        dest.writeValue(tituloSerie);
        dest.writeValue(temporada);
        dest.writeValue(ficha);
        dest.writeValue(padre);
    }

}
