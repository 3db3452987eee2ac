package com.callarix.android.cast.BoBMedia.models.PlayToResponse

import s9.c_2

/**
 * Hardware capability flags carried in ResultData; all four are non-null Booleans.
 */
data class HwCapabilities (
   @c_2("hpna") val hpna: Boolean,
   @c_2("pvr") val pvr: Boolean,
   @c_2("uhd") val uhd: Boolean,
   @c_2("wifi") val wifi: Boolean
)
