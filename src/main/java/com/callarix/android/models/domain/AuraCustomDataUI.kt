/*
 * Carries a type, an optional url, a size, an optional raw zip string and optional AuraSTBDataUI
 * data, and parcels them field by field. writeToParcel and the Parcel constructor share one order:
 * type, url, size, rawZip, and then a 0/1 marker. The nested object follows that marker only when
 * the marker is 1.
 */
package com.callarix.android.models.domain

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class AuraCustomDataUI   (var type:String,
                               var url:String?,
                               var size:Int,
                               var rawZip:String?,
                               var stbData: AuraSTBDataUI?=null): Parcelable{



    /**
     * type is non-null, so if its slot holds null the !! throws a NullPointerException. stbData is
     * read with the creator that parcelableCreator supplies for AuraSTBDataUI, which must consume
     * exactly what AuraSTBDataUI.writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
       type = parcel.readString()!!,
        url = parcel.readString(),
        size = parcel.readInt(),
        rawZip = parcel.readString(),
        stbData = if (parcel.readInt() == 0) null else parcelableCreator<AuraSTBDataUI>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeInt(size)
        parcel.writeString(rawZip)
        // Copied into a local so that the null check can smart-cast the mutable property.
        val stbData = this.stbData
        if (stbData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stbData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuraCustomDataUI> {
        override fun createFromParcel(parcel: Parcel): AuraCustomDataUI {
            return AuraCustomDataUI(parcel)
        }

        override fun newArray(size: Int): Array<AuraCustomDataUI?> {
            return arrayOfNulls(size)
        }
    }
}
