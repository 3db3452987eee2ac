/*
 * Wraps a single season id that Gson maps from JSON and that can be passed between Android
 * components as a Parcelable. The parcel holds only that one Int, written by writeToParcel and
 * read back by Creator at the same position.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduledSeasonDto(
    @Expose
    @SerializedName("id")
    var id : Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    class Creator : Parcelable.Creator<ScheduledSeasonDto> {
        override fun createFromParcel(parcel: Parcel): ScheduledSeasonDto {

            return ScheduledSeasonDto(
                parcel.readInt(), //id
            )
        }

        override fun newArray(i: Int): Array<ScheduledSeasonDto?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * The static CREATOR field is what Android uses to rebuild this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledSeasonDto> = Creator()
    }
}
