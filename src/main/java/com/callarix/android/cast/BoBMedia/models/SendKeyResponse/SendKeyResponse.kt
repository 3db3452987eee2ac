/*
 * Gson deserializes the top-level reply into a numeric result code, a result text and a nested
 * ResultData describing the device.
 */
package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import com.google.gson.annotations.SerializedName

data class SendKeyResponse(
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("resultData")
    val resultData: ResultData,
    @SerializedName("resultText")
    val resultText: String
)
