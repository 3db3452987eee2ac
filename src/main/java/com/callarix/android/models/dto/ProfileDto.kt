/*
 * Holds a profile's fields, whose JSON names are set by @SerializedName, and lets the profile
 * travel inside an Android Parcel. writeToParcel writes the fields in a fixed order, and the
 * private constructor reads them back in that same order. CREATOR is the entry point for the read.
 * The links list is nested by handing each entry to LinkDto's own writeToParcel and CREATOR.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileDto(@Expose @SerializedName("id") var id: String?,
                      @Expose @SerializedName("name") var name: String?,
                      @Expose @SerializedName("avatarId") var avatarId: Int = 0,
                      @Expose @SerializedName("links") var links: List<LinkDto>?,
                      @Expose @SerializedName("ageRating") var ageRating: Int = 18,
                      @Expose @SerializedName("languageCode") var languageCode: String?,
                      @Expose @SerializedName("audioCode") var audioCode: String?,
                      @Expose @SerializedName("subtitlesCode") var subtitlesCode: String?,
                      @Expose @SerializedName("isBlocked") var isBlocked: Boolean = false,
                      @Expose @SerializedName("isEnabled") var isEnabled: Boolean = true,
                      @Expose @SerializedName("isForKids") var isForKids: Boolean = false,
                      @Expose @SerializedName("lastModified") var lastModified: String?) : Parcelable {

    /**
     * Rebuilds a profile through the private Parcel constructor; newArray returns an array of
     * nulls of the requested size.
     */
    class Creator : Parcelable.Creator<ProfileDto> {
        override fun createFromParcel(parcel: Parcel): ProfileDto {
            return ProfileDto(parcel)
        }

        override fun newArray(size: Int): Array<ProfileDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileDto> = Creator()
    }

    /**
     * Reads must mirror writeToParcel exactly, because a Parcel holds only position-ordered
     * values. Swapping any two reads shifts every later field. For example, two links are read as
     * flag 1, count 2, then two whole LinkDto records before ageRating.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        // a non-zero flag precedes a present links list
        if (parcel.readInt() != 0) {
            // This count is the value written by links.count() in writeToParcel, so it sizes the
            // list exactly.
            val n = parcel.readInt()
            val list = ArrayList<LinkDto>(n)
            for (i in 0 until n) {
                list.add(LinkDto.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()) {


    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(avatarId)
        // A null list writes only the flag 0, while an empty list writes 1 and then 0, so empty
        // and null stay distinct after the round trip.
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(links!!.count())
            for (link in links!!) {
                link.writeToParcel(out, flags)
            }
        }
        out.writeInt(ageRating)
        out.writeString(languageCode)
        out.writeString(audioCode)
        out.writeString(subtitlesCode)
        // Booleans are written as 1 or 0 and read back with != 0.
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(if (isForKids) 1 else 0)
        out.writeString(lastModified)
    }
}
