/*
 * Defines a flat JSON message of acc, command, deviceID and deviceName strings, like
 * LiveParamPayload but without its data object.
 */
package com.callarix.android.cast.BoBMedia.models.ParamsPayload

import com.google.gson.annotations.SerializedName

data class ParamsPayload (
    @SerializedName("acc")
    val acc: String,
    @SerializedName("command")
    val command: String,
    @SerializedName("deviceID")
    val deviceID: String,
    @SerializedName("deviceName")
    val deviceName: String
)
