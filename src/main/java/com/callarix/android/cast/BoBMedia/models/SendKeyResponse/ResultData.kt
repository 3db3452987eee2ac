package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import s9.c_2

/**
 * Identifies the responding device and carries its hardware capabilities.
 */
data class ResultData(
    @c_2("deviceID")
    val deviceID: String,
    @c_2("friendlyName")
    val friendlyName: String,
    @c_2("hwCapabilities")
    val hwCapabilities: HwCapabilities
)
