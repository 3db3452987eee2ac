/*
 * Holds the top-level version-control response, with the "Stores" and "Popups" JSON arrays, and
 * makes it Parcelable. Each list is written as a presence flag, its size and then every element's
 * own parcel form. createFromParcel reads the same sequence and hands each element to
 * StoreDto.CREATOR or PopupDto.CREATOR, so those classes' layouts must match their own writers.
 */
package com.callarix.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VersionControlDto(
    @Expose
    @SerializedName("Stores")
    var stores: List<StoreDto>? = null,

    @Expose
    @SerializedName("Popups")
    var popups: List<PopupDto>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionControlDto> {
            // Stores are read before popups, matching the write order; each creator call consumes
            // exactly one element from the parcel.
            override fun createFromParcel(parcel: Parcel): VersionControlDto {
                return VersionControlDto(

                    if (parcel.readInt() == 0) {
                        // Flag 0 means null and is followed directly by the popups flag.
                        null
                    } else {
                        val listSize = parcel.readInt()
                        MutableList(listSize) {
                            StoreDto.CREATOR.createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val listSize = parcel.readInt()
                        MutableList(listSize) {
                            PopupDto.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<VersionControlDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            with(stores) {
                if (this == null) {
                    writeInt(0)
                } else {
                    // A 1 flag, even for an empty list, keeps empty distinct from null on reading.
                    writeInt(1)
                    this.size.also { writeInt(it) }
                    this?.forEach { it.writeToParcel(out, flags) }
                }
            }
            with(popups) {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    this.size.also { writeInt(it) }
                    this?.forEach { it.writeToParcel(out, flags) }
                }
            }
        }
    }
}
