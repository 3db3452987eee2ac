/*
 * Carries a service error result from JSON and across Parcel boundaries: a code, a text and an
 * optional detail, written and read in that fixed order.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable

data class ProfilesError(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("resultCode")
    var resultCode: Int = 0,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("resultText")
    var resultText: String = "",
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("resultDetail")
    var resultDetail: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(resultCode)
        writeString(resultText)
        // resultDetail may be null; writeString records the null so that readString returns null
        // again.
        writeString(resultDetail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilesError> = object : Parcelable.Creator<ProfilesError> {
            // The positional arguments follow the write order. resultText is forced non-null with
            // !!, so a null there throws.
            override fun createFromParcel(source: Parcel): ProfilesError = ProfilesError(
                source.readInt(),
                source.readString()!!,
                source.readString()
            )
            override fun newArray(size: Int): Array<ProfilesError?> = arrayOfNulls(size)
        }
    }
}
