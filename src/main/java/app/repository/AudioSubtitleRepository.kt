/*
 * Stores and reads per-profile audio and subtitle language choices, split into live rows looked up
 * by profile and channel code and VOD rows looked up by profile id. Every method first reads the
 * logged-in user from loginDao, takes the selected profile id from it, and does nothing (or
 * returns null) when no user is stored. needsLiveDataConfig() on the incoming model picks the live
 * or VOD path. The save methods pass live cases on to the register methods, which build the live
 * row id by joining the profile id and the channel code.
 */
package app.repository

import app.database.dao.AudioSubtitleDao
import app.database.dao.LoginDao
import logging.Logger
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleMapper
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleModel
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel

class AudioSubtitleRepository(
    private val audioSubtitleDao: AudioSubtitleDao,
    private val loginDao: LoginDao
) {
    /**
     * Returns the stored choice through AudioSubtitleMapper: live lookups use the profile id plus
     * channelCode, VOD lookups the profile id alone, and null comes back when no user is stored.
     */
    fun getSelectedAudioSubtitle(audioSubtitleData: AudioSubtitleModel): AudioSubtitleModel? {
        Logger.debug(" ---> getAudioSubtitleSelected()")
        loginDao.getUserData()?.let { userData ->
            val profileId = userData.commonValuesModel.selectedProfileId
            Logger.info(" selected profile Id : %d ", profileId)
            // This return inside let leaves the whole function, so the null at the end is reached
            // only when getUserData() yields nothing.
            return if (audioSubtitleData.needsLiveDataConfig()) {
                AudioSubtitleMapper.map(audioSubtitleDao.findLiveTrack(profileId, audioSubtitleData.channelCode))
            } else {
                AudioSubtitleMapper.map(audioSubtitleDao.findVodTrack(profileId))
            }
        }
        return null
    }

    /**
     * Writes the live audio language for the selected profile and channel: if a live row with id
     * profileId+channelCode exists, it goes to the dao update call, otherwise a new live row is
     * inserted.
     */
    fun registerAudioTrack(audioSubtitleData: AudioSubtitleModel) {
        Logger.debug(" ---> registerAudioTrack()")
        Logger.info(
            " registerAudioTrack :: audioLang : %s codCadena : %s",
            audioSubtitleData.audioLang, audioSubtitleData.channelCode
        )

        loginDao.getUserData()?.let { userData ->
            val codCadena = audioSubtitleData.channelCode
            // A null or empty channel code returns before any read or write, because the row id is
            // built from it.
            if (codCadena == null || codCadena.isEmpty()) return
            val profileId = userData.commonValuesModel.selectedProfileId
            // The id is a plain concatenation with no separator, e.g. profile 12 and channel "LA"
            // give "12LA".
            if (audioSubtitleDao.findLiveTrackById("$profileId$codCadena") != null) {
                audioSubtitleDao.updateVodTrack(audioSubtitleData.audioLang, "$profileId$codCadena")
            } else {
                // A new row sets only the audio language; the subtitle language keeps whatever
                // default the entity has.
                audioSubtitleDao.insertLiveTrack(AudioSubtitleLiveModel("$profileId$codCadena").apply {
                    this.profileId = profileId
                    this.codCadena = audioSubtitleData.channelCode
                    this.audioLang = audioSubtitleData.audioLang
                })
            }
        }
    }

    /**
     * Follows the same steps as registerAudioTrack for the subtitle language and uses the same
     * profileId+channelCode id, so audio and subtitle choices for one channel share one live row
     * id.
     */
    fun registerSubtitleTrack(audioSubtitleData: AudioSubtitleModel) {
        Logger.debug("---> registerSubtitleTrack()")
        Logger.info(
            " registerSubtitleTrack :: subtitleLang : %s codCadena : %s",
            audioSubtitleData.subtitleLang, audioSubtitleData.channelCode
        )
        loginDao.getUserData()?.let { userData ->
            val codCadena = audioSubtitleData.channelCode
            if (codCadena == null || codCadena.isEmpty()) return
            val profileId = userData.commonValuesModel.selectedProfileId
            if (audioSubtitleDao.findLiveTrackById("$profileId$codCadena") != null) {
                audioSubtitleDao.updateLiveTrack("$profileId$codCadena", audioSubtitleData.subtitleLang)
            } else {
                // A new row sets only the subtitle language.
                audioSubtitleDao.insertLiveTrack(AudioSubtitleLiveModel("$profileId$codCadena").apply {
                    this.profileId = profileId
                    this.codCadena = audioSubtitleData.channelCode
                    this.subtitleLang = audioSubtitleData.subtitleLang
                })
            }
        }
    }

    /**
     * Saves an audio choice: live content goes to registerAudioTrack, which reads the user again,
     * while VOD content either takes the dao branch for an existing profile row or inserts a new
     * VOD row holding only the audio language.
     */
    fun saveAudioTrack(audioSubtitleModel: AudioSubtitleModel) {
        Logger.debug(" ---> registerAudioTrack()")
        loginDao.getUserData()?.let { userData ->
            val profileId = userData.commonValuesModel.selectedProfileId
            if (audioSubtitleModel.needsLiveDataConfig()) {
                registerAudioTrack(audioSubtitleModel)
            } else if (audioSubtitleDao.findVodTrack(profileId) != null) {
                audioSubtitleDao.deleteVodTrack(audioSubtitleModel.audioLang, profileId)
            } else {
                audioSubtitleDao.insertVodTrack(AudioSubtitleVodModel().apply {
                    this.profileId = profileId
                    this.audioLang = audioSubtitleModel.audioLang
                })
            }
        }
    }

    /**
     * Subtitle counterpart of saveAudioTrack: live content goes to registerSubtitleTrack, VOD
     * content with an existing profile row takes the dao branch, and otherwise a VOD row holding
     * only the subtitle language is inserted.
     */
    fun saveSubtitleTrack(audioSubtitleModel: AudioSubtitleModel) {
        Logger.debug("---> registerSubtitleTrack()")
        loginDao.getUserData()?.let { userData ->
            val profileId = userData.commonValuesModel.selectedProfileId
            if (audioSubtitleModel.needsLiveDataConfig()) {
                registerSubtitleTrack(audioSubtitleModel)
            } else if (audioSubtitleDao.findVodTrack(profileId) != null) {
                audioSubtitleDao.deleteLiveTrack(audioSubtitleModel.subtitleLang, profileId)
            } else {
                audioSubtitleDao.insertVodTrack(AudioSubtitleVodModel().apply {
                    this.profileId = profileId
                    this.subtitleLang = audioSubtitleModel.subtitleLang
                })
            }
        }
    }
}
