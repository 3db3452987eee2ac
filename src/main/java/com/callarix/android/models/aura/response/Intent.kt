/*
 * Converts an intent (its entity list, id and name) to and from an Android Parcel by hand.
 * writeToParcel writes the entity count, then each entity, then id and name, and
 * Creator.createFromParcel reads them back in exactly that order.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class Intent(
    var entities: List<Entity> = listOf(),
    var id: String = "",
    var name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entities.size)
        for (entity in entities) {
            entity.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Intent> {
        override fun createFromParcel(parcel: Parcel): Intent {
            val size = parcel.readInt()
            val entities = ArrayList<Entity>(size)
            // The count read first bounds this loop: a count of 2 consumes two entity records
            // before id is read.
            for (i in 0 until size) {
                entities.add(Entity.CREATOR.createFromParcel(parcel))
            }
            return Intent(entities, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Intent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Intent> = Creator()
    }
}
