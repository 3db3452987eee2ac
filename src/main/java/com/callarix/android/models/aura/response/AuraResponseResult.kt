/*
 * Mutable response holder; every field starts null, zero or true until assigned.
 */
package com.callarix.android.models.aura.response

import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions

class AuraResponseResult {
    var termsOfUse: AuraTermsConditions? = null
    var channelData: ChannelData? = null

    var type = 0
    var status = 0
    /**
     * Defaults to true until something sets it otherwise.
     */
    var isTextFromKeyboard = true
}
