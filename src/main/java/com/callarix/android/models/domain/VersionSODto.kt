/*
 * Carries five nullable version strings parsed from JSON by Gson and lets them travel between
 * Android components as a Parcelable. writeToParcel and the nested Creator must handle the fields
 * in the same order, and CREATOR is the field Android reads to rebuild instances.
 */
package com.callarix.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VersionSODto(
    @SerializedName("apiLevel")
    @Expose
    var apiLevel: String? = null,

    @SerializedName("minVersion")
    @Expose
    var minVersion: String? = null,

    @SerializedName("idPopup_m")
    @Expose
    var idPopup_m: String? = null,

    @SerializedName("recomVersion")
    @Expose
    var recomVersion: String? = null,

    @SerializedName("idPopup_r")
    @Expose
    var idPopup_r: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(apiLevel)
        writeString(minVersion)
        writeString(idPopup_m)
        writeString(recomVersion)
        writeString(idPopup_r)
    }

    class Creator : Parcelable.Creator<VersionSODto> {
        /**
         * Arguments are evaluated left to right, so the five reads fill the fields in the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel): VersionSODto =
            VersionSODto(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<VersionSODto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionSODto> = Creator()
    }
}
