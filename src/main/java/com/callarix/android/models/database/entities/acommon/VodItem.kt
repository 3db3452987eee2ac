/*
 * VodItem is a bag of nullable fields that Gson fills from JSON using the keys in its
 * SerializedName annotations. It turns back into an org.json object through toJson, which uses the
 * same keys. It also crosses Parcel boundaries through a hand-written writeToParcel and a Creator.
 * The writer and the reader share one rule: they must touch the fields in the same order and use
 * the same null markers, because a parcel holds no field names. Nested values are delegated to
 * their own types: Cadena, Producto, Package and Link through their CREATOR fields, and
 * StreamEvent and Subtitulo through the parcelize parcelableCreator lookup.
 */
package com.callarix.android.models.database.entities.acommon

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util.JsonArrays
import org.json.JSONObject

/**
 * Every property is a nullable var with a null default, so Kotlin also generates a no-argument
 * constructor, and any field missing from the incoming JSON simply stays null.
 */
data class VodItem(
    @Expose
    @SerializedName("AssetType")
    var assetType: String? = null,
    @Expose
    @SerializedName("AssetUid")
    var assetUid: Long? = null,
    @Expose
    @SerializedName("ShowId")
    var showId: Int? = null,
    @Expose
    @SerializedName("CasId")
    var casId: String? = null,
    @Expose
    @SerializedName("Duracion")
    var duracion: Int? = null,
    @Expose
    @SerializedName("FechaFinPublicacion")
    var fechaFinPublicacion: String? = null,
    @Expose
    @SerializedName("FechaFinDerechos")
    var fechaFinDerechos: String? = null,
    @Expose
    @SerializedName("FechaEmision")
    var fechaEmision: String? = null,
    @Expose
    @SerializedName("Cadena")
    var cadena: Cadena? = null,
    @Expose
    @SerializedName("Productos")
    var productos: List<Producto>? = null,
    @Expose
    @SerializedName("Packages")
    var packages: List<Package>? = null,
    @Expose
    @SerializedName("UrlVideo")
    var urlVideo: String? = null,
    @Expose
    @SerializedName("StreamEvents")
    var streamEvents: List<StreamEvent>? = null,
    @Expose
    @SerializedName("Download2Go")
    var download2Go: String? = null,
    @Expose
    @SerializedName("Thumbnails")
    var thumbnails: String? = null,
    @Expose
    @SerializedName("tvProducts")
    var tvProducts: List<String>? = null,
    @Expose
    @SerializedName("VersionIdioma")
    var versionIdioma: String? = null,
    @Expose
    @SerializedName("FormatoAudio")
    var formatoAudio: String? = null,
    @Expose
    @SerializedName("FormatoVideo")
    var formatoVideo: String? = null,
    @Expose
    @SerializedName("IndicadorSubtitulosSordos")
    var indicadorSubtitulosSordos: String? = null,
    @Expose
    @SerializedName("duracionMillis")
    var duracionMillis: Int? = null,
    @Expose
    @SerializedName("Subtitulos")
    var subtitulos: List<Subtitulo>? = null,
    @Expose
    @SerializedName("Subtitulos2012")
    var subtitulos2012: List<String>? = null,
    @Expose
    @SerializedName("links")
    var links: List<Link>? = null
) : Parcelable, JsonArrays.JsonConvertible {

    // Returns 0 because nothing written here is flagged as carrying file descriptors.
    override fun describeContents(): Int = 0

    // Builds a fresh JSONObject on each call, using the same key names as the Gson annotations, so
    // the output can be parsed back into a VodItem.
    override fun toJson(): JSONObject {
        val json = JSONObject()

        // Any exception thrown by a put ends the loop of puts early; keys added before it stay in
        // the object, later ones are skipped, and the method still returns normally.
        try {
            // For a null value, org.json's put removes the key rather than storing JSON null, so
            // null fields are simply absent from the result.
            json.put("AssetType", assetType)
            json.put("AssetUid", assetUid)
            json.put("ShowId", showId)
            json.put("CasId", casId)
            json.put("Duracion", duracion)
            json.put("FechaFinPublicacion", fechaFinPublicacion)
            json.put("FechaFinDerechos", fechaFinDerechos)
            json.put("FechaEmision", fechaEmision)
            // Cadena is turned into a string with Gson and then re-parsed into a JSONObject; when
            // cadena is null, the let yields null and the key is left out.
            json.put("Cadena", cadena?.let { JSONObject(Gson().toJson(it)) })
            // List conversion is handed to JsonArrays for each list field, so these keys depend on
            // what that helper returns for a null or empty list.
            json.put("Productos", JsonArrays.fromJsonObjects(productos))
            json.put("Packages", JsonArrays.fromJsonObjects(packages))
            json.put("UrlVideo", urlVideo)
            json.put("StreamEvents", JsonArrays.fromJsonObjects(streamEvents))
            json.put("Download2Go", download2Go)
            json.put("Thumbnails", thumbnails)
            json.put("tvProducts", JsonArrays.fromStrings(tvProducts))
            json.put("VersionIdioma", versionIdioma)
            json.put("FormatoAudio", formatoAudio)
            json.put("FormatoVideo", formatoVideo)
            json.put("IndicadorSubtitulosSordos", indicadorSubtitulosSordos)
            json.put("duracionMillis", duracionMillis)
            json.put("Subtitulos", JsonArrays.fromJsonObjects(subtitulos))
            json.put("Subtitulos2012", JsonArrays.fromStrings(subtitulos2012))
            json.put("links", JsonArrays.fromJsonObjects(links))
        } catch (ignored: Exception) {

        }

        return json
    }

    // Writes every field in constructor order. Strings go in directly, because writeString accepts
    // null. Nullable numbers and objects get a leading int marker: for example, assetUid null
    // writes just 0, while assetUid 42 writes 1 and then the long 42.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(assetType)
        if (assetUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong (assetUid!!)
        }
        if (showId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt (showId!!)
        }
        out.writeString(casId)
        if (duracion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt (duracion!!)
        }
        out.writeString(fechaFinPublicacion)
        out.writeString(fechaFinDerechos)
        out.writeString(fechaEmision)
        if (cadena == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Cadena is written inline without its class name, so the reader must call
            // Cadena.CREATOR directly rather than a generic readParcelable.
            cadena!!.writeToParcel(out, flags)
        }
        // Lists write a marker, then the size, then each element. An empty list writes 1 followed
        // by 0, so it comes back as an empty list rather than null.
        if (productos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productos!!.size)

            for (producto in productos!!) {
                producto.writeToParcel(out, flags)
            }
        }
        if (packages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(packages!!.size)

            for (pack in packages!!) {
                pack.writeToParcel(out, flags)
            }
        }
        out.writeString(urlVideo)
        if (streamEvents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(streamEvents!!.size)

            for (item in streamEvents!!) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(download2Go)
        out.writeString(thumbnails)
        // writeStringList records null on its own, and createStringArrayList on the reading side
        // turns that back into null, so these string lists need no extra marker.
        out.writeStringList(tvProducts)
        out.writeString(versionIdioma)
        out.writeString(formatoAudio)
        out.writeString(formatoVideo)
        out.writeString(indicadorSubtitulosSordos)
        if (duracionMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt (duracionMillis!!)
        }
        if (subtitulos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subtitulos!!.size)

            for (item in subtitulos!!) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeStringList(subtitulos2012)
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(links!!.size)

            for (item in links!!) {
                item.writeToParcel(out, flags)
            }
        }
    }

    // Reads the parcel in exactly the order writeToParcel wrote it. Kotlin evaluates constructor
    // arguments left to right, so each positional argument consumes its field's bytes in sequence.
    // Adding, removing or reordering a field means changing both methods, or every later field is
    // read from the wrong bytes.
    class Creator : Parcelable.Creator<VodItem> {
        override fun createFromParcel(parcel: Parcel): VodItem {
            return VodItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Cadena.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size follows the marker, and exactly that many elements are read back,
                    // so the list has the same length that was written.
                    val size = parcel.readInt()
                    val list = ArrayList<Producto>(size)
                    for (i in 0 until size) {
                        list.add(Producto.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Package>(size)
                    for (i in 0 until size) {
                        list.add(Package.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<StreamEvent>(size)
                    for (i in 0 until size) {
                        // parcelableCreator gets the Parcelable.Creator for StreamEvent through
                        // kotlinx.parcelize, because this code uses no CREATOR field for it.
                        list.add(parcelableCreator<StreamEvent>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Subtitulo>(size)
                    for (i in 0 until size) {
                        // Subtitulo elements are read through the parcelize creator, matching
                        // their own writeToParcel calls in the writer.
                        list.add(parcelableCreator<Subtitulo>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Link>(size)
                    for (i in 0 until size) {
                        // Link elements are read through Link.CREATOR, matching item.writeToParcel
                        // for links in the writer.
                        list.add(Link.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, for Parcel code that reads
         * arrays of VodItem.
         */
        override fun newArray(size: Int): Array<VodItem?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static Java field; Android looks up a field with exactly this
    // name when it recreates a VodItem from a parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodItem> = Creator()
    }
}
