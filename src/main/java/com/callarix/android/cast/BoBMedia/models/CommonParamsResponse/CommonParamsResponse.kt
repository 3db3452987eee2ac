/*
 * Serializable response body mapped by Gson. It holds a numeric result code, descriptive text and
 * a ResultData payload under resultData.
 */
package com.callarix.android.cast.BoBMedia.models.CommonParamsResponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CommonParamsResponse (@SerializedName("resultCode") val resultCode: Int,
                                 @SerializedName("resultData") val resultData: ResultData,
                                 @SerializedName("resultText") val resultText: String) : Serializable
