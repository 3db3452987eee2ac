/*
 * Gson-mapped hardware flags reported by a device, nested under the hwCapabilities key of
 * ResultData.
 */
package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import com.google.gson.annotations.SerializedName

data class HwCapabilities (
   @SerializedName("hpna") val hpna: Boolean,
   @SerializedName("pvr") val pvr: Boolean,
   @SerializedName("uhd") val uhd: Boolean,
   @SerializedName("wifi") val wifi: Boolean
)
