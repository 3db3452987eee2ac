package com.callarix.android.cast.BoBMedia.models.PlayToMessagePayLoad

import s9.c_2

/*
    Keys and values of a play-to message payload.
 */
data class PlayToPayload (
    @c_2("acc") val acc: String,
    @c_2("command") val command: String,
    @c_2("deviceName") val deviceName: String,
    @c_2("deviceID") val deviceID: String,
    @c_2("profileID") val profileID: Int,
    @c_2("data") val data: Data
)
