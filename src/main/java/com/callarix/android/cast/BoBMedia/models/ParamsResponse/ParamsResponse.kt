/*
 * Maps a JSON reply into one Serializable value: an integer resultCode, a resultText string and a
 * nested ResultData object.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamsResponse (
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("resultData")
    val resultData: ResultData,
    @SerializedName("resultText")
    val resultText: String
) : Serializable
