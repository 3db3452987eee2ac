/*
 * Writes a response (its activity list and a watermark string) into an Android Parcel and rebuilds
 * it. The list size goes first, then each activity, then the watermark, and reading must consume
 * them in the same order.
 */
package com.callarix.android.models.aura.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ResponseModel(
    var activities: List<Activity> = listOf(),
    var watermark: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activities.size)
        for (activity in activities) {
            activity.writeToParcel(parcel, flags)
        }
        parcel.writeString(watermark)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseModel> {
        override fun createFromParcel(parcel: Parcel): ResponseModel {
            val size = parcel.readInt()
            val activities = ArrayList<Activity>(size)
            for (i in 0 until size) {
                // parcelableCreator from kotlinx.parcelize finds Activity's Parcelable creator,
                // used once for each of the size entries.
                activities.add(parcelableCreator<Activity>().createFromParcel(parcel))
            }
            return ResponseModel(activities, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseModel> = Creator()
    }
}
