/*
 * Gson serializes this request body with Data nested under "data". All five properties are
 * non-null Kotlin types, so each JSON field gets a value.
 */
package com.callarix.android.cast.BoBMedia.models.SendKeyPayload

import com.google.gson.annotations.SerializedName

data class SendKeyPayload(
    @SerializedName("acc")
    val acc: String,
    @SerializedName("command")
    val command: String,
    @SerializedName("deviceID")
    val deviceID: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("data")
    val data: Data
)
