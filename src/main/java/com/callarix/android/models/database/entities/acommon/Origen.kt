/*
 * Holds two origin flags and an optional partner, mapped by Gson from their serialized names, and
 * parcels them by hand: each boolean goes out as 1 or 0, and the partner as a presence flag
 * followed by its own fields.
 */
package com.callarix.android.models.database.entities.acommon

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

    data class Origen(
            @Expose
            @SerializedName("isExternal")
            val isExternal: Boolean = false,

            @Expose
            @SerializedName("partner")
            val partner: OrigenPartner? = null,

            @Expose
            @SerializedName("isFanContent")
            val isFanContent: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isExternal) 1 else 0)
            if (partner == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // The partner is written inline with no class name, so reading calls the
                // OrigenPartner creator directly instead of readParcelable.
                partner.writeToParcel(out, flags)
            }
            out.writeInt(if (isFanContent) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Origen> {
            override fun createFromParcel(out: Parcel): Origen {
                return Origen(
                        out.readInt() != 0,
                        if (out.readInt() == 0) null else parcelableCreator<OrigenPartner>().createFromParcel(out),
                        out.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Origen?> = arrayOfNulls(size)
        }

}
