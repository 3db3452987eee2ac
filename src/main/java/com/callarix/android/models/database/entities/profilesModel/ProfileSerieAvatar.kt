package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable

class ProfileSerieAvatar(
    @s9.a_2 @s9.c_2("Nombre")
    var name: String = "",
    @s9.a_2 @s9.c_2("Tipo")
    var type: String = "",
    @s9.a_2 @s9.c_2("Visible")
    var visible: Boolean = false,
    @s9.a_2 @s9.c_2("Avatares")
    var avatars: List<ProfileAvatar> = emptyList(),
    @s9.a_2 @s9.c_2("Infantil")
    var kidAvatars: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeInt((if (this.visible) 1 else 0))
        // The count goes first so the reader knows how many avatars follow; an empty list writes 0
        // and no items.
        dest.writeInt(this.avatars.size)
        for (i in this.avatars) {
            i.writeToParcel(dest, flags)
        }
        dest.writeInt((if (this.kidAvatars) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<ProfileSerieAvatar> {
        /**
         * Fields must be read in exactly the order writeToParcel writes them; a null name or type
         * throws here.
         */
        override fun createFromParcel(src: Parcel): ProfileSerieAvatar = ProfileSerieAvatar(
            name = src.readString()!!,
            type = src.readString()!!,
            visible = (src.readInt() != 0),
            avatars = ArrayList<ProfileAvatar>().apply {
                // The range end is read once, so this reads the count and then that many avatars.
                for (x in 0 until src.readInt()) {
                    this.add(ProfileAvatar.CREATOR.createFromParcel(src))
                }
            },
            kidAvatars = src.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProfileSerieAvatar?> = arrayOfNulls(size)
    }
}
