/*
 * Wraps an id, which defaults to 1, and an optional list of WatermarkDates; Gson maps them from
 * "id" and "watermarks", and the class is parcelable. writeToParcel writes the id, a 0/1 null
 * marker, the list size and then each entry inline. The Parcel constructor reads that same
 * sequence back, so the two must always change together.
 */
package com.callarix.android.models.database.entities.watermark

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WatermarkModel(
    @Expose
    @SerializedName("id")
    val id: Int = 1,
    @Expose
    @SerializedName("watermarks")
    var watermarks: List<WatermarkDates>? = null) : Parcelable {
    /**
     * Arguments are evaluated in order: the id, then the marker, and only when the marker is
     * nonzero the size, followed by that many entries read by WatermarkDates' CREATOR. An empty
     * list writes marker 1 and size 0, so it reads back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WatermarkDates.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Null marker, then the size and each entry written inline
        val watermarks = this.watermarks
        if (watermarks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watermarks.size)
            watermarks.forEach { dates ->
                dates.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatermarkModel> {
        override fun createFromParcel(parcel: Parcel): WatermarkModel {
            return WatermarkModel(parcel)
        }

        override fun newArray(size: Int): Array<WatermarkModel?> {
            return arrayOfNulls(size)
        }
    }
}
