package com.callarix.android.cast.BoBMedia.models.SendKeyPayload

import s9.c_2

/**
 * Send-key request body. Every field is required and non-null, with no defaults.
 */
data class SendKeyPayload(
    @c_2("acc")
    val acc: String,
    @c_2("command")
    val command: String,
    @c_2("deviceID")
    val deviceID: String,
    @c_2("deviceName")
    val deviceName: String,
    @c_2("data")
    val data: Data
)
