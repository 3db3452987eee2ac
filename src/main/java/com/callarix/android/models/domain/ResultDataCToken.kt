/*
 * ResultDataCToken wraps one string, cToken, so it can be passed through a Parcel, and CREATOR
 * rebuilds it from what writeToParcel wrote.
 */
package com.callarix.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ResultDataCToken(
    var cToken: String = "",
) : Parcelable {
    /**
     * Reads back the single string, and the !! throws if it is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultDataCToken> {
        override fun createFromParcel(parcel: Parcel): ResultDataCToken {
            return ResultDataCToken(parcel)
        }

        override fun newArray(size: Int): Array<ResultDataCToken?> {
            return arrayOfNulls(size)
        }
    }


}
