/*
 * Bundles a list of account strings with a Token and a Token4P and sends the whole group through
 * one Parcel. The list is written first, then each token's fields back to back. createFromParcel
 * must read in that same order, because each nested creator consumes exactly the values its
 * writeToParcel produced.
 */
package com.callarix.android.models.database.entities.singleSignOn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenSSO(
    @Expose
    @SerializedName("accounts")
    var accounts: MutableList<String>,
    @Expose
    @SerializedName("token")
    var token: Token,
    @Expose
    @SerializedName("token4P")
    var token4P: Token4P
) : Parcelable {

    // Nested tokens are written inline, without a class name header
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(accounts)
        token.writeToParcel(out, flags)
        token4P.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TokenSSO> {
        override fun createFromParcel(parcel: Parcel): TokenSSO {
            // Kotlin evaluates these arguments left to right, which matches the write order: the
            // list, then Token, then Token4P.
            return TokenSSO(
                parcel.createStringArrayList()!!,
                Token.CREATOR.createFromParcel(parcel),
                Token4P.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TokenSSO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenSSO> = Creator()
    }
}
