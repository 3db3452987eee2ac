/*
 * Carries a profile's id, image id, name and type id between Android components as a Parcelable.
 * writeToParcel and the nested creator must use the same field order.
 */
package com.callarix.android.views.login.models

import android.os.Parcel
import android.os.Parcelable

data class PerfilActivo(
    var id: String = "",
    var imageID: Int = 0,
    var name: String = "",
    var typeID: Int = 0
    ) : Parcelable {

    class PerfilActivoCreator : Parcelable.Creator<PerfilActivo> {
        override fun createFromParcel(parcel: Parcel): PerfilActivo {
            // Reads in write order (String, Int, String, Int); a mismatch would shift every field.
            return PerfilActivo(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PerfilActivo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field by reflection when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PerfilActivo> = PerfilActivoCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(imageID)
        parcel.writeString(name)
        parcel.writeInt(typeID)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents() = 0
}
