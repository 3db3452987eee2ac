/*
 * Carries one link record under Gson field names and moves it two ways. toJson copies the fields
 * into an org.json JSONObject. writeToParcel and CREATOR.createFromParcel round-trip the record
 * through a Parcel, whose format is positional, so both must list the fields in the same order.
 * Nullable numbers and the boolean go out as a presence flag plus a value, hints as a nested
 * parcelable, and the form object as its JSON text through FormParceler.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.catalogModel.Hints
import app.util.JsonArrays.JsonConvertible
import kotlinx.parcelize.Parceler
import org.json.JSONObject

data class Link(

    @Expose
    @SerializedName("rel")
    var rel: String? = null,

    @Expose
    @SerializedName("href")
    var href: String? = null,

    @Expose
    @SerializedName("class")
    var mClass: String? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("published")
    var published: Boolean? = null,

    @Expose
    @SerializedName("seasonNumber")
    var seasonNumber: Int? = null,

    @Expose
    @SerializedName("episodeNumber")
    var episodeNumber: Int? = null,

    @Expose
    @SerializedName("hints")
    var hints: Hints? = null,

    @Expose
    @SerializedName("form")
    var form: JsonObject? = null
) : Parcelable, JsonConvertible {
    /**
     * On Android's JSONObject, putting a null value removes the key, so null fields are left out
     * of the result, and hints is added only when present, as its own JSON. An exception skips the
     * remaining puts, and the object keeps only the keys written before it.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        try {
            put("rel", rel)
            put("href", href)
            put("class", mClass)
            put("type", type)
            put("title", title)
            put("id", id)
            put("published", published)
            put("seasonNumber", seasonNumber)
            put("episodeNumber", episodeNumber)
            hints?.let { put("hints", it.toJson()) }
            put("form", form)
        } catch (ex: Exception) {

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rel)
        out.writeString(href)
        out.writeString(mClass)
        out.writeString(type)
        out.writeString(title)

        // Each nullable Int is written as a flag and then the value: id = 7 writes 1, 7, while
        // null writes only 0, which createFromParcel reads back as null.
        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id!!)
        }

        if (published == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // published takes two ints when set: true writes 1, 1 and false writes 1, 0.
            out.writeInt(if (published!!) 1 else 0)
        }

        if (seasonNumber == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(seasonNumber!!)
        }

        if (episodeNumber == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(episodeNumber!!)
        }

        out.writeParcelable(hints, flags)

        with(FormParceler) { form.write(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(out: Parcel): Link {
            // Arguments follow the constructor order and must read the parcel in the order
            // writeToParcel wrote it: five strings, four flagged values, hints, then the form
            // text.
            val info = Link(
                out.readString(),
                out.readString(),
                out.readString(),
                out.readString(),
                out.readString(),
                if (out.readInt() == 0) null else out.readInt(),
                if (out.readInt() == 0) null else out.readInt() != 0,
                if (out.readInt() == 0) null else out.readInt(),
                if (out.readInt() == 0) null else out.readInt(),
                out.readParcelable(Link::class.java.classLoader),
                FormParceler.create(out)
            )

            return info
        }

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }

    object FormParceler : Parceler<JsonObject?> {
        override fun create(parcel: Parcel): JsonObject? {
            val str = parcel.readString() ?: return null
            // Text that parses to anything other than an object, such as an array, also gives
            // null.
            return JsonParser.parseString(str) as? JsonObject

        }

        // A null form is written as the text "null", which reads back as null.
        override fun JsonObject?.write(out: Parcel, flags: Int) {
            out.writeString(toString())
        }

    }
}
