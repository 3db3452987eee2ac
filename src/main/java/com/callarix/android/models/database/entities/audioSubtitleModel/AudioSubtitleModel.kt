/*
 * Holds a language pair with the identifiers that decide whether live data setup is needed.
 */
package com.callarix.android.models.database.entities.audioSubtitleModel

data class AudioSubtitleModel(
    var audioLang: String? = null,
    var subtitleLang: String? = null,
    val uniqueId: String? = null,
    val channelCode: String? = null,
    var assetType: String? = null
){
    fun needsLiveDataConfig() : Boolean{
        // LIVE matches in any letter case, but NPVR and U7D match only in upper case, so "npvr"
        // gives false. A null or empty channelCode always gives false.
        if(!channelCode.isNullOrEmpty() && (assetType?.uppercase() == "LIVE" || assetType == "NPVR" || assetType == "U7D")){
            return true
        }
        return false
    }
}
