/*
 * Describes a modifier definition: type, id and name strings, a Parametro list, the "@M" and "@P"
 * strings and a nested Modulo, all filled by Gson and carried as a Parcelable. The Parcel
 * constructor reads the seven fields back in exactly the order writeToParcel writes them. A new
 * field has to be added at the same position in both methods. Unlike in Consulta, the parameter
 * list goes through writeList and readList, so each element is stored with its class name.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefinicionModificador implements Parcelable {


    public DefinicionModificador() {
    }

    @Expose
    @SerializedName("@tipo")
    private String tipo;
    @Expose
    @SerializedName("@id")
    private String id;
    @Expose
    @SerializedName("@nombre")
    private String nombre;
    @Expose
    @SerializedName("parametro")
    private List<Parametro> parametro = new ArrayList<>();
    @Expose
    @SerializedName("@M")
    private String m;
    @Expose
    @SerializedName("@P")
    private String p;
    @Expose
    @SerializedName("Modulo")
    private Modulo modulo;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<Parametro> getParametro() {
        return parametro;
    }

    public void setParametro(List<Parametro> parametro) {
        this.parametro = parametro;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public Modulo getModulo() {
        return modulo;
    }

    public void setModulo(Modulo modulo) {
        this.modulo = modulo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.tipo);
        dest.writeValue(this.id);
        dest.writeValue(this.nombre);
        // writeList writes the size and then each Parametro through writeValue; a null list is
        // written as a length of -1.
        dest.writeList(this.parametro);
        dest.writeValue(this.m);
        dest.writeValue(this.p);
        // Modulo is Parcelable, so writeValue writes its class name followed by the output of
        // Modulo.writeToParcel; a null modulo becomes a null tag.
        dest.writeValue(this.modulo);
    }

    protected DefinicionModificador(Parcel in) {
        this.tipo = (String) in.readValue(String.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.nombre = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is needed because readList adds to the list it is given; if -1 was written
        // for a null list, the result stays empty rather than null.
        this.parametro = new ArrayList<Parametro>();
        in.readList(this.parametro, Parametro.class.getClassLoader());
        this.m = (String) in.readValue(String.class.getClassLoader());
        this.p = (String) in.readValue(String.class.getClassLoader());
        // readValue resolves the class name written above with Modulo's class loader and rebuilds
        // the object through Modulo.CREATOR.
        this.modulo = (Modulo) in.readValue(Modulo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DefinicionModificador> CREATOR = new Parcelable.Creator<DefinicionModificador>() {
        @Override
        public DefinicionModificador createFromParcel(Parcel source) {
            return new DefinicionModificador(source);
        }

        @Override
        public DefinicionModificador[] newArray(int size) {
            return new DefinicionModificador[size];
        }
    };

    @Override
    public String toString() {
        return "DefinicionModificador{" +
                "tipo='" + tipo + '\'' +
                ", id='" + id + '\'' +
                ", nombre='" + nombre + '\'' +
                ", parametro=" + parametro +
                ", m='" + m + '\'' +
                ", p='" + p + '\'' +
                ", modulo=" + modulo +
                '}';
    }
}
