package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import s9.a_2
import s9.c_2

/**
 * Both fields default to null, so ButtonDto() with no arguments is valid.
 */
@Parcelize
data class ButtonDto(
        @a_2
        @c_2("Bot")
        var text: String? = null,
        @a_2
        @c_2("Accion")
        var action: String? = null
): Parcelable
