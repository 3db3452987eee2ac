/*
 * Holds one recording as mapped from JSON by Gson and lets it be passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must touch the fields in exactly the
 * same order and with the same encoding, because a Parcel is read back purely by position. Adding
 * or changing a field means editing the constructor, the writer and the reader together.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecordingDto(

    @Expose
    @SerializedName("id")
    var id : Int,
    @Expose
    @SerializedName("contentId")
    var contentId : Int?,
    @Expose
    @SerializedName("name")
    var name : String?,
    @Expose
    @SerializedName("state")
    var state: String?,
    @Expose
    @SerializedName("duration")
    var duration: Int?,
    @Expose
    @SerializedName("beginTime")
    var beginTime: String?,
    @Expose
    @SerializedName("endTime")
    var endTime: String?,
    @Expose
    @SerializedName("broadcastDate")
    var broadcastDate : String?,
    @Expose
    @SerializedName("seasonId")
    var seasonId : Int?
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // id is non-null, so it is written bare with no flag and must be the first value read
        // back.
        out.writeInt(id)
        // Nullable numbers are written as a presence flag followed by the value
        if (contentId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(contentId!!)
        }
        // writeString accepts null and readString returns it, so the string fields need no flag.
        out.writeString(name)
        out.writeString(state)
        if (duration == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(duration!!)
        }
        out.writeString(beginTime)
        out.writeString(endTime)
        out.writeString(broadcastDate)
        // For example, seasonId 7 writes 1 then 7, while null writes only 0, so the reader skips
        // its second readInt.
        if (seasonId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(seasonId!!)
        }
    }

    class Creator : Parcelable.Creator<RecordingDto> {
        override fun createFromParcel(parcel: Parcel): RecordingDto {

            // Kotlin evaluates these arguments left to right, so the reads run in the write order.
            return RecordingDto(
                parcel.readInt(), //id
                if (parcel.readInt() == 0) null else parcel.readInt(),  //contentID
                parcel.readString(), //name
                parcel.readString(), //state
                if (parcel.readInt() == 0) null else parcel.readInt(), //duration
                parcel.readString(), //beginTime
                parcel.readString(), //endTime
                parcel.readString(), //broadcastDate
                if (parcel.readInt() == 0) null else parcel.readInt() //seasonID
            )
        }

        override fun newArray(i: Int): Array<RecordingDto?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingDto> = Creator()
    }
}
