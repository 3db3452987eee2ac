/*
 * Holds one series of profile avatars mapped from JSON keys such as Nombre and Avatares, and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must agree field by field: name, type, visible, the avatar count, each avatar, then kidAvatars.
 * Changing one side without the other shifts every later read.
 */
package com.callarix.android.models.database.entities.profilesModel

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

class ProfileSerieAvatar(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Nombre")
    var name: String = "",
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Tipo")
    var type: String = "",
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Visible")
    var visible: Boolean = false,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Avatares")
    var avatars: List<ProfileAvatar> = emptyList(),
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("Infantil")
    var kidAvatars: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.type)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (this.visible) 1 else 0))
        // The count goes first so the reader knows how many nested avatar records to consume; for
        // example, 3 is followed by three avatar blocks.
        dest.writeInt(this.avatars.size)
        for (i in this.avatars) {
            i.writeToParcel(dest, flags)
        }
        dest.writeInt((if (this.kidAvatars) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<ProfileSerieAvatar> {
        /**
         * Both strings are read with !!, so a null string in either slot throws instead of
         * building an object.
         */
        override fun createFromParcel(src: Parcel): ProfileSerieAvatar = ProfileSerieAvatar(
            name = src.readString()!!,
            type = src.readString()!!,
            visible = (src.readInt() != 0),
            avatars = ArrayList<ProfileAvatar>().apply {
                // The count is read once, when the range is built, before any avatar is read.
                for (x in 0 until src.readInt()) {
                    // parcelableCreator finds ProfileAvatar's creator, which must read exactly
                    // what ProfileAvatar.writeToParcel wrote.
                    this.add(parcelableCreator<ProfileAvatar>().createFromParcel(src))
                }
            },
            kidAvatars = src.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProfileSerieAvatar?> = arrayOfNulls(size)
    }
}
