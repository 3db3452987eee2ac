/*
 * Defines a JSON message that Gson reads or writes by its SerializedName keys: acc, command,
 * deviceName and deviceID, plus a nested Data object.
 */
package com.callarix.android.cast.BoBMedia.models.LiveParamsPayload

import com.google.gson.annotations.SerializedName

data class LiveParamPayload (
    @SerializedName("acc")
    val acc: String,
    @SerializedName("command")
    val command: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceID")
    val deviceID: String
)
