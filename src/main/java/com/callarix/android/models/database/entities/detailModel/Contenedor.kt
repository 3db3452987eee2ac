/*
 * Passes a Gson-mapped container record and its links between Android components by flattening it
 * into a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, so any new field needs a matching position in both.
 */
package com.callarix.android.models.database.entities.detailModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.acommon.Link
import java.util.ArrayList

data class Contenedor(
        @field:SerializedName("Id") val id: Int?,
        @field:SerializedName("Path") val path: String?,
        @field:SerializedName("TituloSerie") val tituloSerie: String?,
        @field:SerializedName("Temporada") val temporada: String?,
        @field:SerializedName("Ficha") val ficha: String?,
        @field:SerializedName("Padre") val padre: String?,
        @field:SerializedName("links") var links: List<Link>?,
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings need no presence flag because Parcel.writeString encodes null itself.
        parcel.writeString(path)
        parcel.writeString(tituloSerie)
        parcel.writeString(temporada)
        parcel.writeString(ficha)
        parcel.writeString(padre)
        val links = this.links
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many Link records follow, and each Link writes its
            // own fields inline.
            parcel.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcelled data holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contenedor> {
        override fun createFromParcel(parcel: Parcel): Contenedor {
            // The flag is read before the value, matching the write order, and a flag of 0 yields
            // null without reading a second int.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val path = parcel.readString()
            val tituloSerie = parcel.readString()
            val temporada = parcel.readString()
            val ficha = parcel.readString()
            val padre = parcel.readString()
            var links: ArrayList<Link>? = null
            // A flag of 0 restores null, while a flag of 1 with size 0 restores an empty list, so
            // the two cases stay distinct.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                links = ArrayList(size)
                for (i in 0 until size) {
                    links.add(Link.CREATOR.createFromParcel(parcel))
                }
            }
            return Contenedor(id, path, tituloSerie, temporada, ficha, padre, links)
        }

        override fun newArray(size: Int): Array<Contenedor?> {
            return arrayOfNulls(size)
        }
    }
}
