/*
 * Converts either parcelable language model into the shared AudioSubtitleModel, and a null input
 * yields null.
 */
package com.callarix.android.models.database.entities.audioSubtitleModel

object AudioSubtitleMapper {

    /**
     * VOD input fills only the two languages, so uniqueId, channelCode and assetType stay null.
     */
    fun map(origin: AudioSubtitleVodModel?): AudioSubtitleModel? {
        origin?.let {
            return AudioSubtitleModel(
                audioLang = it.audioLang,
                subtitleLang = it.subtitleLang
            )
        }
        return null
    }

    /**
     * Live input also copies uniqueId and turns codCadena into channelCode.
     */
    fun map(origin: AudioSubtitleLiveModel?): AudioSubtitleModel? {
        origin?.let {
            return AudioSubtitleModel(
                audioLang = it.audioLang,
                subtitleLang = it.subtitleLang,
                uniqueId = it.uniqueId,
                channelCode = it.codCadena
            )
        }
        return null
    }

}
