/*
 * Holds a bookmark's progress on a catalog item, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. Parcel has no direct way to write a nullable Int or Boolean,
 * so writeToParcel puts a presence flag before each one. The Creator reads that flag first to
 * decide whether a value follows.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Bookmark dto
 */
data class BookmarkDto(
    @SerializedName("id")
    @Expose
    var id: Int = 0,
    @SerializedName("catalogItemType")
    @Expose
    var catalogItemType: String? = null,
    @SerializedName("timeElapsed")
    @Expose
    var timeElapsed: Int? =  0,
    @SerializedName("duration")
    @Expose
    var duration : Int? = 0,
    @SerializedName("isCompleted")
    @Expose
    var isCompleted: Boolean? = false,
    @SerializedName("startTime")
    @Expose
    var startTime: String? = null,
    @SerializedName("lastModified")
    @Expose
    var lastModified: String? = null
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(catalogItemType)
        val elapsed = timeElapsed
        if (elapsed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(elapsed)
        }
        val length = duration
        if (length == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(length)
        }
        val completed = isCompleted
        if (completed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader turns
            // any nonzero value back into true.
            writeInt((if (completed) 1 else 0))
        }
        writeString(startTime)
        writeString(lastModified)
    }

    class Creator : Parcelable.Creator<BookmarkDto> {
        /**
         * Reads must mirror writeToParcel exactly. For timeElapsed null, duration 300 and
         * isCompleted true, the ints after catalogItemType are 0, then 1 300, then 1 1, which read
         * back as null, 300 and true.
         */
        override fun createFromParcel(source: Parcel): BookmarkDto = BookmarkDto(
            source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<BookmarkDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkDto> = Creator()
    }
}
