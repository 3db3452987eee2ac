/*
 * Holds a favourite entry parsed from JSON by Gson and passes it between Android components as a
 * Parcelable, writing and reading its four fields in the same order.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavouriteDto(
    @SerializedName("id")
    @Expose
    var id: Int = 0,
    @SerializedName("catalogItemType")
    @Expose
    var catalogItemType: String = "",
    @SerializedName("isRecording")
    @Expose
    var isRecording: Boolean = false,
    @SerializedName("lastModified")
    @Expose
    var lastModified: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(catalogItemType)
        // The Boolean goes into the parcel as an int, 1 or 0, and the Creator maps any nonzero
        // value back to true.
        writeInt((if (isRecording) 1 else 0))
        writeString(lastModified)
    }

    class Creator : Parcelable.Creator<FavouriteDto> {
        override fun createFromParcel(source: Parcel): FavouriteDto = FavouriteDto(
            source.readInt(),
            source.readString()!!,
            source.readInt() != 0,
            source.readString()
        )

        override fun newArray(size: Int): Array<FavouriteDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteDto> = Creator()
    }
}
