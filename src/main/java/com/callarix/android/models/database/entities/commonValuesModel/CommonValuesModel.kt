/*
 * Holds app-wide session values (user, selected profile, avatar, a kid flag and voucher data),
 * with defaults that let it be built empty. It travels between components as a Parcelable, whose
 * writer and CREATOR must agree on field order and types.
 */
package com.callarix.android.models.database.entities.commonValuesModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonValuesModel(
	var key: Int = 1,
	@Expose
	@SerializedName("user")
	var user: String = "",
	
	@Expose
	@SerializedName("selectedProfileId")
	var selectedProfileId: Int = -1,
	
	@Expose
	@SerializedName("avatarImageId")
	var avatarImageId: Int = -1,
	
	@Expose
	@SerializedName("avatarName")
	var avatarName: String = "",
	
	@Expose
	@SerializedName("isKid")
	var isKid: Boolean = false,

	@Expose
	@SerializedName("voucher")
	var voucher: String = "",

	@Expose
	@SerializedName("voucherToken")
	var voucherToken: String = ""

): Parcelable {
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(key)
		dest.writeString(user)
		dest.writeInt(selectedProfileId)
		dest.writeInt(avatarImageId)
		dest.writeString(avatarName)
		// isKid is stored as 1 or 0, and CREATOR reads any nonzero int back as true.
		dest.writeInt(if (isKid) 1 else 0)
		dest.writeString(voucher)
		dest.writeString(voucherToken)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CommonValuesModel> {
			// Arguments follow constructor order, which matches the write order; each string is
			// asserted non-null because every string field is written from a non-null property.
			override fun createFromParcel(parcel: Parcel): CommonValuesModel {
				return CommonValuesModel(
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt() != 0,
					parcel.readString()!!,
					parcel.readString()!!
				)
			}
			
			override fun newArray(size: Int): Array<CommonValuesModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
