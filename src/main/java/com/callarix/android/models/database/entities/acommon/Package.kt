/*
 * Models a package with its type, numeric id, origin key and list of Perfil prices. It is loaded
 * through the Gson keys and sent on either as a Parcelable or as an org.json object. In the Parcel
 * form each nullable field sits behind a presence int, and CREATOR must read the fields in exactly
 * the order writeToParcel writes them. toJson builds the object key by key and hands the profile
 * list to JsonArrays.
 */
package com.callarix.android.models.database.entities.acommon

import app.util.JsonArrays

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Package(
    @SerializedName("TipoPackage")
    @Expose
    var tipoPackage: String? = null,
    @SerializedName("Uid")
    @Expose
    val uid: Int? = null,
    @SerializedName("OriginKey")
    @Expose
    val originKey: String? = null,
    @SerializedName("Perfiles")
    @Expose
    val perfiles: List<Perfil>? = null,
):Parcelable, JsonArrays.JsonConvertible{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Package> {
            override fun createFromParcel(parcel: Parcel): Package {
                val tipoPackage = parcel.readString()
                val uid =  if (parcel.readInt() == 0) null else parcel.readInt()
                val originKey = parcel.readString()
                // When the list is present, two ints are read here: the marker 1, then the size.
                // For two profiles the parcel holds 1, 2, then each Perfil's string and float in
                // turn.
                val perfiles =  if (parcel.readInt() == 0) null else List<Perfil>(parcel.readInt()) { Perfil.CREATOR.createFromParcel(parcel) }
                return Package(tipoPackage, uid, originKey, perfiles)
            }
            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0

    override fun toJson() = JSONObject().apply{
        // Any exception from put is swallowed, so a failure keeps the keys already added and drops
        // the rest. A null tipoPackage, uid or originKey removes that key instead of writing a
        // JSON null.
        try {
            put("TipoPackage", tipoPackage)
            put("Uid", uid)
            put("OriginKey", originKey)
            put("Perfiles",JsonArrays.fromJsonObjects(perfiles))
        }catch (ex:Exception){}
    }

    // Nullable values are preceded by a marker: 0 for null, 1 when the value follows
    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeString(this@Package.tipoPackage)
        if(this@Package.uid == null) writeInt(0) else {
            writeInt(1)
            writeInt(this@Package.uid)
        }
        writeString(this@Package.originKey)
        if(this@Package.perfiles == null) writeInt(0) else {
            writeInt(1)
            writeInt(this@Package.perfiles.size)
            this@Package.perfiles.forEach { perfil -> perfil.writeToParcel(out, flags) }
        }
    }
}
