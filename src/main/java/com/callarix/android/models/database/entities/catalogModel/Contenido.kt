/*
 * Contenido holds one catalog item whose fields Gson fills from JSON keys given by
 * @SerializedName, and it travels between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor form one format that must stay in step: each nullable scalar, list or
 * plain object is preceded by a 0/1 presence int, each list by its size, and loadedLinks, which
 * has no Gson annotation, comes last as a size followed by key/link pairs. Origen alone decides
 * the two content-kind checks.
 */
package com.callarix.android.models.database.entities.catalogModel

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.callarix.android.models.database.entities.acommon.DatosAccesoAnonimo
import com.callarix.android.models.database.entities.acommon.DatosEditoriales
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.LinkContainer
import com.callarix.android.models.database.entities.acommon.Origen
import com.callarix.android.models.database.entities.acommon.Pase
import com.callarix.android.models.database.entities.acommon.Producto
import com.callarix.android.models.database.entities.acommon.VodItem
import com.callarix.android.models.database.entities.acommon.Package
import com.callarix.android.models.dto.RecordingDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Implements LinkContainer through the overridden pases, vodItems, links and loadedLinks
 * properties.
 */
data class Contenido (

	@Expose
	@SerializedName("contentID") var id: Int = 0,

	@Expose
	@SerializedName("bookmark") var bookmark: Int = 0,

	@Expose
	@SerializedName("AudioID") var audiosID: Int? = null,

	@Expose
	@SerializedName("SubtitleID") var subtitleID: Int? = null,

	@Expose
	@SerializedName("DatosAccesoAnonimo") var datosAccesoAnonimo: DatosAccesoAnonimo? = null,

	@Expose
	@SerializedName("DatosEditoriales") var datosEditoriales: DatosEditoriales? = null,

	@Expose
	@SerializedName("Pases") override var pases: List<Pase>? = null,

	@Expose
	@SerializedName("Descargable") var descargable: Boolean? = null,

	@Expose
	@SerializedName("Bookmark") var bookmarkObject: Bookmark? = null,

	@Expose
	@SerializedName("Recording") var recording: RecordingDto? = null,

	@Expose
	@SerializedName("VodItems") override var vodItems: List<VodItem>? = null,

	@Expose
	@SerializedName("Productos") var productos: List<Producto>? = null,

	@Expose
	@SerializedName("Packages") var packages: List<Package>? = null,

	@Expose
	@SerializedName("links") override var links: List<Link>? = null,

	@Expose
	@SerializedName("Origen") var origen: Origen? = null,
	override var loadedLinks: HashMap<String, Link> = HashMap()
) : Parcelable, LinkContainer {

	/**
	 * Zero means the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Reads the fields in the same order as writeToParcel writes them
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readParcelable(Contenido::class.java.classLoader),
		parcel.readParcelable(Contenido::class.java.classLoader),
		if (parcel.readInt() == 0) {
			null
		} else {
			// Pases are written with writeParcelable, so each entry carries its class name and is
			// read back with readParcelable using this class loader.
			val listSize = parcel.readInt()
			val list = ArrayList<Pase?>(listSize)
			for (i in 0 until listSize) {
				list.add(parcel.readParcelable<Pase>(Contenido::class.java.classLoader))
			}
			// readParcelable returns a nullable value, so the list is built as Pase? and cast to
			// List<Pase> once filled.
			@Suppress("UNCHECKED_CAST")
			(list as List<Pase>)
		},
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readParcelable(Contenido::class.java.classLoader),
		if (parcel.readInt() == 0) null else parcelableCreator<RecordingDto>().createFromParcel(parcel),
		if (parcel.readInt() == 0) {
			null
		} else {
			// VodItems are written bare through writeToParcel with no class name, so they must be
			// rebuilt through the type's own creator; mixing the two styles would shift every
			// later read.
			val listSize = parcel.readInt()
			val list = ArrayList<VodItem>(listSize)
			for (i in 0 until listSize) {
				list.add(parcelableCreator<VodItem>().createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() == 0) {
			null
		} else {
			val listSize = parcel.readInt()
			val list = ArrayList<Producto>(listSize)
			for (i in 0 until listSize) {
				list.add(parcelableCreator<Producto>().createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() == 0) {
			null
		} else {
			val listSize = parcel.readInt()
			val list = ArrayList<Package>(listSize)
			for (i in 0 until listSize) {
				list.add(parcelableCreator<Package>().createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() == 0) {
			null
		} else {
			val listSize = parcel.readInt()
			val list = ArrayList<Link>(listSize)
			for (i in 0 until listSize) {
				list.add(Link.createFromParcel(parcel))
			}
			list
		},
		if (parcel.readInt() == 0) null else Origen.createFromParcel(parcel),
		kotlin.run {
			// No presence flag here, because loadedLinks is never null; a stored size of 0 gives
			// an empty map.
			val mapSize = parcel.readInt()
			val map = HashMap<String?, Link>(mapSize)
			for (i in 0 until mapSize) {
				map[parcel.readString()] = Link.createFromParcel(parcel)
			}
			@Suppress("UNCHECKED_CAST")
			(map as HashMap<String, Link>)
		}
	)

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeInt(bookmark)
		// For example, null writes [0] and 5 writes [1, 5]; the reader checks the first int before
		// reading a second.
		if (audiosID == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(audiosID!!)
		}
		if (subtitleID == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(subtitleID!!)
		}
		// writeParcelable records a null value itself, so these fields need no separate flag.
		out.writeParcelable(datosAccesoAnonimo, flags)
		out.writeParcelable(datosEditoriales, flags)

		if (pases == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(pases!!.size)
			pases!!.forEach {
				out.writeParcelable(it, flags)
			}
		}

		if (descargable == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// A Boolean takes two ints: presence, then 1 or 0, which the reader turns back with
			// readInt() != 0.
			out.writeInt(if (descargable!!) 1 else 0)
		}
		out.writeParcelable(bookmarkObject, flags)

		if (recording == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Written without a class name, matching the parcelableCreator<RecordingDto> read.
			recording?.writeToParcel(out, flags)
		}

		if (vodItems == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(vodItems!!.size)
			vodItems!!.forEach {
				it.writeToParcel(out, flags)
			}
		}

		if (productos == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(productos!!.size)
			productos!!.forEach {
				it.writeToParcel(out, flags)
			}
		}

		if (packages == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(packages!!.size)
			packages!!.forEach {
				it.writeToParcel(out, flags)
			}
		}

		if (links == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(links!!.size)
			links!!.forEach {
				it.writeToParcel(out, flags)
			}
		}

		if (origen == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			origen?.writeToParcel(out, flags)
		}

		// Must stay the final block, since the constructor reads it last.
		out.writeInt(loadedLinks.size)
		loadedLinks.forEach {
			out.writeString(it.key)
			it.value.writeToParcel(out, flags)
		}
	}

	/**
	 * False when origen is null, so a missing origin counts as not external.
	 */
	fun isExternalContent(): Boolean = origen?.isExternal == true

	fun isFanContent(): Boolean = origen?.isFanContent == true

	/**
	 * Parcel finds the creator by the CREATOR name, so it must keep this name.
	 */
	companion object CREATOR : Parcelable.Creator<Contenido> {
		override fun createFromParcel(parcel: Parcel): Contenido {
			return Contenido(parcel)
		}

		/**
		 * Slots start as null and are filled by the caller.
		 */
		override fun newArray(size: Int): Array<Contenido?> {
			return arrayOfNulls(size)
		}
	}

}
