/*
 * Holds three optional strings and flattens them to a Parcel in the fixed order rel, href, title.
 * The Parcel constructor reads them back in that same order, so reordering either side swaps the
 * values.
 */
package com.callarix.android.models.aura.termsOfUse

import android.os.Parcel
import android.os.Parcelable

data class Link(
    var rel: String? = null,
    var href: String? = null,
    var title: String? = null

):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rel)
            parcel.writeString(href)
            parcel.writeString(title)
        }

        /**
         * Zero means the flattened data holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(parcel)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }
