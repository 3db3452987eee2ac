package app.repository

import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.auth.resolveAuthorization
import app.database.dao.EndpointStore
import app.database.dao.SessionStore
import app.network.TrackingSeriesApi
import app.util3.LinkFinder
import app.util3.ReactiveEmissionUtils
import app.util.UrlCreator
import com.google.gson.Gson
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.GenericErrorResponseFAU
import com.callarix.android.models.domain.TrackingDetailInfo
import com.callarix.android.models.domain.TrackingState
import com.callarix.android.models.dto.TrackingSeriesDto
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Response
import timber.log.Timber

/**
 * Requests run with execute(), so they block whichever thread subscribes. Unfollow links are kept
 * in memory per series id between calls.
 */
class TrackingSeriesRepository(
    private val sdDao: EndpointStore,
    private val loginDao: SessionStore,
    private val webService: TrackingSeriesApi
) {

    // To map the unfollow links for each series -> SeriesId; UnfollowLink
    private val unfollowLinks = mutableMapOf<Int, Link>()

    /**
     * Filters a list of links tipically contained in the links property returned
     * by the seguimiento and primerepisodio services. Only links
     * related to episodes are returned.
     *
     * @param links The list of links to filter
     *
     * @return   List<Links>   list containing only links related to an episode.
     */
    private fun filterEpisodeLinks(links: List<Link>?) =
        links?.filter { it.type.equals("episode", true) } ?: emptyList()


    private fun loadEndpointAndUserData(name: String):
            Pair<Endpoint, UserDataModel> {
        // An empty name skips the lookup and returns a blank Endpoint, for callers that only need
        // the user data.
        val endpoint = if (name.isEmpty()) Endpoint() else
            sdDao.getEndpoint("movistarplus/cuenta", name)

        if (name.isNotEmpty() && (endpoint == null || endpoint.address == null)) {
            fail("No endpoint available")
        }

        val userData = loginDao.getAllUserData()
        // Throws before any request is made when there is no init data to build the authorization
        // header from.
        if (userData.initDataModel == null) {
            fail("No userData available")
        }

        return Pair(endpoint, userData)
    }

    fun syncFollowedSeries(): Completable = Completable.create { emitter ->
        loadFollowedSeries(this, emitter)
    }

    private fun loadFollowedSeries(
        repository: TrackingSeriesRepository,
        emitter: CompletableEmitter
    ) {
        try {
            // Cleared first, so links from an earlier sync never outlive a sync that fails
            // partway.
            repository.unfollowLinks.clear()
            val (endpoint, userData) = repository.loadEndpointAndUserData("tracking_series")

            val url = UrlCreator(endpoint.address, userData).buildUrl()

            if (url.isEmpty()) {
                repository.fail("No url available to get tracking_series")
            }

            val response = repository.webService.fetchTrackingSeriesList(
                getAuthorizationHeader(endpoint.token, userData.initDataModel),
                isAccessToken(endpoint.token),
                url
            ).execute()

            if (!response.f()) {
                repository.fail("tracking_series service response unsuccessful -> " + response.g())
            }

            (response.a() ?: emptyList())
                .asSequence()
                .filter(repository::hasSeriesId)
                .forEach { series ->
                    val seriesId = series.id!!
                    repository.unfollowLinks[seriesId] =
                        LinkFinder.findLink(series.links, "unfollow2", "DELETE")
                }
            // Failures are passed to the emitter, never thrown to the subscriber.
            ReactiveEmissionUtils.emitCompletableComplete(emitter)

        } catch (e: Exception) {
            Timber.d(e)
            ReactiveEmissionUtils.emitCompletableError(emitter, e)
        }
    }

    private fun hasSeriesId(series: TrackingSeriesDto) = series.id != null

    fun getTrackingDetail(seriesId: Int, delayed: Boolean): Single<TrackingDetailInfo?> =
        Single.create { emitter ->
            fetchTrackingDetail(delayed, this, seriesId, emitter)
        }

    private fun fetchTrackingDetail(
        earlyContent: Boolean,
        repository: TrackingSeriesRepository,
        seriesId: Int,
        emitter: SingleEmitter<TrackingDetailInfo?>
    ) {
        try {
            if (earlyContent) {
                // A delayed request blocks the calling thread for 2000 ms before the lookup
                // starts.
                Thread.sleep(2000)
            }

            val (endpoint, userData) = repository.loadEndpointAndUserData("seguimiento")

            val url = UrlCreator(endpoint.address, userData).buildUrl(
                urlTemplates = hashMapOf("{seriesid}" to seriesId.toString())
            )

            if (url.isEmpty()) {
                repository.fail("No url available to get seguimiento")
            }

            val response = repository.webService.fetchTrackingSeriesItem(
                getAuthorizationHeader(endpoint.token, userData.initDataModel),
                isAccessToken(endpoint.token),
                url
            ).execute()

            if (response.f()) {
                response.a()?.apply seriesDto@{
                    repository.filterEpisodeLinks(links).apply {
                        var currentEpisode: Link? = null
                        // A current episode is only picked when exactly one episode link exists.
                        // With none or several it stays null, and the null is still emitted inside
                        // TrackingDetailInfo.
                        if (size == 1) {
                            //In FAU this can be:    rel=first or rel=next
                            currentEpisode = find {
                                it.rel.equals("first", ignoreCase = true)
                                        || it.rel.equals("next", ignoreCase = true)
                            }
                        }

                        if (currentEpisode == null) {
                            Timber.d("No current episode found")
                        }

                        val state = repository.resolveState(this@seriesDto)
                        //In case the unfollow link wasn't present in the unfollowLinks list.
                        // Try to get it.
                        if (state == TrackingState.FOLLOWING
                            && repository.unfollowLinks[seriesId] == null
                        ) {
                            repository.unfollowLinks[seriesId] =
                                LinkFinder.findLink(links, "unfollow2", "DELETE")
                        }

                        Timber.d(
                            "Tracking serie %s -> Episode: %s",
                            seriesId, "${currentEpisode?.seasonNumber} + ${currentEpisode?.episodeNumber}"
                        )

                        //Build object with data
                        ReactiveEmissionUtils.emitSingleSuccess(
                            emitter,
                            TrackingDetailInfo(state, currentEpisode)
                        )
                    }
                } ?: run {
                    // A successful response with no body becomes an error rather than a null
                    // result.
                    repository.fail(
                        "No response body retrieved for seguimiento. Code: " + response.b()
                    )
                }
            } else if (repository.isWatchedError(response)) {
                Timber.d("Show watched -> Get the first episode!")
                val trackingDetail = repository.fetchFirstEpisode(seriesId, userData)

                if (trackingDetail != null) {
                    ReactiveEmissionUtils.emitSingleSuccess(emitter, trackingDetail)
                } else {
                    // Reached when the first-episode call fails, has no body or has no episode
                    // link, because fetchFirstEpisode returns null for all of these.
                    repository.fail("No first episode retrieved")
                }
            } else {
                repository.fail("seguimiento service response unsuccessful -> " + response.g())
            }

        } catch (e: Exception) {
            Timber.d(e)
            ReactiveEmissionUtils.emitSingleError(emitter, e)
        }
    }

    /**
     * Executes a call to the 'primerepisodio' service to get the first episode for a
     * finished series.
     *
     * @param seriesId     the seriesId to get the first episode.
     * @param userDataModel The current userData to perform the service call.
     *
     * @return The TrackingDetail produced by the service associated to the first episode.
     *         NULL if any the service response is not successful.
     */
    private fun fetchFirstEpisode(seriesId: Int, userDataModel: UserDataModel): TrackingDetailInfo? {
        return try {
            val firstEpisodeEndpoint = sdDao.getEndpoint("movistarplus/consultas", "primerepisodio")
            val url = UrlCreator(firstEpisodeEndpoint.address, userDataModel).buildUrl(
                urlTemplates = hashMapOf("{id}" to seriesId.toString())
            )

            val response = webService.fetchTrackingSeries(
                getAuthorizationHeader(firstEpisodeEndpoint.token, userDataModel.initDataModel),
                isAccessToken(firstEpisodeEndpoint.token),
                url
            ).execute()

            if (response.f()) {
                response.a()?.let {
                    val state = TrackingState.FINISHED
                    val firstEpisodeLink =
                        filterEpisodeLinks(it.links).first()
                    TrackingDetailInfo(state, firstEpisodeLink)
                }
            } else null
        } catch (e: Exception) {
            Timber.e(e, "Exception getting first episode for a finished show")
            null
        }
    }

    /**
     * Calculates the tracking state of a series showed in the seguimiento.
     * @param dto  TrackingSeriesItem object parsed from the seguimiento service response.
     *
     * @return TrackingState  The state of the tracking object. FOLLOWING, NOT_FOLLOWING,
     *         FINISHED
     */
    private fun resolveState(dto: TrackingSeriesDto) = when {
        // watched takes priority over links. FOLLOWING needs exactly one episode link with rel
        // "next". A single "first" link gives NOT_FOLLOWING, although fetchTrackingDetail still
        // reports it as the current episode.
        dto.watched == true -> TrackingState.FINISHED
        else -> filterEpisodeLinks(dto.links).let { episodesLinks ->
            //In FAU this can be:   rel=first or rel=next.
            // Just consider next
            if (episodesLinks.size == 1 &&
                episodesLinks.first().rel.equals("next", true)
            ) TrackingState.FOLLOWING
            else TrackingState.NOT_FOLLOWING
        }
    }

    /**
     * Checks if the response from FAU is a 41074 errorCode. This is the errorCode FAU
     * returns when a finished tracking show is requested.
     *
     * @return   Boolean    true if the error is for a finished show.
     *                      Otherwise, false.
     */
    private fun isWatchedError(response: Response<TrackingSeriesDto>) =
        try {
            // A missing, empty or malformed error body yields false, and the caller then reports a
            // generic failure.
            val code = response.d()?.let { body ->
                Gson().fromJson(
                    body.string(),
                    GenericErrorResponseFAU::class.java
                ).errorCode
            }

            code != null && code == 41074
        } catch (e: Exception) {
            false
        }

    /**
     * It receives the Link object to stop following a series, takes the UserData
     * and performs the DELETE service call to FAU.
     *
     * @param unfollowLinkDetail The link object used to stop following the series
     */
    fun unfollowSeries(seriesId: Int, unfollowLinkDetail: Link?): Completable =
        Completable.create { emitter ->
            performUnfollow(seriesId, unfollowLinkDetail, this, emitter)
        }

    private fun performUnfollow(
        seriesId: Int,
        unfollowLink: Link?,
        repository: TrackingSeriesRepository,
        emitter: CompletableEmitter
    ) {
        try {
            Timber.d(
                "Stop watching show: %s. Has link?: %s",
                seriesId, unfollowLink != null
            )
            // Create the url from the servicedirectory endpoint and the userData.
            // NOTE: For this we return an empty new endpoint and take only the userData.
            val userData = repository.loadEndpointAndUserData("").second

            // Prefer the unfollow link stored for the series; fall back to the given one.
            val link = repository.unfollowLinks[seriesId] ?: unfollowLink

            //To create the url for the service we take the href of the link object
            //take it to create the url.
            val href = link?.href
            // fail() returns Nothing, so past this check both link and href are non-null.
            if (link == null || href == null) {
                repository.fail("No unfollow link found for $seriesId")
            }

            val url = UrlCreator(href, userData).buildUrl()
            if (url.isEmpty()) repository.fail("No url available for stop tracking")

            //Get the Authorization data for delete call
            val (isAccessToken, authorization) = resolveAuthorization(link, userData.initDataModel)

            val response = repository.webService.deleteTrackingSeries(
                authorization, isAccessToken, url
            ).execute()

            if (response.f()) {
                ReactiveEmissionUtils.emitCompletableComplete(emitter)
            } else repository.fail("Stop tracking service response unsuccessful -> ${response.g()}")

        } catch (e: Exception) {
            Timber.d(e)
            ReactiveEmissionUtils.emitCompletableError(emitter, e)
        }
    }

    /**
     * Common message error for any of the exceptions related with some tracking serie
     * failure.
     *
     * @param message The extra error information
     *
     * @throws RuntimeException  The exception fired with the case error
     */
    private fun fail(message: String): Nothing = throw RuntimeException("Tracking Series Repo -> $message")

    private companion object
}
