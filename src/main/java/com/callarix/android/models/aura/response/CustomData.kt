/*
 * Parcels in this order: the action string, a count-prefixed list of Data, the DataAdditional and
 * Status objects, then the type string. createFromParcel reads the same sequence, so reordering
 * either side corrupts every later field.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class CustomData(
   var action: String = "",
   var `data`: List<Data>,
   var data_additional: DataAdditional,
   var status: Status,
   var type: String = ""
): Parcelable {

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(action)
      // An empty list writes 0 and reads back as an empty list without any Data reads.
      parcel.writeInt(data.size)
      data.forEach{
         it.writeToParcel(parcel, flags)
      }
      // data_additional and status are non-null, so unlike ChannelData.customData they get no
      // presence marker.
      data_additional.writeToParcel(parcel, flags)
      status.writeToParcel(parcel, flags)
      parcel.writeString(type)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<CustomData> {
      override fun createFromParcel(parcel: Parcel): CustomData {
         return CustomData(
            parcel.readString()!!,
            MutableList(parcel.readInt()) {
               Data.CREATOR.createFromParcel(parcel)
            },
            DataAdditional.CREATOR.createFromParcel(parcel),
            Status.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
         )
      }

      override fun newArray(size: Int): Array<CustomData?> {
         return arrayOfNulls(size)
      }
   }

}
