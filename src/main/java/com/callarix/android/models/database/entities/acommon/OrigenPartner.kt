/*
 * Holds a partner's identifiers, name and links, read from JSON through the Gson SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel writes the three
 * strings, then the link count, then each link, and CREATOR reads them back in that same order, so
 * the two must change together.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrigenPartner(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("id360")
    @Expose
    val id360: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("links")
    @Expose
    val links: List<Link> = emptyList(),
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrigenPartner> {
            override fun createFromParcel(parcel: Parcel): OrigenPartner {
                val id = parcel.readString()
                val id360 = parcel.readString()
                val name = parcel.readString()
                // The count read first sets how many times Link.CREATOR is called, and each call
                // reads one link from the current parcel position.
                val links = List<Link>(parcel.readInt()) { Link.CREATOR.createFromParcel(parcel) }
                return OrigenPartner(id, id360, name, links)
            }
            override fun newArray(size: Int): Array<OrigenPartner?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeString(this@OrigenPartner.id)
        writeString(this@OrigenPartner.id360)
        writeString(this@OrigenPartner.name)
        // An empty list writes a count of 0, so reading it back gives an empty list, not null.
        writeInt(this@OrigenPartner.links.size)
        this@OrigenPartner.links.forEach { link -> link.writeToParcel(out, flags) }
    }
}
