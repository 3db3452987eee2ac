/*
 * Fetches content details, season lists, channel details and related content lists from the
 * catalog API, and stores season data through the season DAO. Each remote call follows the same
 * path. It reads user data from LoginDao, builds the URL with UrlCreator or CatalogUtils, resolves
 * an authorization header plus a realm flag, and wraps the API call in tryCall. Either.Error is
 * turned into a RuntimeException carrying the server message or a fixed fallback. For seasons,
 * fetchSeasonsFromServer refreshes the stored seasons of a series, downloads every season
 * concurrently, converts them through mapDetailsToSeasons and mapEpisodes, and inserts the
 * results. getSeasons and getSeasonsFlow then observe the stored rows.
 */
package app.repository

import app.auth.getAuthorizationHeader
import app.auth.hasFauRealm
import app.auth.resolveAuthorization
import app.catalog.CatalogUtils
import app.database.dao.LoginDao
import app.database.dao.SdDao
import app.database.dao.SeasonDao
import app.network.CatalogApi
import app.util3.DetailUtils
import app.util3.ErrorResult
import app.util3.LinkFinder
import app.util3.Either
import app.util3.StringUtils
import app.util.UrlCreator
import app.util3.tryCall
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.catalogModel.Contenido
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.detailModel.Episodio
import com.callarix.android.models.database.entities.detailModel.Temporada
import com.callarix.android.models.database.entities.episodeModel.EpisodeModel
import com.callarix.android.models.database.entities.episodeModel.LightEpisodeModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.seasonModel.SeasonModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.IdUrlDetail
import com.callarix.android.models.domain.TrackingDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tabs.Action2
import tabs.ActionType
import logging.Logger

/**
 * Keeps no mutable state of its own: anything persisted goes through the DAOs, and anything remote
 * goes through detailService.
 */
class DetailRepository(
    private val detailService: CatalogApi,
    private val loginDao: LoginDao,
    private val seasonDao: SeasonDao,
    private val sdDao: SdDao,
) : DetailRepository2 {

    companion object {
        /**
         * Link relation searched for among a season's links to find the URL of that season's
         * detail.
         */
        private const val TEMPORADA_LINK: String = "details"
        /**
         * Value used for the "user" URL variable in requestDetailForLocalPlay when the profile id
         * is null or empty.
         */
        private const val LOGGED_OUT: String = "anonimo"
    }

    /**
     * Builds a new map on every call with ten entries, one Action2 per ActionType, so a caller can
     * change its map without touching anyone else's.
     */
    override fun getRightsCache(): HashMap<ActionType, Action2> {
        val rightsCache: HashMap<ActionType, Action2> = HashMap()
        rightsCache[ActionType.TYPE_RECORD] = Action2.record()
        rightsCache[ActionType.TYPE_DOWNLOAD] = Action2.download()
        rightsCache[ActionType.TYPE_FAVOURITE] = Action2.favourite()
        rightsCache[ActionType.TYPE_RESTART] = Action2.restart()
        rightsCache[ActionType.TYPE_LIKE] = Action2.like()
        rightsCache[ActionType.TYPE_SHARE] = Action2.share()
        rightsCache[ActionType.TYPE_STOP_WATCHING] = Action2.stopWatching()
        rightsCache[ActionType.TYPE_MENU] = Action2.menu()
        rightsCache[ActionType.TYPE_EPISODES] = Action2.episodes()
        rightsCache[ActionType.TYPE_TRAILER] = Action2.trailer()
        return rightsCache
    }

    /**
     * Runs on Dispatchers.IO. The authorization header comes from the token name and the stored
     * init data, and the second API flag comes from hasFauRealm on that same token name.
     */
    override suspend fun getDetailInfo(idUrlDetail: IdUrlDetail): DetailModel {
        return withContext(Dispatchers.IO) {
            val userData = loginDao.getUserData()
            val urlCreator = UrlCreator(idUrlDetail.detailUrl, userData)
            val url = urlCreator.buildUrl()
            val authorization = getAuthorizationHeader(idUrlDetail.tokenName, userData?.initDataModel)
            val has628Cert = idUrlDetail.tokenName.hasFauRealm()
            val result = tryCall { detailService.getDetail(authorization, has628Cert, url) }
            when (result) {
                is Either.Success -> {
                    val detailModel = result.value
                    // The season label goes through StringUtils.digitsOnly before the model is
                    // returned, which is the same normalisation mapDetailsToSeasons applies before
                    // parsing a season number.
                    detailModel.temporada = StringUtils.digitsOnly(detailModel.temporada)
                    detailModel
                }
                is Either.Error -> {
                    // The cast expects tryCall to report failures as ErrorResult; the message
                    // falls back to a fixed text when the server gives none.
                    val error = result.error as ErrorResult
                    throw RuntimeException(error.error?.errorMessage ?: "Get detail info unknown error")
                }
            }
        }
    }

    /**
     * Returns normally only when every requested season was fetched and at least one has episodes;
     * otherwise it signals the outcome through the exception message NO_SEASONS or WITH_ERRORS.
     */
    override suspend fun fetchSeasonsFromServer(
        idProgram: Int,
        trackedSeasonId: Int?,
        seasons: List<Temporada>
    ) {
        withContext(Dispatchers.IO) {
            // The refresh runs before the empty check, so the stored seasons of the series are
            // refreshed even when the call then fails with NO_SEASONS.
            refreshSeriesSeasons(idProgram)
            if (seasons.isEmpty()) {
                throw RuntimeException("NO_SEASONS")
            }
            val userData = loginDao.getUserData()
            // Keeps seasons that have a non-empty details href and, when trackedSeasonId is given,
            // only that season; distinctBy keeps the first of each id. Example: ids 3, 3, 5 with
            // no tracked id give 3 and 5, while a tracked id of 5 gives only 5.
            val details: List<Pair<Link, String?>> = seasons
                .filter { season ->
                    val href = LinkFinder.findLink(season.links, TEMPORADA_LINK, null)?.href
                    !href.isNullOrEmpty() && (trackedSeasonId == null || season.id == trackedSeasonId)
                }
                .distinctBy { it.id }
                .mapNotNull { season ->
                    LinkFinder.findLink(season.links, TEMPORADA_LINK, null)?.let { link ->
                        Pair(link, season.titulo)
                    }
                }

            val detailsDef = details.map { pair ->
                val timeout = ("20000".toInt() * 2).toString()
                val link = pair.first
                // A missing or empty href gives an empty URL instead of being skipped here.
                val url = link.href?.takeIf { it.isNotEmpty() }
                    ?.let { UrlCreator(it, userData).buildUrl() } ?: ""
                val (has628Cert, authorization) = link.resolveAuthorization(userData?.initDataModel)
                // Every request is started with async before any of them is awaited, so all season
                // requests run concurrently inside the withContext scope.
                async {
                    val result = tryCall {
                        detailService.getSeasonDetail(timeout, authorization, has628Cert, url)
                    }
                    // A failed request yields null and is then dropped by mapNotNull, so one
                    // failure does not cancel the other seasons; the shortfall is detected by the
                    // size check further down.
                    if (result is Either.Success) result.value else null
                }
            }

            val loadedSeasons: List<DetailModel> =
                detailsDef.mapNotNull { it.await() }

            // Mapping also drops seasons whose id or series id is not positive, which likewise
            // makes seasonModels shorter than details.
            val seasonModels = mapDetailsToSeasons(loadedSeasons)

            val deferredInserts = seasonModels.map { seasonModel ->
                async {
                    seasonDao.insertResult(seasonModel)
                }
            }
            // All inserts are awaited before the outcome is judged, so the rows are already stored
            // even when an exception follows.
            deferredInserts.forEach { it.await() }
            // Compares the number of requested links with the seasons that survived both fetching
            // and mapping. Example: 4 links with 3 successful responses gives false.
            val fetchedAllSeasons = details.size == seasonModels.size
            // If no season has episodes, the result is NO_SEASONS even when every season was
            // fetched. If some have episodes but seasons are missing, the result is WITH_ERRORS.
            if (seasonModels.any { it.episodios.isNotEmpty() }) {
                if (!fetchedAllSeasons) {
                    throw RuntimeException("WITH_ERRORS")
                }
            } else {
                throw RuntimeException("NO_SEASONS")
            }
        }
    }

    /**
     * Differs from getSeasons only in the second loadSeasons argument, 1 here and 0 there;
     * distinctUntilChanged suppresses emissions equal to the previous list.
     */
    override fun getSeasonsFlow(seasonId: Int): Flow<List<SeasonModel>> {
        return seasonDao.loadSeasons(seasonId, 1).distinctUntilChanged().map { values ->
            values!!
        }
    }

    override fun getSeasons(seriesId: Int): Flow<List<SeasonModel>> {
        return seasonDao.loadSeasons(seriesId, 0).distinctUntilChanged().map { values ->
            values!!
        }
    }

    /**
     * Any failure is logged without the exception and then swallowed, so callers continue as if
     * the update had succeeded.
     */
    override suspend fun updateEpisodesShowId(freshEpisodes: List<EpisodeModel>) {
        try {
            seasonDao.updateShowId(freshEpisodes)
        } catch (e: Exception) {
            Logger.error("An exception occurred updating the showId for episodes")
        }
    }


    /**
     * Looks the channel endpoint up in sdDao and builds its query with no extra parameters. The
     * channel name is passed separately to the API, and the first returned channel is used.
     */
    override suspend fun requestChannelDetail(channelName: String): ChannelModel {
        val channelEndPoint = sdDao.getEndpoint("movistarplus/TV", "canales-perfil")
            ?: throw RuntimeException("Endpoint not found for channels")
        val userData = loginDao.getUserData()
        val urlWithQueryParams: String =
            CatalogUtils.buildQuery(channelEndPoint.address, emptyList(), userData, null, null)
        val authorization = getAuthorizationHeader(channelEndPoint.token, userData?.initDataModel)
        val has628Cert: Boolean = channelEndPoint.token.hasFauRealm()
        return when (val result: Either<List<ChannelModel>> =
            tryCall { detailService.getChannelDetail(authorization, has628Cert, urlWithQueryParams, channelName) }) {

            is Either.Success -> {
                val all = result.value
                // An empty list from the server is reported as "Channel detail not found".
                all.firstOrNull() ?: throw RuntimeException("Channel detail not found")
            }

            is Either.Error -> {
                val error: ErrorResult = result.error as ErrorResult
                throw RuntimeException(error.error?.errorMessage ?: "Get channel detail unknown error")
            }
        }
    }

    /**
     * Checks run in this order: episode info present, id above zero (null counts as 0), user data,
     * init data, non-empty href. The href is used as is, without UrlCreator, and temporada is not
     * normalised here.
     */
    override suspend fun requestTrackingDetail(
        trackingDetailInfo: TrackingDetailInfo
    ): DetailModel {
        val episodeInfo = trackingDetailInfo.currentEpisodeInfo
            ?: throw RuntimeException("No tracked episode available")
        if ((episodeInfo.id ?: 0) <= 0) {
            throw RuntimeException("No tracked episode available")
        }
        val userData: UserDataModel = loginDao.getUserData()
            ?: throw IllegalArgumentException("No user data available to fetch tracking detail")
        val initData: InitDataModel = userData.initDataModel
            ?: throw IllegalArgumentException("No user data available to fetch tracking detail")
        val trackingDetailUrl: String = episodeInfo.href
            ?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("Tracking detail link not valid")
        // The episode info supplies both the realm flag and the header, taken from its own token
        // together with the init data.
        val (has628Cert, authorization) = episodeInfo.resolveAuthorization(initData)
        val result: Either<DetailModel> =
            tryCall { detailService.getDetail(authorization, has628Cert, trackingDetailUrl) }
        return when (result) {
            is Either.Success -> {
                result.value
            }
            is Either.Error -> {
                val error: ErrorResult = result.error as ErrorResult
                val errorMessage: String = error.error?.errorMessage ?: "Get detail info unknown error"
                throw RuntimeException(errorMessage)
            }
        }
    }

    /**
     * Reads the profile id on Dispatchers.IO.
     */
    override suspend fun getProfileId(): String? {
        return withContext(Dispatchers.IO) { loginDao.getProfileId() }
    }

    /**
     * Builds the detail URL by replacing the {id} token and setting the user variable. No user
     * data is given to UrlCreator here, although the stored user data is still used for the
     * authorization header.
     */
    override suspend fun requestDetailForLocalPlay(id: Int, duration: Long, bookmark: Long): DetailModel {
        val profileId = loginDao.getProfileId()
        val user = (profileId?.takeIf { it.isNotEmpty() }) ?: LOGGED_OUT
        val endPointData: Endpoint = sdDao.getEndpoint("movistarplus/consultas", "ficha")
            ?: throw RuntimeException("Endpoint not found for channels")
        val tokens: HashMap<String, String> = HashMap()
        tokens["{id}"] = id.toString()
        val vars: HashMap<String, String> = HashMap()
        vars["user"] = user
        val urlCreator = UrlCreator(endPointData.address, null)
        val url = urlCreator.buildUrl(tokens, vars, null)
        Logger.debug(url)
        val userData = loginDao.getUserData()
        val authorization = getAuthorizationHeader(endPointData.token, userData?.initDataModel)
        val has628Cert = endPointData.token.hasFauRealm()
        val result: Either<DetailModel> = tryCall { detailService.getDetail(authorization, has628Cert, url) }
        when (result) {
            is Either.Success -> {
                return result.value.also {
                    it.temporada = StringUtils.digitsOnly(it.temporada)
                    // The locally known duration wins whenever the server value is missing or
                    // different. Example: a server value of 3600 with duration 3500 stores 3500.
                    // The bookmark is always overwritten.
                    if (it.duracion == null || it.duracion?.toLong() != duration) {

                        it.duracion = duration.toInt()
                    }
                    it.bookmark = bookmark.toInt()
                }
            }
            is Either.Error -> {
                val error: ErrorResult = result.error as ErrorResult
                val errorMessage: String = error.error?.errorMessage ?: "Get detail info unknown error"
                throw RuntimeException(errorMessage)
            }
        }
    }

    override suspend fun clearDetails() {
        seasonDao.clear()
    }

    /**
     * Public but not part of the interface; fetchSeasonsFromServer calls it before fetching.
     */
    suspend fun refreshSeriesSeasons(seriesId: Int) {
        seasonDao.refresh(seriesId)
    }

    /**
     * The URL is empty when href is null or empty, or when buildUrl returns null. The link itself
     * resolves the authorization through resolveAuthorization.
     */
    override suspend fun getExtraContent(extraLink: Link): List<Contenido> {
        return withContext(Dispatchers.IO) {
            with(extraLink) {
                val userData = loginDao.getUserData()
                val url = if (href?.isNotEmpty() == true) UrlCreator(href!!, userData).buildUrl() ?: "" else ""
                val (has628Cert, authorization) = resolveAuthorization(userData?.initDataModel)
                val result = tryCall { detailService.getExtraContentList(authorization, has628Cert, url) }
                when (result) {
                    is Either.Success -> result.value
                    is Either.Error -> {
                        val error: ErrorResult = result.error as ErrorResult
                        throw RuntimeException(error.error?.errorMessage ?: "Get similar content unknown error")
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as getExtraContent with the similar link, including the same service
     * call getExtraContentList and the same fallback message.
     */
    override suspend fun getSimilarContent(similarLink: Link): List<Contenido> {
        return withContext(Dispatchers.IO) {
            with(similarLink) {
                val userData = loginDao.getUserData()
                val url = if (href?.isNotEmpty() == true) UrlCreator(href!!, userData).buildUrl() ?: "" else ""
                val (has628Cert, authorization) = resolveAuthorization(userData?.initDataModel)
                val result = tryCall { detailService.getExtraContentList(authorization, has628Cert, url) }
                when (result) {
                    is Either.Success -> result.value
                    is Either.Error -> {
                        val error: ErrorResult = result.error as ErrorResult
                        throw RuntimeException(error.error?.errorMessage ?: "Get similar content unknown error")
                    }
                }
            }
        }
    }

    /**
     * Missing ids become -1, and the series id falls back to the container's id. The final filter
     * then drops any season without a positive id and series id, so such fallbacks never reach the
     * DAO.
     */
    private fun mapDetailsToSeasons(details: List<DetailModel>): List<SeasonModel> {
        return details.map { dm ->
            SeasonModel().apply {
                id = dm.id ?: -1
                serialId = dm.serialId ?: -1
                idSerie = dm.idSerie ?: dm.contenedor?.id ?: -1
                temporada = dm.titulo
                descripcion = dm.descripcion
                anno = dm.anno
                ordenacionDescendente = dm.ordenacionDescendente ?: false
                descargable = dm.descargable ?: false
                imageUrl = DetailUtils.getVerticalImageUrl(dm.imagenes)
                trailerUrl = DetailUtils.getTrailerUrl(dm.trailers)
                audios = dm.audioDescription
                forKids = dm.kids
                val seasonNumber = StringUtils.digitsOnly(dm.temporada)!!
                // An empty digit string or one that toIntOrNull cannot parse gives 0. Example: a
                // label of "12" gives 12.
                this.seasonNumber = seasonNumber.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
                // id and idSerie are assigned earlier in this block, so episodes receive this
                // season's final ids. When either is -1, mapEpisodes filters out every episode.
                episodios = dm.episodios?.let { mapEpisodes(it, id, idSerie) }
            }
        }.filter { it.id > 0 && it.idSerie > 0 }
    }

    /**
     * Merges light episode state into a season only when the season has light entries and their
     * count equals its episode count. It sorts the episodes by number, copies bookmark, recording
     * state and showId by matching id, and marks every episode of that season with the season's
     * isScheduled.
     */
    private fun applyLightEpisodes(
        seasonModels: List<SeasonModel>,
        lightEpisodeModels: List<LightEpisodeModel>
    ) {
        seasonModels.forEach { seasonModel ->
            val episodeModels = lightEpisodeModels.filter { it.idSeason == seasonModel.id }
            if (episodeModels.isNotEmpty() && episodeModels.size == seasonModel.episodios.size) {
                seasonModel.episodios.sortBy { it.episodeNumber }
                seasonModel.episodios.forEach { episodeModel ->
                    val light = episodeModels.firstOrNull { it.id == episodeModel.id }
                    light?.let {
                        episodeModel.bookmark = light.bookmark
                        episodeModel.recordingState = light.recordingState
                        episodeModel.showId = light.showId
                    }
                    episodeModel.recordedOrRecordingBySerie = seasonModel.isScheduled
                }
            }
        }
    }

    private fun mapEpisodes(
        episodes: List<Episodio>?,
        seasonId: Int,
        seriesId: Int
    ): List<EpisodeModel> {
        // Null input gives an empty list.
        if (episodes == null) {
            return emptyList()
        }
        val episodeModels = episodes.map { episode ->
            val originId = with(episode) {
                EpisodeModel().apply {
                    // Episodes without editorial data get id -1, and the filter at the end removes
                    // them.
                    id = episode.datosEditoriales?.id ?: -1
                    this.idSeason = seasonId
                    this.idSerie = seriesId
                    descargable = episode.descargable ?: false
                    datosAccesoAnonimo =episode.datosAccesoAnonimo
                    vodItems = episode.vodItems
                    pases = episode.pases
                    episode.datosEditoriales?.let {
                        // A missing or non-numeric episode number becomes -1.
                        episodeNumber = it.numeroEpisodio?.toIntOrNull() ?: -1
                        title = it.tituloEpisodio
                        description = it.resenia
                        imageUrl = DetailUtils.getHorizontalCoverUrl(it.imagenes)
                        ratingUrl = DetailUtils.getNivelMoralLogo(it.nivelMoral)
                        genre = it.generoComAntena
                        directo = it.directo ?: false
                        bingeWatchingAction = it.bingeWatchingAction
                        updateLinks(it.links)
                    }
                    // updateLinks runs twice, first with the editorial links and then with the
                    // episode's own links, in that order.
                    updateLinks(episode.links)
                }
            }
            originId
        }
        // Drops episodes with a non-positive id, season id or series id, so every episode of a
        // season mapped with fallback ids is removed.
        return episodeModels.filter { it.id > 0 && it.idSeason > 0 && it.idSerie > 0 }
    }
}
