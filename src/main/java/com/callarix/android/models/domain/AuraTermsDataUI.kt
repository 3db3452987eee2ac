/*
 * Parcelable holder of required terms text, with nullable more-info text, more-info URL and accept
 * URL.
 */
package com.callarix.android.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuraTermsDataUI (var termsText: String, var moreInfoText: String?, var moreInfoUrl: String?, var acceptUrl: String?): Parcelable
