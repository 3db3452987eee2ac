/*
 * Gson reads the device identity and a nested HwCapabilities object from the response's
 * "resultData" object, using the annotated key names.
 */
package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import com.google.gson.annotations.SerializedName

data class ResultData(
    @SerializedName("deviceID")
    val deviceID: String,
    @SerializedName("friendlyName")
    val friendlyName: String,
    @SerializedName("hwCapabilities")
    val hwCapabilities: HwCapabilities
)
