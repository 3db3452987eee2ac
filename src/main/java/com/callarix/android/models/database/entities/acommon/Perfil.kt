/*
 * Pairs a profile id with a float price, mapped from the Id and Precio JSON keys and carried as a
 * Parcelable or as an org.json object. Its parcel form is just the string followed by the float,
 * and Package and Producto embed it inside their own parcels.
 */
package com.callarix.android.models.database.entities.acommon

import app.util.JsonArrays

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Perfil(
    @SerializedName("Id")
    @Expose
    var id: String? = null,
    @SerializedName("Precio")
    @Expose
    var pricing: Float = 0f,
):Parcelable, JsonArrays.JsonConvertible{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Perfil> {
            override fun createFromParcel(parcel: Parcel) = Perfil(parcel.readString(), parcel.readFloat())
            override fun newArray(size: Int) = arrayOfNulls<Perfil>(size)
        }
    }
    override fun describeContents() = 0

    override fun toJson() = JSONObject().apply{
        try {
            put("Id", id)
            // A NaN or infinite pricing makes put throw, and the catch then returns the object
            // without Precio.
            put("Precio", pricing)
        }catch (ex:Exception){}
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeString(this@Perfil.id)
        writeFloat(this@Perfil.pricing)
    }
}
