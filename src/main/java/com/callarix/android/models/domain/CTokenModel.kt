/*
 * Holds an access token, its type and its lifetime so Android can pass it between components,
 * writing the three fields to a Parcel and rebuilding them in the same order.
 */
package com.callarix.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class CTokenModel(var access_token: String = "", var token_type: String = "", var expires_in: Int = 0) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes, and a null string throws at the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
        parcel.writeInt(expires_in)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CTokenModel> {
        override fun createFromParcel(parcel: Parcel): CTokenModel {
            return CTokenModel(parcel)
        }

        override fun newArray(size: Int): Array<CTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
