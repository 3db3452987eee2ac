package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable

data class ProfilesError(
    @s9.a_2 @s9.c_2("resultCode")
    var resultCode: Int = 0,
    @s9.a_2 @s9.c_2("resultText")
    var resultText: String = "",
    @s9.a_2 @s9.c_2("resultDetail")
    var resultDetail: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(resultCode)
        writeString(resultText)
        // resultDetail may be null, and writeString accepts null.
        writeString(resultDetail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilesError> = object : Parcelable.Creator<ProfilesError> {
            override fun createFromParcel(source: Parcel): ProfilesError = ProfilesError(
                source.readInt(),
                source.readString()!!,
                source.readString()
            )
            override fun newArray(size: Int): Array<ProfilesError?> = arrayOfNulls(size)
        }
    }
}
