/*
 * Holds a link's sizes, rel, href and type strings, mapped from JSON keys by Gson and passed
 * between Android components as a Parcelable. No field has a default, so every constructor call,
 * including the one in Creator, must supply all four.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkDto(
    @SerializedName("sizes")
    @Expose
    var sizes: String?,
    @SerializedName("rel")
    @Expose
    var rel: String?,
    @SerializedName("href")
    @Expose
    var href: String?,
    @SerializedName("type")
    @Expose
    var type: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sizes)
        writeString(rel)
        writeString(href)
        writeString(type)
    }

    class Creator : Parcelable.Creator<LinkDto> {
        /**
         * Reads the four strings in the order writeToParcel wrote them, and a null that was
         * written comes back as null.
         */
        override fun createFromParcel(source: Parcel): LinkDto = LinkDto(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<LinkDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkDto> = Creator()
    }
}
