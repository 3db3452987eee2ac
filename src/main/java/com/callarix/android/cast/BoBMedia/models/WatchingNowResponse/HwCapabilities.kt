package com.callarix.android.cast.BoBMedia.models.WatchingNowResponse

import s9.c_2

/**
 * All four flags are non-null Booleans and equality compares every flag.
 */
data class HwCapabilities(
    @c_2("hpna") val hpna: Boolean,
    @c_2("pvr") val pvr: Boolean,
    @c_2("uhd") val uhd: Boolean,
    @c_2("wifi") val wifi: Boolean
)
