/*
 * Holds a product record that Gson fills from keys such as "Uid", "TipoProducto" and "Perfil",
 * with a nested Perfil and an untyped tipoPLG value. toJson emits the same keys and nests the
 * profile's own toJson output. writeToParcel and the Parcel constructor form a matched pair that
 * uses a different field order from the declarations, with tipoPLG and perfil last. Any change to
 * one of the two must be mirrored in the other.
 */
package com.callarix.android.models.database.entities.acommon;

import app.util.JsonArrays;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Equality, hashing, JSON and the parcel cover all seven fields.
 */
public class ProductoOld implements Parcelable, JsonArrays.JsonConvertible {

    @Expose @SerializedName("Uid")
    private Integer uid;

    @Expose @SerializedName("TipoProducto")
    private String tipoProducto;

    @Expose @SerializedName("Perfil")
    private Perfil perfil = null;

    /**
     * Because this field is declared as Object, Gson may place any JSON shape here. It travels
     * through the parcel via writeValue, which throws at write time if Parcel cannot marshal the
     * runtime type.
     */
    @Expose @SerializedName("TipoPLG")
    private Object tipoPLG;

    @Expose @SerializedName("D2G")
    private Boolean d2G;

    @Expose @SerializedName("Nombre")
    private String nombre;

    @Expose @SerializedName("PeriodoConsumo")
    private Integer periodoConsumo;

    public ProductoOld() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductoOld productoOld = (ProductoOld) o;
        return Objects.equals(uid, productoOld.uid) &&
                Objects.equals(tipoProducto, productoOld.tipoProducto) &&
                Objects.equals(perfil, productoOld.perfil) &&
                Objects.equals(tipoPLG, productoOld.tipoPLG) &&
                Objects.equals(d2G, productoOld.d2G) &&
                Objects.equals(nombre, productoOld.nombre) &&
                Objects.equals(periodoConsumo, productoOld.periodoConsumo);
    }

    public Boolean getD2G() {
        return d2G;
    }

    public String getNombre() {
        return nombre;
    }

    public Perfil getPerfil() {
        return perfil;
    }

    public Integer getPeriodoConsumo() {
        return periodoConsumo;
    }

    public Object getTipoPLG() {
        return tipoPLG;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public Integer getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, tipoProducto, perfil, tipoPLG, d2G, nombre, periodoConsumo);
    }

    public void setD2G(Boolean d2G) {
        this.d2G = d2G;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPerfil(Perfil perfil) {
        this.perfil = perfil;
    }

    public void setPeriodoConsumo(Integer periodoConsumo) {
        this.periodoConsumo = periodoConsumo;
    }

    public void setTipoPLG(Object tipoPLG) {
        this.tipoPLG = tipoPLG;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // Any exception thrown by put is caught, and the keys added before it stay in the returned
        // object.
        try {
            jsonObject.put("Uid", uid);
            jsonObject.put("TipoProducto", tipoProducto);
            // A null perfil is passed as null, and org.json removes a key set to null, so "Perfil"
            // and any other null field are absent from the output; a non-null perfil becomes a
            // nested JSONObject.
            jsonObject.put("Perfil", perfil != null ? perfil.toJson() : null);
            jsonObject.put("TipoPLG", tipoPLG);
            jsonObject.put("D2G", d2G);
            jsonObject.put("Nombre", nombre);
            jsonObject.put("PeriodoConsumo", periodoConsumo);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed Integer is written as a presence byte followed by the int. A uid of 42 writes
        // 1 then 42, a null uid writes only 0, and the constructor branches on that byte the same
        // way.
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.uid);
        }
        dest.writeString(this.tipoProducto);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (d2G == null ? 0 : d2G ? 1 : 2));
        dest.writeString(this.nombre);
        if (periodoConsumo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.periodoConsumo);
        }
        dest.writeValue(this.tipoPLG);
        // writeParcelable records Perfil's class name along with its data, so the reader must pass
        // a class loader that can find Perfil, as the constructor does.
        dest.writeParcelable(this.perfil, flags);
    }

    protected ProductoOld(Parcel in) {
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readInt();
        }
        this.tipoProducto = in.readString();
        byte d2GTmp = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value gives false.
        // For example, a stored false was written as 2, fails both tests and reads back as false.
        this.d2G = d2GTmp == 0 ? null : d2GTmp == 1;
        this.nombre = in.readString();
        if (in.readByte() == 0) {
            periodoConsumo = null;
        } else {
            periodoConsumo = in.readInt();
        }
        // tipoPLG and perfil are read after periodoConsumo to match the write order; reading them
        // in declaration order would shift every later read.
        this.tipoPLG = in.readValue(ProductoOld.class.getClassLoader());
        this.perfil = in.readParcelable(Perfil.class.getClassLoader());
    }

    public static final Creator<ProductoOld> CREATOR = new Creator<ProductoOld>() {
        @Override
        public ProductoOld createFromParcel(Parcel source) {
            return new ProductoOld(source);
        }

        @Override
        public ProductoOld[] newArray(int size) {
            return new ProductoOld[size];
        }
    };
}
