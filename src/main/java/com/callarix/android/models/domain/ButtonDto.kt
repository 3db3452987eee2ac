/*
 * Parcelable button model whose text and action stay null until set.
 */
package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Parcelize
data class ButtonDto(
        @Expose
        @SerializedName("Bot")
        var text: String? = null,
        @Expose
        @SerializedName("Accion")
        var action: String? = null
): Parcelable
