/*
 * Combines CatalogApi calls with locally stored login and season data. Two Flow extensions replace
 * remotely supplied seasons with rows from SeasonDao, reading the database on the IO dispatcher
 * inside map. getSimilarContent resolves a link, the stored user data, a URL and an authorization
 * pair before calling the API, and turns every failure into an empty list. The request functions
 * wrap single API calls in tryCall and hand back its Either result unchanged.
 */
package app.repository

import app.auth.resolveAuthorization
import app.database.dao.LoginDao
import app.database.dao.SeasonDao
import logging.Logger
import app.network.CatalogApi
import app.util3.Either
import app.util.UrlCreator
import app.util3.tryCall
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel
import com.callarix.android.models.database.entities.seasonModel.SeasonModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DetailRepository(
    private val detailService: CatalogApi,
    private val loginDaoRepository: LoginDao,
    private val seasonDao: SeasonDao

) {
// DETAIL scope combinando season details e season
    fun Flow<DetailModel>.getSeasonsAndEpisodesByIdSeason(id: Int): Flow<DetailModel> =
        map { detail ->
            if (detail.seasons.isNotEmpty()) {
                val seasonsFromDb = withContext(Dispatchers.IO) { seasonDao.getSeasonsByIdSeason(id) }
                if (seasonsFromDb.isNotEmpty()) {
                    detail.copy(seasons = seasonsFromDb)
                } else {
                    detail
                }
            } else {
                detail
            }
        }

    fun Flow<List<SeasonModel>>.getSeasonsAndEpisodesByIdSeries(id: Int): Flow<List<SeasonModel>> =
        map { seasonDet ->
            if (seasonDet.isNotEmpty()) {
                // Unlike the detail variant, an empty database result here emits an empty list
                // instead of the incoming seasons.
                val seasonsFromDb = withContext(Dispatchers.IO) { seasonDao.getSeasonsByIdSeries(id) }
                if (seasonsFromDb.isNotEmpty()) {
                    // Both lists go to applyEpisodeStateToSeasons, but only seasonsFromDb is
                    // emitted.
                    applyEpisodeStateToSeasons(seasonsFromDb, seasonDet)
                    seasonsFromDb
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }


    //SEMELHANTES
    suspend fun getSimilarContent(userIdentifierLink: Link?): List<Contenido> =
        withContext(Dispatchers.IO) {
            // Any failure, from a null link to an API error, is logged and becomes an empty list,
            // so callers cannot tell failure from having no similar content.
            try {
                if (userIdentifierLink== null) {
                    throw IllegalArgumentException("Similar link is null")
                }

                val similarsHref = userIdentifierLink.href
                // takeUnless with isNullOrEmpty rejects both null and "", so either value throws
                // here.
                val href = similarsHref.takeUnless { it.isNullOrEmpty() }
                    ?: throw IllegalArgumentException("Similar link href is null or empty")
                val userData = loginDaoRepository.getUserData()


                val initData = userData?.initDataModel
                // userData may be null when no login is stored; an empty built URL throws.
                val similarList = UrlCreator(href, userData)
                    .buildUrl()
                    .takeIf { it.isNotEmpty() }
                    ?: throw RuntimeException("Invalid URL for similar content")

                // first: whether the request is authorized, second: the token to send
                val authSimilar = resolveAuthorization(userIdentifierLink, initData)

                when (val response = tryCall {
                    detailService.getSimilarContent(
                        authSimilar.second,
                        authSimilar.first,
                        true,
                        similarList
                    )
                }) {
                    is Either.Error -> {
                        // Falls back to a fixed message when the error body carries no
                        // errorMessage.
                        throw RuntimeException(
                            response.error.error?.errorMessage
                                ?: "Get similar content unknown error"
                        )
                    }

                    is Either.Success -> {
                        // A response without contenidos yields an empty list.
                        response.value.contenidos ?: emptyList()
                    }
                }
            } catch (e: Exception) {
                Logger.error("Error retrieving similar content: ${e.message}")
                emptyList()
            }
        }




    class EpisodeNumberComparator : Comparator<EpisodeModel> {
        override fun compare(first: EpisodeModel, second: EpisodeModel): Int {
            // compareValues orders by episodeNumber ascending, and if that field is nullable,
            // nulls sort first.
            return compareValues(first.episodeNumber, second.episodeNumber)
        }
    }

    suspend fun requestChannelDetail(
        programHref: String,
        useLocalData: Boolean,
        tcdnToken: String?,
        channelHref: String,
    ) = tryCall {
        detailService.getDetailContentEPG(
            programHref,
            useLocalData,
            tcdnToken!!,
            channelHref
        )
    }

    suspend fun requestDetailForLocalPlay(
        programHref: String,
        useLocalData: Boolean,
        tcdnToken: String,
    ) = tryCall {
        detailService.getDetailContent(
            "20000",
            "20000",
            "20000",
            programHref,
            useLocalData, true, tcdnToken
        )
    }

    suspend fun requestTrackingDetail(programHref: String, tcdnToken: String, useTcdn: Boolean,) = tryCall {
        // the first three query values keep the API defaults
        detailService.getDetailContent(
            url = programHref,
            useTcdn = useTcdn,
            addAuthHeader = true,
            token = tcdnToken
        )
    }

}
