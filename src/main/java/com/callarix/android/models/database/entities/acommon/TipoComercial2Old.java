/*
 * Holds a type code and a description, both strings, which Gson maps from "Tipo" and "Descripcion"
 * and toJson writes back under the same keys. The parcel form is the two strings in order, which
 * the protected constructor reads in that order, and CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipoComercial2Old implements Parcelable, JsonArrays.JsonConvertible {

    @Expose @SerializedName("Tipo")
    private String tipo;

    @Expose @SerializedName("Descripcion")
    private String descripcion;

    public TipoComercial2Old() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipoComercial2Old tipoComercial = (TipoComercial2Old) o;
        // Both fields take part in equality and hashing, and null matches null, so two empty
        // instances are equal and hash alike.
        return Objects.equals(tipo, tipoComercial.tipo) &&
                Objects.equals(descripcion, tipoComercial.descripcion);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getTipo() {
        return tipo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tipo, descripcion);
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public JSONObject toJson() {
        // A null tipo or descripcion is absent from the JSON, because org.json drops keys whose
        // value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Tipo", tipo);
            jsonObject.put("Descripcion", descripcion);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tipo);
        dest.writeString(this.descripcion);
    }

    protected TipoComercial2Old(Parcel in) {
        // The read order mirrors the write order; swapping the two reads would silently exchange
        // tipo and descripcion.
        this.tipo = in.readString();
        this.descripcion = in.readString();
    }

    public static final Creator<TipoComercial2Old> CREATOR = new Creator<TipoComercial2Old>() {
        @Override
        public TipoComercial2Old createFromParcel(Parcel source) {
            return new TipoComercial2Old(source);
        }

        @Override
        public TipoComercial2Old[] newArray(int size) {
            return new TipoComercial2Old[size];
        }
    };
}
