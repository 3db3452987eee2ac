/*
 * Carries fields that Gson fills from JSON using the key named in each SerializedName, and that
 * can also be flattened to an Android Parcel. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them, so adding or moving a field means changing both together. Lists
 * hand each item to that item's own writeToParcel and CREATOR.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cadena(
    @SerializedName("CodCadenaTv")
    @Expose
    var codCadenaTv: String? = null,
    @SerializedName("Nombre")
    @Expose
    var nombre: String? = null,
    @SerializedName("Logos")
    @Expose
    var logos: List<Logo>? = null,
    @SerializedName("HomeZone")
    @Expose
    var homeZone: Boolean? = null,
    @SerializedName("LogoTaquilla")
    @Expose
    var logoTaquilla: String? = null,
    @SerializedName("Logo")
    @Expose
    var logo: String? = null,
    @SerializedName("CDN")
    @Expose
    var cDN: String? = null,
    @SerializedName("ServiceId")
    @Expose
    var serviceId: Int? = null,
    @SerializedName("ServiceUid")
    @Expose
    var serviceUid: String? = null,
    @SerializedName("ServiceUid2")
    @Expose
    var serviceUid2: String? = null,
    @SerializedName("links")
    @Expose
    var links: List<Link>? = null

):Parcelable {
    // Nullable values are written as a null flag (0/1) followed by the value; lists add their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Logo.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Link.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Strings go through writeString, which accepts null on its own, so only the Boolean, Int and
     * list fields carry the extra flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codCadenaTv)
        parcel.writeString(nombre)
        val logos = this.logos
        if (logos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two logos write 1, 2 and then the two logos' own data; the reader uses the
            // size to know how many items to create.
            parcel.writeInt(logos.size)
            for (logo in logos) {
                logo.writeToParcel(parcel, flags)
            }
        }
        val homeZone = this.homeZone
        if (homeZone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: homeZone true writes 1, 1 and false writes 1, 0; the constructor rebuilds
            // the Boolean by testing the second int against zero, and a lone 0 yields null.
            parcel.writeInt(if (homeZone) 1 else 0)
        }
        parcel.writeString(logoTaquilla)
        parcel.writeString(logo)
        parcel.writeString(cDN)
        val serviceId = this.serviceId
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A serviceId of 0 is written as 1, 0, so it is read back as 0 rather than null.
            parcel.writeInt(serviceId)
        }
        parcel.writeString(serviceUid)
        parcel.writeString(serviceUid2)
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

    companion object CREATOR : Parcelable.Creator<Cadena> {
        override fun createFromParcel(parcel: Parcel): Cadena {
            return Cadena(parcel)
        }

        override fun newArray(size: Int): Array<Cadena?> {
            return arrayOfNulls(size)
        }
    }
}
