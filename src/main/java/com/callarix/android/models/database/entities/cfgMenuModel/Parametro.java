/*
 * Holds one named parameter (id, name, value and an "@incluir" string) and is used in the
 * parameter lists of Consulta and DefinicionModificador. It is carried as a Parcelable.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parametro implements Parcelable {
    @Expose
    @SerializedName("@nombre")
    private String nombre;
    @Expose
    @SerializedName("@id")
    private String id;
    @Expose
    @SerializedName("@value")
    private String value;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    @Expose
    @SerializedName("@incluir")
    private String incluir;

    public String getId() {
        return id;
    }

    public String getIncluir() {
        return incluir;
    }

    public String getNombre() {
        return nombre;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncluir(String incluir) {
        this.incluir = incluir;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id before nombre, the reverse of the declaration order; the Parcel constructor
        // reads in this same written order, which is what matters.
        dest.writeString(this.id);
        dest.writeString(this.nombre);
        dest.writeString(this.value);
        dest.writeString(this.incluir);
    }

    /**
     * Called through CREATOR, both by readTypedList in Consulta and by readList in
     * DefinicionModificador. Both depend on these four reads matching the four writes exactly.
     */
    protected Parametro(Parcel in) {
        this.id = in.readString();
        this.nombre = in.readString();
        this.value = in.readString();
        this.incluir = in.readString();
    }

    public Parametro() {
    }

    public static final Parcelable.Creator<Parametro> CREATOR = new Parcelable.Creator<Parametro>() {
        @Override
        public Parametro createFromParcel(Parcel source) {
            return new Parametro(source);
        }

        @Override
        public Parametro[] newArray(int size) {
            return new Parametro[size];
        }
    };
}
