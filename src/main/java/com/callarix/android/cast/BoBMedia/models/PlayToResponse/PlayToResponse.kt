/*
 * Gson-mapped reply to a play-to request, carrying a result code, result text and ResultData
 * device details.
 */
package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import com.google.gson.annotations.SerializedName

data class PlayToResponse (
    @SerializedName("resultCode") val resultCode: Int,
    @SerializedName("resultData") val resultData: ResultData,
    @SerializedName("resultText") val resultText: String
)
