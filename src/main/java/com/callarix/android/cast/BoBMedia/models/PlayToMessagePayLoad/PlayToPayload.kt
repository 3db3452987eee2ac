package com.callarix.android.cast.BoBMedia.models.PlayToMessagePayLoad

import com.google.gson.annotations.SerializedName

/*
    Keys and values of a play-to message payload.
 */
data class PlayToPayload (
    @SerializedName("acc") val acc: String,
    @SerializedName("command") val command: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceID") val deviceID: String,
    @SerializedName("profileID") val profileID: Int,
    @SerializedName("data") val data: Data
)
