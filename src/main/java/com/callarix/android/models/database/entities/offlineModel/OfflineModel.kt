/*
 * Holds four Int values, with id defaulting to 1 and the rest to 0. Gson fills them from JSON keys
 * of the same names, and Android moves the object as a Parcel. writeToParcel writes four ints and
 * Creator reads four ints back into the constructor by position, so adding or reordering a field
 * means editing both together.
 */
package com.callarix.android.models.database.entities.offlineModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfflineModel(
    @SerializedName("id")
    @Expose
    val id: Int = 1,

    @SerializedName("offlineMode")
    @Expose
    var offlineMode: Int = 0,

    @SerializedName("goToDownloads")
    @Expose
    var goToDownloads: Int = 0,

    @SerializedName("backToSplash")
    @Expose
    var backToSplash: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(offlineMode)
        parcel.writeInt(goToDownloads)
        parcel.writeInt(backToSplash)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OfflineModel> {
        override fun createFromParcel(parcel: Parcel): OfflineModel {
            return OfflineModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OfflineModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineModel> = Creator()
    }
}
