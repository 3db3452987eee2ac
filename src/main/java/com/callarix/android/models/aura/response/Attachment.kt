/*
 * A parcelable data class of content type, content and name strings, each empty by default.
 */
package com.callarix.android.models.aura.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
        var contentType: String = "",
        var content: String = "",
        var name: String = ""

) : Parcelable
