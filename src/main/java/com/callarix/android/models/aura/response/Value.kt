/*
 * Writes a value's entity list and intent string to a Parcel and reads them back. The size goes
 * first, then each entity through its own writeToParcel, then intent, and createFromParcel reads
 * the same sequence.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class Value(
    var entities: List<Entity> = listOf(),
    var intent: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entities.size)
        for (entity in entities) {
            entity.writeToParcel(parcel, flags)
        }
        parcel.writeString(intent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            val size = parcel.readInt()
            // The list is presized with the count that was read. An empty list writes 0, so the
            // loop is skipped and only intent is read.
            val entities = ArrayList<Entity>(size)
            for (i in 0 until size) {
                entities.add(Entity.CREATOR.createFromParcel(parcel))
            }
            return Value(entities, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = Creator()
    }
}
