package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import s9.c_2

/**
 * Device details in a play-to response, including its hardware capability flags.
 */
data class ResultData (
   @c_2("deviceID") val deviceID: String,
   @c_2("friendlyName") val friendlyName: String,
   @c_2("hwCapabilities") val hwCapabilities: HwCapabilities
)
