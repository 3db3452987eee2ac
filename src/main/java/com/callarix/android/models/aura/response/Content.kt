/*
 * Writes a count-prefixed list of Action objects followed by the speak and text strings, and reads
 * them back in the same order. Because the count comes first, the reader knows how many Action
 * records to take from the stream before reaching the strings.
 */
package com.callarix.android.models.aura.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.callarix.android.models.aura.Action

data class Content(
    var actions: List<Action> = listOf(),
    var speak: String = "",
    var text: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actions.size)
        actions.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(speak)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                MutableList(parcel.readInt()) {
                    // Action's creator is looked up through kotlinx.parcelize. Each call consumes
                    // one action from the parcel's current position.
                    parcelableCreator<Action>().createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

}
