/*
 * Carries an Int id and two strings, which Gson reads from the keys id, type and expiryDate, and
 * which are flattened to a Parcel as int, string, string. Creator rebuilds the object by reading
 * in that exact order, so a mismatch would shift values into the wrong fields.
 */
package com.callarix.android.models.database.entities.initDataModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseItem(
    @SerializedName("id")
    @Expose
    var id: Int = -1,
    @SerializedName("type")
    @Expose
    var type: String = "",
    @SerializedName("expiryDate")
    @Expose
    var expDate: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(expDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseItem> {
        /**
         * The !! asserts that each string is non-null, so a null written for type or expDate makes
         * this throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseItem {
            return PurchaseItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PurchaseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseItem> = Creator()
    }

}
