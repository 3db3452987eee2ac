/*
 * Carries voucher details as six strings that Gson maps by their serialized names and that Android
 * can pass between components as a Parcelable. writeToParcel writes the fields in constructor
 * order and Creator reads them back in that same order, so the two must change together.
 */
package com.callarix.android.models.database.entities.voucherInfoModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherInfoModel(
        @Expose
        @SerializedName("deviceId")
        var deviceId: String = "",
        @Expose
        @SerializedName("hotel")
        var hotel: String = "",
        @Expose
        @SerializedName("room")
        var room: String = "",
        @Expose
        @SerializedName("startDate")
        var startDate: String = "",
        @Expose
        @SerializedName("endDate")
        var endDate: String = "",
        @Expose
        @SerializedName("maxDevices")
        var maxDevices: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(hotel)
        out.writeString(room)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(maxDevices)
    }

    class Creator : Parcelable.Creator<VoucherInfoModel> {
        /**
         * Reads the strings by position into the constructor, and each !! throws if a string read
         * back is null.
         */
        override fun createFromParcel(parcel: Parcel): VoucherInfoModel = VoucherInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VoucherInfoModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherInfoModel> = Creator()
    }
}
