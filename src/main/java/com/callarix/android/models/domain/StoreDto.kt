/*
 * Carries one store's app version settings. Gson fills it from JSON through the SerializedName
 * keys, and the same object travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the same sequence: servGoogle, the manufacturers block, five
 * strings, then the versionsSO block. Each list block is a 0/1 presence flag, then the size, then
 * each item's own parcel form. Nested ManufacturerDto and VersionSODto items are written by their
 * own writeToParcel and read back by their creators, so their layouts must stay in step too.
 */
package com.callarix.android.models.domain

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is missing stays null; versionsSO is read
 * from the key "versionesSO", not from its own name.
 */
data class StoreDto(
    @Expose
    @SerializedName("servGoogle")
    var servGoogle: String? = null,
    /**
     * List of manufacturers mobiles
     */
    @Expose
    @SerializedName("manufacturers")
    var manufacturers: List<ManufacturerDto>? = null,

    @Expose
    @SerializedName("storePackage")
    var storePackage: String? = null,
    /**
     * Min version of app
     */
    @Expose
    @SerializedName("minVersion")
    var minVersion: String? = null,

    @Expose
    @SerializedName("idPopup_m")
    var idPopup_m: String? = null,
    /**
     * Recommended version of app
     */
    @Expose
    @SerializedName("recomVersion")
    var recomVersion: String? = null,

    @Expose
    @SerializedName("idPopup_r")
    var idPopup_r: String? = null,

    @Expose
    @SerializedName("versionesSO")
    var versionsSO: List<VersionSODto>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreDto> {
            // Reads must follow exactly the order of writeToParcel; reordering either side shifts
            // every later read onto the wrong value.
            override fun createFromParcel(parcel: Parcel): StoreDto {

                return StoreDto(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        // A 0 flag means the list was null, and no size or items follow.
                        null
                    } else {
                        // Example: a two-item list was written as 1, 2 and two ManufacturerDto
                        // bodies, so listSize is 2 and the creator runs twice, each run consuming
                        // one body.
                        val listSize = parcel.readInt()
                        MutableList(listSize) {
                            parcelableCreator<ManufacturerDto>().createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val listSize = parcel.readInt()
                        MutableList(listSize) {
                            VersionSODto.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<StoreDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(servGoogle)
            with(manufacturers) {
                if (this == null) {
                    // Null is written as 0, while an empty list is written as 1 and size 0, so
                    // null and empty stay distinct after reading.
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size goes before the items so the reader knows how many to create.
                    this.size.also { writeInt(it) }
                    this?.forEach { it.writeToParcel(out, flags) }
                }
            }

            writeString(storePackage)
            writeString(minVersion)
            writeString(idPopup_m)
            writeString(recomVersion)
            writeString(idPopup_r)
            with(versionsSO) {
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
