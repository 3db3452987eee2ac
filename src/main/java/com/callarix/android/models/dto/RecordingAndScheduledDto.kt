/*
 * Pairs a list of recordings with a list of scheduled seasons and carries both through a Parcel.
 * Each list is written as a presence flag, then a count, then each element via that element type's
 * writeToParcel. The private constructor reads the lists back in the same order, recordings first,
 * using each element type's CREATOR. A null list round-trips as null, and an empty list
 * round-trips as empty.
 */
package com.callarix.android.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecordingAndScheduledDto(
    @Expose @SerializedName("recordings") var recordings: List<RecordingDto>?,
    @Expose @SerializedName("scheduledSeasons") var scheduledSeasons: List<ScheduledSeasonDto>?) : Parcelable {

    class Creator : Parcelable.Creator<RecordingAndScheduledDto> {
        override fun createFromParcel(parcel: Parcel): RecordingAndScheduledDto {
            return RecordingAndScheduledDto(parcel)
        }

        override fun newArray(size: Int): Array<RecordingAndScheduledDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingAndScheduledDto> = Creator()
    }

    /**
     * For example, with one recording and a null season list, the ints read are 1, 1, then one
     * RecordingDto record, then 0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val n = parcel.readInt()
            val list = ArrayList<RecordingDto>(n)
            for (i in 0 until n) {
                // Each element read depends on RecordingDto's CREATOR reading exactly what its
                // writeToParcel wrote, or the season list that follows is misread.
                list.add(RecordingDto.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) {
            val n = parcel.readInt()
            val list = ArrayList<ScheduledSeasonDto>(n)
            for (i in 0 until n) {
                list.add(ScheduledSeasonDto.CREATOR.createFromParcel(parcel))
            }
            list
        } else null) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Recordings must be written before seasons, because the constructor reads them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (recordings == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(recordings!!.count())
            for (rec in recordings!!) {
                rec.writeToParcel(out, flags)
            }
        }
        if (scheduledSeasons == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(scheduledSeasons!!.count())
            // Each element writes its own record inline after the count; the read side gets no
            // per-element size, so element layouts must stay in step.
            for (sch in scheduledSeasons!!) {
                sch.writeToParcel(out, flags)
            }
        }
    }
}
