/*
 * Groups a profile limit and a list of profiles and carries them through a Parcel. Both values are
 * nullable, so each is written behind a 0/1 presence flag. Each profile is then delegated to
 * ProfileDto's own parcel methods.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfilesDto(@Expose @SerializedName("maxNumProfiles") var maxNumProfiles: Int?,
                       @Expose @SerializedName("profiles") var profiles: List<ProfileDto>?) : Parcelable {

    class Creator : Parcelable.Creator<ProfilesDto> {
        override fun createFromParcel(parcel: Parcel): ProfilesDto {
            return ProfilesDto(parcel)
        }

        override fun newArray(size: Int): Array<ProfilesDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilesDto> = Creator()
    }

    /**
     * Parcel has no null int, so a flag comes first. A null maxNumProfiles is stored as just 0,
     * and 5 is stored as 1, 5.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0)
            parcel.readInt()
        else null,
        if (parcel.readInt() != 0) {
            val n = parcel.readInt()
            val list = ArrayList<ProfileDto>(n)
            for (i in 0 until n) {
                // Each call consumes one full ProfileDto record, so this loop depends on
                // ProfileDto keeping its read and write orders in step.
                list.add(ProfileDto.CREATOR.createFromParcel(parcel))
            }
            list
        } else null) {

    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here (flag, value, flag, count, profiles) must match the read order in
        // the private constructor.
        if (maxNumProfiles == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(maxNumProfiles!!)
        }
        if (profiles == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(profiles!!.count())
            for (prof in profiles!!) {
                prof.writeToParcel(out, flags)
            }
        }
    }
}
