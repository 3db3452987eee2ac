/*
 * Parcelable token data whose defaults of empty strings and zero allow a no-argument instance.
 */
package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CTokenDownloadModel(
        var access_token: String = "",
        var token_type: String = "",
        var expires_in: Int = 0
): Parcelable
