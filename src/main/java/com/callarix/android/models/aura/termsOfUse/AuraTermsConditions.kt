/*
 * Holds a terms text and an optional list of links, and flattens both into an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same order, terms first and then the
 * links block, because the reader consumes values strictly in sequence.
 */
package com.callarix.android.models.aura.termsOfUse

import android.os.Parcel
import android.os.Parcelable

data class AuraTermsConditions(
    var terms: String? = null,
    var links: List<Link>? = null
): Parcelable {
    // A list is written as a null flag (0/1), then its size and its items
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Link.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terms)
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // for the size and loop below.
        val links = this.links
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuraTermsConditions> {
        override fun createFromParcel(parcel: Parcel): AuraTermsConditions {
            return AuraTermsConditions(parcel)
        }

        override fun newArray(size: Int): Array<AuraTermsConditions?> {
            return arrayOfNulls(size)
        }
    }
}
