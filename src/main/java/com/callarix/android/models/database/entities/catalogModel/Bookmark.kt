/*
 * Holds one playback bookmark read from JSON through Gson's Expose and SerializedName keys, and
 * passes it between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and Creator.createFromParcel must walk the nine fields in the same order. Each
 * nullable number or flag goes out as a presence int followed by its value, while the two strings
 * use the Parcel's own null-aware string encoding.
 */
package com.callarix.android.models.database.entities.catalogModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an empty instance can be built. The JSON key isCompleted
 * binds to the property named completed, so renaming either side stops that field from parsing.
 */
class Bookmark(
    @Expose @SerializedName("id")
    var id: Int? = null,
    @Expose @SerializedName("contentId")
    var contentId: Int? = null,
    @Expose @SerializedName("offset")
    var offset: Int? = null,
    @Expose @SerializedName("duration")
    var duration: Int? = null,
    @Expose @SerializedName("seen")
    var seen: Boolean? = null,
    @Expose @SerializedName("family")
    var family: String? = null,
    @Expose @SerializedName("catalogItemType")
    var catalogItemType: String? = null,
    @Expose @SerializedName("timeElapsed")
    var timeElapsed: Int? = null,
    @Expose @SerializedName("isCompleted")
    var completed: Boolean? = null
): Parcelable {

    /**
     * Writes the fields in constructor order. For offset = 42 the parcel gets 1 then 42; for
     * offset = null it gets only 0, so the reader must check the flag before it reads a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        contentId.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        offset.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        duration.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // A Boolean is flattened to an int after its flag. seen = false writes 1, 0, while seen =
        // null writes only 0, so false stays distinct from absent.
        seen.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // Strings get no separate flag, because writeString records null itself. readString reads
        // them back at these same two positions, between seen and timeElapsed.
        parcel.writeString(family)
        parcel.writeString(catalogItemType)
        timeElapsed.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        completed.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Bookmark> {
        /**
         * Each if reads its flag before its value and passes the result to the constructor by
         * position. Reordering or adding a field on only one side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): Bookmark {
            // Each nullable value is preceded by a presence flag
            return Bookmark(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Bookmark?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bookmark> = Creator()
    }
}
