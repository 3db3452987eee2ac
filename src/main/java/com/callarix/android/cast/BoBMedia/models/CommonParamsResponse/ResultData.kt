/*
 * Serializable payload of CommonParamsResponse, mapped by Gson, that holds a device ID and a
 * friendly name.
 */
package com.callarix.android.cast.BoBMedia.models.CommonParamsResponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultData (@SerializedName("deviceID") val deviceID: String,
						    @SerializedName("friendlyName") val friendlyName: String
) : Serializable
