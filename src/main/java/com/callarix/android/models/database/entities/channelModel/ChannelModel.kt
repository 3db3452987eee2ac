/*
 * Models a TV channel with nullable fields. Gson fills it from JSON keys given by the
 * SerializedName annotations, and toJson writes it back under the same keys. It also implements
 * Parcelable so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and use the same
 * null-flag layout, or every later field is read from the wrong bytes. hasRights has no Gson
 * annotations and toJson leaves it out, but the parcel does carry it.
 */
package com.callarix.android.models.database.entities.channelModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.Logo
import com.callarix.android.models.database.entities.acommon.Package
import com.callarix.android.models.database.entities.acommon.VodItem
import app.util.JsonArrays
import org.json.JSONObject

/**
 * Nested lists hold Logo, PaseLive, VodItem, Package and Link items, and each is parcelled by its
 * own writeToParcel and CREATOR. productos and tvProducts are plain string lists.
 */
data class ChannelModel (
    @SerializedName("CodCadenaTv")
    @Expose
    var codCadenaTv: String? = null,

    @SerializedName("Nombre")
    @Expose
    var nombre: String? = null,

    @SerializedName("Uid")
    @Expose
    var uid: Int? = null,

    @SerializedName("CasId")
    @Expose
    var casId: String? = null,

    @SerializedName("ServiceUid")
    @Expose
    var serviceUid: String? = null,

    @SerializedName("ServiceUid2")
    @Expose
    var serviceUid2: String? = null,

    @Expose
    @SerializedName("ServiceId")
    var serviceId: Int? = null,

    @Expose
    @SerializedName("PuntoReproduccion")
    var puntoReproduccion: String? = null,

    @Expose
    @SerializedName("Logos")
    var logos: List<Logo>? = null,

    @Expose
    @SerializedName("FormatoVideo")
    var formatoVideo: String? = null,

    @Expose
    @SerializedName("Dial")
    var dial: Int? = null,

    @Expose
    @SerializedName("Pases")
    var pases: List<PaseLive>? = null,

    @Expose
    @SerializedName("VodItems")
    var vodItems: List<VodItem>? = null,

    @Expose
    @SerializedName("HomeZone")
    var homeZone: Boolean? = null,

    @Expose
    @SerializedName("Packages")
    var packages: List<Package>? = null,

    @Expose
    @SerializedName("LogoTaquilla")
    var logoTaquilla: String? = null,

    @Expose
    @SerializedName("Productos")
    var productos: List<String>? = null,

    @Expose
    @SerializedName("Logo")
    var logo: String? = null,

    @Expose
    @SerializedName("EsVirtual")
    var esVirtual: Boolean? = null,

    @Expose
    @SerializedName("CDN")
    var cDN: String? = null,

    @Expose
    @SerializedName("EsSatelite")
    var esSatelite: Boolean? = null,

    @Expose
    @SerializedName("links")
    var links: List<Link>? = null,

    @Expose
    @SerializedName("tvProducts")
    var tvProducts: List<String>? = null,

    var hasRights:Boolean = false,

    @Expose
    @SerializedName("isPreferential")
    var isPreferential:Boolean = false

): Parcelable, JsonArrays.JsonConvertible {

    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel, field by field. Strings are
        // written directly with no flag, because writeString and readString keep null themselves.
        parcel.writeString(codCadenaTv)
        parcel.writeString(nombre)
        // Copying the var property into a local val lets Kotlin smart-cast it to non-null in the
        // else branch.
        val uid = this.uid
        if (uid == null) {
            // A null writes only the flag, so the reader must consume one int. For example, uid =
            // 42 writes 1 then 42, and null writes just 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(casId)
        parcel.writeString(serviceUid)
        parcel.writeString(serviceUid2)
        val serviceId = this.serviceId
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceId)
        }
        parcel.writeString(puntoReproduccion)
        val logos = this.logos
        if (logos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as a presence flag, then its size, then each item's own parcel
            // data. An empty list writes 1 and 0 and reads back as an empty list, not null.
            parcel.writeInt(logos.size)
            for (item in logos) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(formatoVideo)
        val dial = this.dial
        if (dial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dial)
        }
        val pases = this.pases
        if (pases == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pases.size)
            for (item in pases) {
                item.writeToParcel(parcel, flags)
            }
        }
        val vodItems = this.vodItems
        if (vodItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vodItems.size)
            for (item in vodItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        val homeZone = this.homeZone
        if (homeZone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes up to two ints: null gives 0, true gives 1 then 1, and
            // false gives 1 then 0.
            parcel.writeInt(if (homeZone) 1 else 0)
        }
        val packages = this.packages
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packages.size)
            for (item in packages) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(logoTaquilla)
        // writeStringList stores its own null marker, so there is no separate flag here. The
        // reader pairs it with createStringArrayList.
        parcel.writeStringList(productos)
        parcel.writeString(logo)
        val esVirtual = this.esVirtual
        if (esVirtual == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (esVirtual) 1 else 0)
        }
        parcel.writeString(cDN)
        val esSatelite = this.esSatelite
        if (esSatelite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (esSatelite) 1 else 0)
        }
        val links = this.links
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (item in links) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(tvProducts)
        // These two are non-null Booleans, so each is a single int with no presence flag.
        parcel.writeInt(if (hasRights) 1 else 0)
        parcel.writeInt(if (isPreferential) 1 else 0)
    }

    // Zero means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Keys match the SerializedName values, so the output uses the same names Gson reads.
    // hasRights is never put, so it is lost in a JSON round trip.
    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("CodCadenaTv", codCadenaTv)
            json.put("Nombre", nombre)
            // With org.json, putting a null value removes the key, so null fields are absent from
            // the result rather than written as JSON null.
            json.put("Uid", uid)
            json.put("CasId", casId)
            json.put("ServiceUid", serviceUid)
            json.put("ServiceUid2", serviceUid2)
            json.put("ServiceId", serviceId)
            json.put("PuntoReproduccion", puntoReproduccion)
            json.put("Logos", JsonArrays.fromJsonObjects(logos))
            json.put("FormatoVideo", formatoVideo)
            json.put("Dial", dial)
            json.put("Pases", JsonArrays.fromJsonObjects(pases))
            json.put("VodItems", JsonArrays.fromJsonObjects(vodItems))
            json.put("HomeZone", homeZone)
            json.put("Packages", JsonArrays.fromJsonObjects(packages))
            json.put("LogoTaquilla", logoTaquilla)
            json.put("Productos", JsonArrays.fromStrings(productos))
            json.put("Logo", logo)
            json.put("EsVirtual", esVirtual)
            json.put("CDN", cDN)
            json.put("EsSatelite", esSatelite)
            json.put("links", JsonArrays.fromJsonObjects(links))
            json.put("tvProducts", JsonArrays.fromStrings(tvProducts))
            json.put("isPreferential", isPreferential)
        } catch (e: Exception) {}
        return json
    }

    // The companion object is named CREATOR, which exposes the static CREATOR field that the
    // Android Parcelable mechanism looks up.
    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(parcel: Parcel): ChannelModel {
            // Kotlin evaluates named arguments in the order they appear at the call site. That
            // order is what keeps these reads in step with the writes, so reordering the arguments
            // would misread the parcel.
            return ChannelModel(
                codCadenaTv = parcel.readString(),
                nombre = parcel.readString(),
                uid = if (parcel.readInt() ==0) null else parcel.readInt(),
                casId = parcel.readString(),
                serviceUid = parcel.readString(),
                serviceUid2 = parcel.readString(),
                serviceId = if(parcel.readInt() == 0)null else parcel.readInt(),
                puntoReproduccion = parcel.readString(),
                logos = if (parcel.readInt() != 0) {
                    // The size written by writeToParcel sets both the initial capacity and how
                    // many items are read. Each item consumes its own bytes before the next
                    // starts.
                    val size = parcel.readInt()
                    ArrayList<Logo>(size).apply {
                        repeat(size) {
                            add(Logo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                formatoVideo = parcel.readString(),
                dial = if(parcel.readInt() ==0)null else parcel.readInt(),
                pases =  if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PaseLive>(size).apply {
                        repeat(size) {
                            add(PaseLive.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                vodItems = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<VodItem>(size).apply {
                        repeat(size) {
                            add(VodItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                homeZone = if (parcel.readInt() == 0)null else parcel.readInt() != 0,
                packages =  if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Package>(size).apply {
                        repeat(size) {
                            add(Package.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                logoTaquilla = parcel.readString(),
                productos = parcel.createStringArrayList(),
                logo = parcel.readString(),
                esVirtual = if (parcel.readInt() == 0)null else parcel.readInt() != 0,
                cDN = parcel.readString(),
                esSatelite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                links = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Link>(size).apply {
                        repeat(size) {
                            add(Link.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                tvProducts = parcel.createStringArrayList(),
                hasRights = parcel.readInt() != 0,
                isPreferential = parcel.readInt() != 0
            )
        }

        /**
         * Arrays start with every slot null, as the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }

}
