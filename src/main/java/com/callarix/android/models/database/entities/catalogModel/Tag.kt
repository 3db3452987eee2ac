/*
 * Carries a tag's id, type, name and optional list of Link items, read from JSON by Gson and
 * passed between Android components as a Parcel. writeToParcel emits a flat stream that
 * createFromParcel in CREATOR reads in the same order, with integer markers so that a null list
 * and null elements survive the round trip.
 */
package com.callarix.android.models.database.entities.catalogModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.callarix.android.models.database.entities.acommon.Link

data class Tag(
        @Expose @SerializedName("id") var id: String? = null,
        @Expose @SerializedName("type") var type: String? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("links") var links: List<Link?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        // Copies the mutable property into a local so the null check and the loop see one stable
        // reference.
        val currentLinks = links
        // Null marker for the list, then its size, then a null marker per element
        if (currentLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For links = [a, null] the stream after name is 1, 2, 1, a's fields, 0; a null list
            // is just 0.
            parcel.writeInt(currentLinks.size)
            for (link in currentLinks) {
                if (link == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    link.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                val id = parcel.readString()
                val type = parcel.readString()
                val name = parcel.readString()
                var links: ArrayList<Link?>? = null
                // A nonzero marker means a list was written; otherwise links stays null rather
                // than becoming empty.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    links = ArrayList(size)
                    for (i in 0 until size) {
                        links.add(if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel))
                    }
                }
                return Tag(id, type, name, links)
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }

}
