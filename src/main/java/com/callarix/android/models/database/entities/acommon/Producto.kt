/*
 * Describes a product with an id, type, optional Perfil, PLG type, D2G flag, name and consumption
 * period, mapped from JSON by Gson and passed on as a Parcelable or as an org.json object. In the
 * parcel, each nullable number, the flag and the nested Perfil go behind a 0 or 1 marker, while
 * strings are written directly. CREATOR reads the same sequence back. toJson nests the Perfil as
 * its own JSON object.
 */
package com.callarix.android.models.database.entities.acommon

import app.util.JsonArrays

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Producto(
    @SerializedName("Uid")
    @Expose
    var uid: Int? = null,
    @SerializedName("TipoProducto")
    @Expose
    var tipoProducto: String? = null,
    @SerializedName("Perfil")
    @Expose
    var perfil: Perfil? = null,
    @SerializedName("TipoPLG")
    @Expose
    var tipoPLG: String? = null,
    @SerializedName("D2G")
    @Expose
    var d2G: Boolean? = null,
    @SerializedName("Nombre")
    @Expose
    var nombre: String? = null,
    @SerializedName("PeriodoConsumo")
    @Expose
    var periodoConsumo: Int? = null,
): Parcelable, JsonArrays.JsonConvertible{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Producto> {
            override fun createFromParcel(parcel: Parcel): Producto {
                // Reads follow the write order exactly. For uid 7 and a null perfil, the parcel
                // starts 1, 7, then the tipoProducto string, then 0, and tipoPLG's string comes
                // next with no Perfil fields in between.
                val uid =  if (parcel.readInt() == 0) null else parcel.readInt()
                val tipoProducto = parcel.readString()
                val perfil =  if (parcel.readInt() == 0) null else Perfil.CREATOR.createFromParcel(parcel)
                val tipoPLG = parcel.readString()
                // The flag takes two ints: the presence marker, then 1 for true or 0 for false.
                // Any non-zero second value reads as true.
                val d2G =  if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val nombre = parcel.readString()
                val periodoConsumo =  if (parcel.readInt() == 0) null else parcel.readInt()
                return Producto(uid, tipoProducto, perfil, tipoPLG, d2G, nombre, periodoConsumo)
            }
            override fun newArray(size: Int): Array<Producto?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0

    override fun toJson() = JSONObject().apply{
        try {
            put("Uid", uid)
            put("TipoProducto", tipoProducto)
            // When perfil is null the Perfil key is left out, like the other null fields.
            put("Perfil",perfil?.toJson())
            put("TipoPLG",tipoPLG)
            put("D2G",d2G)
            put("Nombre",nombre)
            put("PeriodoConsumo",periodoConsumo)
        }catch (ex:Exception){}
    }

    // Nullable values are preceded by a marker: 0 for null, 1 when the value follows
    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        // Copying each property to a local lets the null check smart-cast it, because the var
        // properties could otherwise change between the check and the write.
        val uid = this@Producto.uid
        if(uid == null) writeInt(0) else {
            writeInt(1)
            writeInt(uid)
        }
        writeString(this@Producto.tipoProducto)
        val perfil = this@Producto.perfil
        if(perfil == null) writeInt(0) else {
            writeInt(1)
            perfil.writeToParcel(out, flags)
        }
        writeString(this@Producto.tipoPLG)
        val d2G = this@Producto.d2G
        if(d2G == null) writeInt(0) else {
            writeInt(1)
            writeInt( if(d2G) 1 else 0)
        }
        writeString(this@Producto.nombre)
        val periodoConsumo = this@Producto.periodoConsumo
        if(periodoConsumo == null) writeInt(0) else {
            writeInt(1)
            writeInt(periodoConsumo)
        }
    }
}
