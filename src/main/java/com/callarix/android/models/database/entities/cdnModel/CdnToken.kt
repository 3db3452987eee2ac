/*
 * Holds an access token with its lifetime and type, mapped by Gson from access_token, expires_in
 * and token_type, and passes it between Android components as a Parcelable. The CREATOR must read
 * fields in the order writeToParcel writes them.
 */
package com.callarix.android.models.database.entities.cdnModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CdnToken(
	val key: Int = 0,
	
	@Expose
	@SerializedName("access_token")
	val accessToken: String,
	
	@Expose
	@SerializedName("expires_in")
	val expiresIn: Long,
	
	@Expose
	@SerializedName("token_type")
	val tokenType: String?
): Parcelable {
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(key)
		dest.writeString(accessToken)
		dest.writeLong(expiresIn)
		dest.writeString(tokenType)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CdnToken> {
			// Reads int, string, long, string, the order written above; reordering either side
			// would assign values to the wrong fields.
			override fun createFromParcel(parcel: Parcel): CdnToken {
				return CdnToken(
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readLong(),
					parcel.readString())
			}
			
			override fun newArray(size: Int): Array<CdnToken?> {
				return arrayOfNulls(size)
			}
		}
	}
}
