/*
 * Gson fills this from a JSON object, with hwCapabilities parsed as a nested HwCapabilities
 * object.
 */
package com.callarix.android.cast.BoBMedia.models.ZapToResponse

import com.google.gson.annotations.SerializedName

data class ResultData(
    @SerializedName("deviceID") val deviceID: String,
    @SerializedName("friendlyName") val friendlyName: String,
    @SerializedName("hwCapabilities") val hwCapabilities: HwCapabilities
)
