/*
 * Gson maps this single key name to the JSON field "keyName".
 */
package com.callarix.android.cast.BoBMedia.models.SendKeyPayload

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("keyName")
    val keyName: String
)
