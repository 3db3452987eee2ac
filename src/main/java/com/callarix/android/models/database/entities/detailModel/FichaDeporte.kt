/*
 * Carries images, links, logos, a resena text, temporadas and three title strings parsed by Gson,
 * and moves them between Android components as a Parcelable. Each nullable list is written as a
 * presence flag, a count and its elements, so the reader can tell a null list from an empty one.
 * Strings go through writeString, which accepts null. writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.callarix.android.models.database.entities.detailModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.acommon.Imagene
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.Logo

data class FichaDeporte(

	@field:SerializedName("Imagenes")
	val imagenes: List<Imagene>? = listOf(),

	@field:SerializedName("links")
	val links: List<Link>? = listOf(),

	@field:SerializedName("Logos")
	val logos: List<Logo>? = listOf(),

	@field:SerializedName("Resena")
	val resena: String? = "",

	@field:SerializedName("Temporadas")
	val temporadas: List<Temporada>? = listOf(),

	@field:SerializedName("TituloDeportes1")
	val tituloDeportes1: String? = "",

	@field:SerializedName("TituloDeportes2")
	val tituloDeportes2: String? = "",

	@field:SerializedName("TituloDeportes4")
	val tituloDeportes4: String? = ""
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Flag 0 marks a null list; otherwise the flag is 1, then the size, then each element's
		// own fields. Two images write 1, 2, then both images back to back.
		if (imagenes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(imagenes.size)
			imagenes.forEach { it.writeToParcel(parcel, flags) }
		}
		if (links == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(links.size)
			links.forEach { it.writeToParcel(parcel, flags) }
		}
		if (logos == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(logos.size)
			logos.forEach { it.writeToParcel(parcel, flags) }
		}
		parcel.writeString(resena)
		if (temporadas == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(temporadas.size)
			// Unlike the other lists, each Temporada goes through writeParcelable, which also
			// records its class name. That is why the reader uses readParcelable with a class
			// loader here rather than a CREATOR.
			temporadas.forEach { parcel.writeParcelable(it, flags) }
		}
		parcel.writeString(tituloDeportes1)
		parcel.writeString(tituloDeportes2)
		parcel.writeString(tituloDeportes4)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<FichaDeporte> {
			// Each list reads its flag and then the count n, and (1..n).map runs the element
			// reader n times. A count of 0 gives the empty range 1..0, so an empty list comes back
			// empty rather than null.
			override fun createFromParcel(parcel: Parcel) = FichaDeporte(
				imagenes = if (parcel.readInt() != 0) (1..parcel.readInt()).map { Imagene.CREATOR.createFromParcel(parcel) } else null,
				links = if (parcel.readInt() != 0) (1..parcel.readInt()).map { Link.CREATOR.createFromParcel(parcel) } else null,
				logos = if (parcel.readInt() != 0) (1..parcel.readInt()).map { Logo.CREATOR.createFromParcel(parcel) } else null,
				resena = parcel.readString(),
				temporadas = if (parcel.readInt() != 0) (1..parcel.readInt())
					.map { parcel.readParcelable<Temporada>(FichaDeporte::class.java.classLoader) } as List<Temporada> else null,
				tituloDeportes1 = parcel.readString(),
				tituloDeportes2 = parcel.readString(),
				tituloDeportes4 = parcel.readString(),
			)

			override fun newArray(size: Int) = arrayOfNulls<FichaDeporte>(size)
		}
	}
}
