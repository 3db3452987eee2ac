/*
 * Gson-mapped device details in a play-to reply, read from resultData: ID, friendly name and
 * HwCapabilities flags.
 */
package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import com.google.gson.annotations.SerializedName

data class ResultData (
   @SerializedName("deviceID") val deviceID: String,
   @SerializedName("friendlyName") val friendlyName: String,
   @SerializedName("hwCapabilities") val hwCapabilities: HwCapabilities
)
