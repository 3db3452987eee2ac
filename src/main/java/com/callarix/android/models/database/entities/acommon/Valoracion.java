/*
 * Carries a nullable Double and a nullable Integer that Gson maps to the JSON keys "Valoracion"
 * and "Valoraciones", and that can be passed through an Android Parcel. Each number crosses the
 * Parcel as a presence byte followed by the value, so null survives the round trip, and equals and
 * hashCode both use the two fields.
 */
package com.callarix.android.models.database.entities.acommon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Valoracion implements Parcelable {

    @Expose
    @SerializedName("Valoracion")
    private Double valoracion;
    @Expose
    @SerializedName("Valoraciones")
    private Integer valoraciones;

    public Valoracion() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: presence byte then double, then presence
     * byte then int. A 0 byte means the field was null and no value follows, so the stream stays
     * aligned.
     */
    protected Valoracion(Parcel in) {
        if (in.readByte() == 0) {
            valoracion = null;
        } else {
            valoracion = in.readDouble();
        }
        if (in.readByte() == 0) {
            valoraciones = null;
        } else {
            valoraciones = in.readInt();
        }
    }

    public static final Creator<Valoracion> CREATOR = new Creator<Valoracion>() {
        @Override
        public Valoracion createFromParcel(Parcel in) {
            return new Valoracion(in);
        }

        @Override
        public Valoracion[] newArray(int size) {
            return new Valoracion[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, an instance of a subclass is never equal to a plain
        // Valoracion, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        Valoracion that = (Valoracion) o;
        return Objects.equals(valoracion, that.valoracion) &&
                Objects.equals(valoraciones, that.valoraciones);
    }

    public Double getValoracion() {
        return valoracion;
    }

    public Integer getValoraciones() {
        return valoraciones;
    }

    @Override
    public int hashCode() {
        return Objects.hash(valoracion, valoraciones);
    }

    public void setValoracion(Double valoracion) {
        this.valoracion = valoracion;
    }

    public void setValoraciones(Integer valoraciones) {
        this.valoraciones = valoraciones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null Double in writeDouble would throw a NullPointerException, so the 0/1
        // flag is written first and lets the constructor restore null.
        if (valoracion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(valoracion);
        }
        if (valoraciones == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(valoraciones);
        }
    }
}
