/*
 * Parcelable record of one attachment, carrying only its content type string.
 */
package com.callarix.android.models.aura.response.partialResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartialAttachment(
    var contentType: String = ""
) : Parcelable
