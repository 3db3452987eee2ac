package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import s9.c_2

/**
 * Holds one required flag, dash, with no default value.
 */
data class SWCaps(

    @c_2("dash")
    val dash: Boolean
)
