package com.callarix.android.cast.BoBMedia.models.SendKeyPayload

import s9.c_2

/**
 * Holds the key name; nested in SendKeyPayload under its "data" field.
 */
data class Data(
    @c_2("keyName")
    val keyName: String
)
