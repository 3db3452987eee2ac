/*
 * Pairs an optional list of WatermarkDates with an optional account number so both can pass
 * through a Parcel. The list uses the same layout as in WatermarkModel: a 0/1 null marker, then
 * the size and each entry inline. The account number string comes after the list, so the
 * constructor must read the list before the string.
 */
package com.callarix.android.models.database.entities.watermark

import android.os.Parcel
import android.os.Parcelable

data class WatermarksWithAccount(
    val watermarks: List<WatermarkDates>? = null,
    val accountNumber: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { WatermarkDates.CREATOR.createFromParcel(parcel) },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        // Written after the last list entry, so a reader reaches this string only after it has
        // consumed every entry. Any change to the WatermarkDates layout would shift this read.
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatermarksWithAccount> {
        override fun createFromParcel(parcel: Parcel): WatermarksWithAccount {
            return WatermarksWithAccount(parcel)
        }

        override fun newArray(size: Int): Array<WatermarksWithAccount?> {
            return arrayOfNulls(size)
        }
    }
}
