/*
 * Describes a link entry with name, id, "@min", type and link strings, filled by Gson and carried
 * as a Parcelable. All five fields are plain strings. writeToParcel and the Parcel constructor
 * pass them in one fixed order (nombre, id, min, tipo, link) and must keep that order in step.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Enlace implements Parcelable {

    @Expose
    @SerializedName("@nombre")
    private String nombre;
    @Expose
    @SerializedName("@id")
    private String id;
    /**
     * Kept as the raw string from the data; this class neither parses nor checks it as a number.
     */
    @Expose
    @SerializedName("@min")
    private String min;
    @Expose
    @SerializedName("@tipo")
    private String tipo;
    @Expose
    @SerializedName("@link")
    private String link;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getMin() {
        return min;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTipo() {
        return tipo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each string, so null fields are kept and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.nombre);
        dest.writeValue(this.id);
        dest.writeValue(this.min);
        dest.writeValue(this.tipo);
        dest.writeValue(this.link);
    }

    /**
     * Each readValue consumes the next tagged value. A reordering here that doesn't match
     * writeToParcel silently swaps fields, because all five are strings and every cast succeeds.
     */
    protected Enlace(Parcel in) {
        this.nombre = (String) in.readValue(String.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.min = (String) in.readValue(String.class.getClassLoader());
        this.tipo = (String) in.readValue(String.class.getClassLoader());
        this.link = (String) in.readValue(String.class.getClassLoader());
    }

    public Enlace() {
    }

    public static final Parcelable.Creator<Enlace> CREATOR = new Parcelable.Creator<Enlace>() {
        @Override
        public Enlace createFromParcel(Parcel source) {
            return new Enlace(source);
        }

        @Override
        public Enlace[] newArray(int size) {
            return new Enlace[size];
        }
    };
}
