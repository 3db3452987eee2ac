/*
 * Declares the detail-screen data contract. Suspend functions cover the playback token, detail,
 * similar and extra content, channel lookup and saving episodes and seasons. Seasons are exposed
 * as DataFlow streams, and tab actions as a map.
 */
package app.repository

import app.flow.DataFlow
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.detailModel.Temporada
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel
import com.callarix.android.models.database.entities.seasonModel.SeasonModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.TrackingDetailInfo
import tabs.Action2
import tabs.TabType
import java.util.HashMap

interface DetailRepository2 {

    suspend fun getPlaybackToken(): String

    suspend fun getDetail(idUrlDetail: IdUrlDetail): DetailModel

    /**
     * Takes a content id with its duration and bookmark and returns the resulting DetailModel.
     */
    suspend fun updateDetail(
        id: Int,
        duration: Long,
        bookmark: Long
    ): DetailModel

    /**
     * The two season streams differ in their argument: this one takes a season id, getSeasons a
     * series id.
     */
    fun getSeasonsFlow(seasonId: Int): DataFlow<List<SeasonModel>>

    fun getSeasons(seriesId: Int): DataFlow<List<SeasonModel>>

    suspend fun getSimilarContents(similarLink: Link): List<Contenido>

    suspend fun getExtraContents(extraLink: Link): List<Contenido>

    suspend fun getChannelByName(channelName: String): ChannelModel

    /**
     * Returns a java.util.HashMap, a mutable map keyed by TabType.
     */
    fun getTabActions(): HashMap<TabType, Action2>

    suspend fun saveEpisodes(freshEpisodes: List<EpisodeModel>)

    /**
     * seriesId is required, but seasonId may be null.
     */
    suspend fun saveSeasons(
        seriesId: Int,
        seasonId: Int?,
        rawSeasons: List<Temporada>
    )

    suspend fun getDetailForTracking(trackingDetailInfo: TrackingDetailInfo): DetailModel

    suspend fun clearDetails()
}
