package com.callarix.android.cast.BoBMedia.models.SendKeyResponse

import s9.c_2

/**
 * Four hardware capability flags, each a required non-null Boolean.
 */
data class HwCapabilities(
    @c_2("hpna")
    val hpna: Boolean,
    @c_2("pvr")
    val pvr: Boolean,
    @c_2("uhd")
    val uhd: Boolean,
    @c_2("wifi")
    val wifi: Boolean
)
