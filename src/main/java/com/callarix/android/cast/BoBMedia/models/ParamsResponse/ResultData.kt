package com.callarix.android.cast.BoBMedia.models.ParamsResponse

import s9.c_2

/**
 * Every property is non-nullable with no default, so direct construction must supply all ten
 * values, including the nested objects.
 */
data class ResultData(


    @c_2("audiomode")
    val audiomode: String,


    @c_2("BTrcu")
    val bTrcu: Boolean,


    @c_2("colormode")
    val colormode: String,


    @c_2("HWCaps")
    val hWCaps: HWCaps,


    @c_2("manufacturer")
    val manufacturer: String,


    @c_2("model")
    val model: String,


    @c_2("partners")
    val partners: List<String>,


    @c_2("profile")
    val profile: Profile,


    @c_2("SWCaps")
    val sWCaps: SWCaps,


    @c_2("videomode")
    val videomode: String
)
