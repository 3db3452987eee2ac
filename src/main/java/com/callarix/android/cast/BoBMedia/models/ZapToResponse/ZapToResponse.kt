/*
 * Top-level Gson model of a reply: a numeric code, a text, and nested ResultData.
 */
package com.callarix.android.cast.BoBMedia.models.ZapToResponse

import com.google.gson.annotations.SerializedName

data class ZapToResponse(
    @SerializedName("resultCode") val resultCode: Int,
    @SerializedName("resultData") val resultData: ResultData,
    @SerializedName("resultText") val resultText: String
)
