/*
 * Describes the avatar a user picked, with its links, readable from JSON and passable as a
 * Parcelable. The parcel layout is user, name, id, state, the link count, then each link in list
 * order, and createFromParcel reads it back in that same sequence.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable

data class SelectedProfileAvatar(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("user")
    var user: String = "",

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("name")
    var name: String = "",

    @com.google.gson.annotations.SerializedName("id")
    var id: Int = 0,

    @com.google.gson.annotations.SerializedName("state")
    var state: Int = 0,

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("links")
    var links: List<LinkProfileAvatar> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.user)
        dest.writeString(this.name)
        dest.writeInt(this.id)
        dest.writeInt(this.state)
        // Writing the size first lets the reader loop exactly that many times; an empty list
        // writes only 0.
        dest.writeInt(this.links.size)
        for (i in this.links) {
            i.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectedProfileAvatar> {
        /**
         * user and name are read with !!, so a null string in either slot throws.
         */
        override fun createFromParcel(src: Parcel): SelectedProfileAvatar = SelectedProfileAvatar(
            user = src.readString()!!,
            name = src.readString()!!,
            id = src.readInt(),
            state = src.readInt(),
            links = ArrayList<LinkProfileAvatar>().apply {
                for (x in 0 until src.readInt()) {
                    // Each link is read by LinkProfileAvatar.CREATOR, which must consume exactly
                    // what its writeToParcel wrote, or later links are read from the wrong offset.
                    this.add(LinkProfileAvatar.CREATOR.createFromParcel(src))
                }
            }
        )

        override fun newArray(size: Int): Array<SelectedProfileAvatar?> = arrayOfNulls(size)
    }
}
