/*
 * Holds a response type, a full-screen flag, optional text, spoken text, a list of Action items
 * and optional custom and terms payloads, and moves them through a Parcel. writeToParcel writes
 * the fields in a fixed order. createFromParcel in CREATOR reads them back in that same order into
 * locals and then calls the constructor. Nested objects are written by their own writeToParcel and
 * read back by their creators, so their layouts form part of this one.
 */
package com.callarix.android.models.domain

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.callarix.android.models.aura.Action

data class AuraResponseUI(val responseType: Int,
                          var fullScreen: Boolean = false,
                          var text: String?=null,
                          var speak: String = "",
                          var actions:List<Action> = listOf(),
                          var customDataUI: AuraCustomDataUI?=null,
                          var termsDataUI: AuraTermsDataUI?=null): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(responseType)
        // The Boolean is stored as an int, with true as 1 and false as 0; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (fullScreen) 1 else 0)
        parcel.writeString(text)
        parcel.writeString(speak)
        // There is no null marker here because the list is non-null. The count goes first so the
        // reader knows how many entries to consume, and an empty list writes just 0.
        parcel.writeInt(actions.size)
        actions.forEach { action->
            action.writeToParcel(parcel, flags)
        }
        // Each optional payload is preceded by 1 when present or 0 when null. The reader checks
        // that marker before it reads any nested data.
        val customDataUI = this.customDataUI
        if (customDataUI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customDataUI.writeToParcel(parcel, flags)
        }
        val termsDataUI = this.termsDataUI
        if (termsDataUI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termsDataUI.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuraResponseUI> {
        override fun createFromParcel(parcel: Parcel): AuraResponseUI {
            val responseType=parcel.readInt()
            val fullScreen= parcel.readInt()!=0
            val text =parcel.readString()
            // speak is written from a non-null property, and !! throws if this slot holds null.
            val speak = parcel.readString()!!
            val size = parcel.readInt()
            // Reads exactly size Actions, for example three when size is 3. With size 0 the range
            // is empty and the list stays empty.
            val actions= ArrayList<Action>().apply {
                (0 until size).forEach { _->
                    add(parcelableCreator<Action>().createFromParcel(parcel))
                }
            }
            val customDataUI= if (parcel.readInt() == 0) null else AuraCustomDataUI.CREATOR.createFromParcel(parcel)
            // Uses the same marker test as customDataUI, with the branches written in reverse
            // order.
            val termsDataUI= if (parcel.readInt() != 0) parcelableCreator<AuraTermsDataUI>().createFromParcel(parcel) else null

            return AuraResponseUI(
                responseType,
                fullScreen,
                text,
                speak,
                actions,
                customDataUI,
                termsDataUI)
        }

        override fun newArray(size: Int): Array<AuraResponseUI?> {
            return arrayOfNulls(size)
        }
    }
}
