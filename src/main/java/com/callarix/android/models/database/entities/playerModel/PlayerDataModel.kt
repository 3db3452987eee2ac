/*
 * Holds everything the player is handed for one piece of content, such as stream URL, ids, audio
 * and subtitle choices, channel data, ad URLs, tokens, stream events, next episode and a map of
 * named links. Gson fills the fields marked with SerializedName from JSON keys. The rest are set
 * by other code after parsing. The class implements Parcelable by hand, so the Parcel constructor
 * must read fields in exactly the order and encoding that writeToParcel writes them. The setTitle
 * overloads rebuild title from two title lines taken from a detail source.
 */
package com.callarix.android.models.database.entities.playerModel

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.model2.AvailabilityState
import com.callarix.android.models.database.entities.acommon.DatosEditoriales
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.StreamEvent
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.domain.TheDetail
import java.util.HashMap

/**
 * Every property is a mutable var with a default, so Gson or a caller can build an instance with
 * any subset set. typeOfContent is the only String that cannot be null, and it starts as an empty
 * string. The data class equals and copy cover every property listed here.
 */
data class PlayerDataModel(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("url")
    var url: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ContentID")
    var contentID: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Id")
    var id: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bookmarking")
    var bookmarking: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assetType")
    var assetType: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("typeOfContent")
    var typeOfContent: String = "",

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subType")
    var subType: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("onGoing")
    var onGoing: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("audioID")
    var audioID: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitleID")
    var subtitleID: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("audioLang")
    var audioLang: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitleLang")
    var subtitleLang: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("FechaHoraInicio")
    var fechaHoraInicio: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("FechaHoraFin")
    var fechaHoraFin: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    var title: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CodCadenaTv")
    var codCadenaTv: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("NameCadenaTv")
    var nameCadenaTv: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Seguible")
    var isSeguible: Boolean? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CDN")
    var cdn: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("LiveType")
    var liveType: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("StreamEventList")
    var streamEvents: List<StreamEvent>? = emptyList(),

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UrlThumbnail")
    var urlThumb: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("DurationInMinutes")
    var durationInMinutes: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UrlServerAds")
    var urlServerAds: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("maxBitRate")
    var maxBitRate: Int? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("serviceUid")
    var serviceUid: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("casId")
    var casId: String? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cToken")
    var cToken: String? = null,


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isPreferential")
    var isPreferential: Boolean? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("rightsState")
    var rightsState: AvailabilityState? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bingeWatchingAction")
    var bingeWatchingAction: String? = null,

    var isFanContent: Boolean? = false,
    var watermarkUrl: String? = null,
    var castOriginalContent: String? = null,
    var headerToken: String? = null,
    var cdnToken: String? = null,
    var duration: Long = 0,
    var nextEpisode: DetailModel? = null,
    var urlInteractiveAds: String? = null,
    var urlAds: String? = null,
    var hasAds: Boolean = false,
    var licenseUrlServer: String? = null,
    var getMaxBitRate: Int? = null,
    var links: HashMap<String, Link> = hashMapOf(),
) : Parcelable {

    // Joins both title lines with the given format only when both are present
    private fun toFullTitle(format: String, titleLine1: String?, titleLine2: String?): String {
        // Both lines must be non-empty to be joined. For example, format "%s - %s" with "Show" and
        // "Ep 1" gives "Show - Ep 1". With "Show" and null it gives "Show". With a null first line
        // it gives "" whatever the second line holds. An empty first line is returned as is.
        return if (!titleLine2.isNullOrEmpty() && !titleLine1.isNullOrEmpty()) {
            String.format(format, titleLine1, titleLine2)
        } else if (titleLine1 != null) {
            titleLine1
        } else {
            ""
        }
    }

    // Returns null when no link is stored under the key. links starts as an empty map, so a fresh
    // instance returns null for every key.
    fun getLink(key: String): Link? {
        return links[key]
    }

    // Arguments are read positionally in constructor parameter order, mirroring writeToParcel.
    // Each readInt().takeIf { it != 0 } reads a presence flag and reads the value only when the
    // flag is non-zero, so a null costs one int. Adding, removing or reordering a field on only
    // one side shifts every later read and corrupts the object.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // A written flag of 0 yields null here, not the emptyList default. Otherwise a count
            // is followed by that many StreamEvent records, each rebuilt through the creator that
            // parcelize resolves for StreamEvent.
            val length = parcel.readInt()
            val list = ArrayList<StreamEvent>(length)
            for (i in 0 until length) {
                list.add(parcelableCreator<StreamEvent>().createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { AvailabilityState.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt().takeIf { it != 0 }?.let { DetailModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        hashMapOf<String, Link>().apply {
            // links has no presence flag, only a count followed by key and value pairs. Keys are
            // read with !! because writeToParcel writes them from the map's non-null String keys.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, Link.CREATOR.createFromParcel(parcel))
            }
        }
    )

    // Overwrites title from the detail's basic info, with the title as the first line and the
    // subtitle as the second.
    fun setTitle(currentDetail: TheDetail, format: String) {
        this.title = toFullTitle(format, currentDetail.basicInfo.title, currentDetail.basicInfo.subtitle)
    }

    // Same as the other overload, but it takes the two horizontal title lines from the editorial
    // data.
    fun setTitle(currentDetail: DatosEditoriales, format: String) {
        this.title = toFullTitle(format, currentDetail.tituloHorLinea1, currentDetail.tituloHorLinea2)
    }

    // Nullable Int, Boolean and object fields are written as a 1 flag followed by the value, or a
    // lone 0 for null. For example, contentID 42 writes 1 then 42, and null writes just 0. Plain
    // Strings rely on writeString, which can carry null on its own.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        contentID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        bookmarking?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(assetType)
        parcel.writeString(typeOfContent)
        parcel.writeString(subType)
        onGoing?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        audioID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        subtitleID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(audioLang)
        parcel.writeString(subtitleLang)
        parcel.writeString(fechaHoraInicio)
        parcel.writeString(fechaHoraFin)
        parcel.writeString(title)
        parcel.writeString(codCadenaTv)
        parcel.writeString(nameCadenaTv)
        isSeguible?.let {
            parcel.writeInt(1)
            // Nullable Booleans take two ints when set. null writes 0, false writes 1 then 0, and
            // true writes 1 then 1.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(cdn)
        parcel.writeString(liveType)
        // The element count comes before the elements so the reader knows how many StreamEvent
        // records to rebuild. Each element writes itself with the same flags.
        streamEvents?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (streamEvent in it) {
                streamEvent.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(urlThumb)
        durationInMinutes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(urlServerAds)
        maxBitRate?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(serviceUid)
        parcel.writeString(casId)
        parcel.writeString(cToken)
        isPreferential?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The enum travels as its constant name. The reader restores it with
        // AvailabilityState.valueOf, which throws if the name matches no constant.
        rightsState?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(bingeWatchingAction)
        isFanContent?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(watermarkUrl)
        parcel.writeString(castOriginalContent)
        parcel.writeString(headerToken)
        parcel.writeString(cdnToken)
        // duration and hasAds cannot be null, so they are written without a presence flag. The
        // constructor reads them the same way.
        parcel.writeLong(duration)
        // The flag tells the reader whether to call DetailModel.CREATOR. The episode then writes
        // its own fields inline, so its format must stay in step with DetailModel's reader.
        nextEpisode?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(urlInteractiveAds)
        parcel.writeString(urlAds)
        parcel.writeInt(if (hasAds) 1 else 0)
        parcel.writeString(licenseUrlServer)
        getMaxBitRate?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The size is written first, then each key and value. HashMap iteration order can vary,
        // but the reader puts entries back by key, so order does not affect the result.
        parcel.writeInt(links.size)
        for ((k, v) in links) {
            parcel.writeString(k)
            v.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Bridges Android's Parcelable.Creator contract to the Parcel constructor. newArray returns an
    // array of the given size filled with nulls.
    class Creator : Parcelable.Creator<PlayerDataModel> {
        override fun createFromParcel(parcel: Parcel) = PlayerDataModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PlayerDataModel?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field named CREATOR, which is where Android's
         * Parcel reading looks for a creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerDataModel> = Creator()
        /**
         * String values for kinds of playback content. Nothing in this class compares against
         * them.
         */
        const val TYPE_VOD = "VOD"
        const val TYPE_LIVE = "LIVE"
        const val TYPE_TRAILER = "TRAILER"
        const val TYPE_PROMO_AD = "PROMO_AD"
        const val TYPE_DOWNLOAD = "DOWNLOAD"
        const val TYPE_INCIDENCE_MODE = "INCIDENCE_MODE"
    }
}
