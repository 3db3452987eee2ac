/*
 * Holds a start and stop string pair that Gson maps from the "start" and "stop" JSON keys, and
 * lets it travel through an Android Parcel. The Parcel constructor reads the two strings in the
 * same order that writeToParcel writes them.
 */
package com.callarix.android.models.database.entities.watermark

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WatermarkDates(
    @Expose
    @SerializedName("start")
    val start: String? = null,
    @Expose
    @SerializedName("stop")
    val stop: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    /**
     * Start goes first and stop second, matching the constructor; a null string reads back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(stop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatermarkDates> {
        override fun createFromParcel(parcel: Parcel): WatermarkDates {
            return WatermarkDates(parcel)
        }

        override fun newArray(size: Int): Array<WatermarkDates?> {
            return arrayOfNulls(size)
        }
    }
}
