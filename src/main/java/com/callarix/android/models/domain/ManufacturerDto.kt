package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import s9.a_2
import s9.c_2

/**
 * The single field defaults to null, so ManufacturerDto() takes no arguments.
 */
@Parcelize
data class ManufacturerDto(
        @a_2
        @c_2("manufacturer")
        var manufacturer: String? = null
): Parcelable
