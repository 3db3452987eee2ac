/*
 * Keeps track of which series the user follows on a remote tracking service, and stops that
 * tracking. Each public method wraps blocking WebService calls in an RxJava Completable or Single.
 * Each one looks up an endpoint in SdDao and the session user in SessionStore, builds the URL with
 * UrlCreator, and executes the request on the subscribing thread. refreshTrackedSeries fills the
 * unfollowLinks cache, getSeriesTracking may add entries to it, and stopTracking reads it. Calling
 * one of the first two beforehand therefore lets stopTracking succeed without a recommendation
 * link. Failures are thrown through fail and delivered to the emitter's error channel.
 */
package app.repository

import app.api2.WebService
import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.auth.resolveAuthHint
import app.database.SdDao
import app.database.SessionStore
import logging.Logger
import retrofit2.Response
import app.util.UrlCreator
import app.util.LinkResolver.findLinkInList
import app.util.tryComplete
import app.util.tryError
import app.util.trySuccess
import com.google.gson.Gson
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.sDModel.Endpoint
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.GenericErrorResponseFAU
import com.callarix.android.models.domain.TrackingDetailInfo
import com.callarix.android.models.domain.TrackingState
import com.callarix.android.models.dto.TrackingSeriesDto
import io.reactivex.Completable
import io.reactivex.Single

class TrackingSeriesRepo(
    private val sdDao: SdDao,
    private val loginDao: SessionStore,
    private val webService: WebService
) {

    /**
     * Maps a series id to its DELETE "unfollow2" link. A value can be null when a tracked series
     * carries no such link. The map is mutated from whichever thread subscribes to the public
     * methods.
     */
    private val unfollowLinks = mutableMapOf<Int, Link?>()

    ///////////////
    //   Setup   //
    ///////////////

    private fun filterEpisodeLinks(links: List<Link?>?): List<Link?> {
        // Case-insensitive match on type "episode". A null list gives an empty list, and entries
        // that are null or have a null type are dropped.
        return links?.run { filter { it?.type?.equals("episode", true) ?: false } }.orEmpty()
    }

    /**
     * An empty serviceName skips the lookup and returns a blank Endpoint, for callers that take
     * their URL from a link instead. Otherwise a null endpoint or address fails. Both paths fail
     * when initDataModel is missing.
     */
    private fun getEndpointAndUser(serviceName: String): Pair<Endpoint, UserDataModel> {
        val endpoint = if (serviceName.isEmpty()) Endpoint()
                       else sdDao.findEndpoint("movistarplus/cuenta", serviceName)
        if (serviceName.isNotEmpty() && endpoint?.address == null)
            fail("No endpoint available")
        val userData = loginDao.userData
        if (userData.initDataModel == null)
            fail("No userData available")
        return endpoint to userData
    }

    ///////////////
    //   Logic   //
    ///////////////

    private fun fetchFirstEpisode(seriesId: Int, userData: UserDataModel): TrackingDetailInfo? {
        // Fallback for watched shows. Any exception is logged and turned into null, which the
        // caller converts into an error. This includes a null address or first() finding no
        // episode link.
        var result: TrackingDetailInfo? = null
        try {
            val endpoint = sdDao.findEndpoint("movistarplus/consultas", "primerepisodio")
            val pathParams = hashMapOf("{id}" to seriesId.toString())
            val url = UrlCreator(endpoint.address!!, userData).buildUrl(pathParams)
            val response = webService.getFirstEpisode(
                authorizationHeader = getAuthorizationHeader(endpoint.token, userData.initDataModel),
                isAccessToken = isAccessTokenKey(endpoint.token),
                url = url
            ).execute()
            if (response.isSuccessful) {
                val firstEpisode = response.body()?.run {
                    // State is FINISHED because this path is only taken after the service reports
                    // the show as watched.
                    TrackingDetailInfo(
                        state = TrackingState.FINISHED,
                        currentEpisodeInfo = filterEpisodeLinks(links).first()
                    )
                }
                result = firstEpisode
            }
        } catch (e: Exception) {
            Logger.e(e, "Exception getting first episode for a finished show")
        }
        return result
    }

    /**
     * Example: watched false with a single episode link whose rel is "next" gives FOLLOWING. A
     * single link with rel "first", or two episode links, gives NOT_FOLLOWING.
     */
    private fun resolveTrackingState(trackSeriesDto: TrackingSeriesDto): TrackingState {
        return when {
            trackSeriesDto.watched == true -> TrackingState.FINISHED
            else -> {
                val episodeLinks = filterEpisodeLinks(trackSeriesDto.links)
                if (episodeLinks.size == 1 &&
                    episodeLinks.first()?.rel?.equals("next", true) == true
                ) TrackingState.FOLLOWING
                else TrackingState.NOT_FOLLOWING
            }
        }
    }

    /**
     * Reads the error body as a GenericErrorResponseFAU and checks it for the error code 41074.
     * Any failure while reading or parsing yields false, so the caller falls through to a generic
     * failure.
     */
    private fun isShowWatchedError(response: Response<TrackingSeriesDto>): Boolean = try {
        val errorJson = response.errorBody()?.string()
        val genericErrorResponseFAU =
            Gson().fromJson(errorJson, GenericErrorResponseFAU::class.java)
        val errorCode = genericErrorResponseFAU.errorCode
        errorCode != null && errorCode == 41074
    } catch (e: Exception) { false }

    /**
     * The Nothing return type lets callers use fail on the right side of elvis expressions and in
     * if branches without an else value.
     */
    private fun fail(msg: String): Nothing = throw RuntimeException("Tracking Series Repo -> $msg")

    fun refreshTrackedSeries(): Completable = Completable.create { emitter ->
        try {
            // Clearing first drops links for series that are no longer returned, so a failed
            // refresh leaves the cache empty rather than stale.
            unfollowLinks.clear()
            val (seguimientoEndpoint, userData) = getEndpointAndUser("tracking_series")
            val url = UrlCreator(seguimientoEndpoint.address!!, userData).buildUrl()

            if (url.isEmpty()) fail("No url available to get tracking_series")

            val response = (webService.getTrackingSeries(
                authorizationHeader = getAuthorizationHeader(
                    seguimientoEndpoint.token,
                    userData.initDataModel
                ),
                isAccessToken = isAccessTokenKey(seguimientoEndpoint.token),
                url = url
            )).execute()

            if (!response.isSuccessful) fail("tracking_series service response unsuccessful -> ${response.message()}")

            // DTOs without an id are skipped. Each remaining id gets an entry even when
            // findLinkInList finds nothing.
            response.body().orEmpty().filter { it.id != null }
                .forEach { dto ->
                    unfollowLinks[dto.id!!] = findLinkInList(
                        list = dto.links,
                        targetLink = "unfollow2",
                        method = "DELETE"
                    )
                }
            emitter.tryComplete()
        } catch (e: Exception) {
            Logger.d(e)
            emitter.tryError(e)
        }
    }

    fun getSeriesTracking(seriesId: Int, shouldDelay: Boolean): Single<TrackingDetailInfo> =
        Single.create {  emitter ->
        try {
            // Blocks the subscribing thread for 2000 ms before the request when shouldDelay is
            // set.
            if (shouldDelay) Thread.sleep(2000)
            val (seguimientoEndpoint, userData) = getEndpointAndUser("seguimiento")
            val pathParams = hashMapOf("{seriesid}" to seriesId.toString())
            val url = UrlCreator(seguimientoEndpoint.address!!, userData)
                .buildUrl(pathParams)

            if (url.isEmpty()) fail("No url available to get seguimiento")

            val response = (webService.getSeguimiento(
                authorizationHeader = getAuthorizationHeader(
                    seguimientoEndpoint.token,
                    userData.initDataModel
                ),
                isAccessToken = isAccessTokenKey(seguimientoEndpoint.token),
                url = url
            )).execute()

            if (response.isSuccessful) {
                response.body()?.run {
                    // A current episode is taken only when there is exactly one episode link and
                    // its rel is "first" or "next". Otherwise the result is null and the absence
                    // is logged.
                    val currentEpisode = filterEpisodeLinks(links).let {
                        if (it.size == 1) it else null
                    }?.firstOrNull {
                        it?.rel?.equals("first", true) ?: false ||
                                it?.rel?.equals("next", true) ?: false
                    } ?: null.also {
                        Logger.i("No current episode found")
                    }
                    val followingState = resolveTrackingState(this)

                    // Only fills a missing or null entry, so a link cached by refreshTrackedSeries
                    // is kept.
                    if (followingState == TrackingState.FOLLOWING && unfollowLinks[seriesId] == null) {
                        unfollowLinks[seriesId] = findLinkInList(
                            list = links,
                            targetLink = "unfollow2",
                            method = "DELETE"
                        )
                    }
                    // With no current episode this logs "null + null".
                    Logger.i("Tracking serie %s -> Episode: %s", seriesId, currentEpisode?.seasonNumber.toString() + " + " + currentEpisode?.episodeNumber.toString())
                    emitter.trySuccess(
                        TrackingDetailInfo(
                            state = followingState,
                            currentEpisodeInfo = currentEpisode
                        )
                    )
                } ?: fail("No response body retrieved for seguimiento. Code: ${response.code()}")
            } else {
                // An unsuccessful response that carries the watched-show error is not treated as a
                // failure. It is answered with the first episode instead.
                if (isShowWatchedError(response)) {
                    Logger.i("Show watched -> Get the first episode!")
                    fetchFirstEpisode(seriesId, userData)?.let {
                        emitter.trySuccess(it)
                    } ?: fail("No first episode retrieved")
                } else fail("seguimiento service response unsuccessful -> ${response.message()}")
            }
        } catch (e: Exception) {
            Logger.d(e)
            emitter.tryError(e)
        }
    }

    fun stopTracking(seriesId: Int, recomendationLink: Link?): Completable =
        Completable.create { emitter ->
        try {
            Logger.i("Stop watching show: %s. Has link?: %s", seriesId, (recomendationLink != null))
            // An empty service name means only the user data is required, because the URL comes
            // from the link.
            val (_, userData) = getEndpointAndUser("")
            // The cached link wins over recomendationLink. A link with a null href counts as
            // absent, so the code falls back to fail and never calls the service.
            val link = (unfollowLinks[seriesId] ?: recomendationLink)?.takeIf { it.href != null }
            ?: fail("No unfollow link found for $seriesId")

            val url = UrlCreator(link.href!!, userData).buildUrl()

            if (url.isEmpty()) fail("No url available for stop tracking")

            // Authorization is derived from the link itself rather than from an endpoint token.
            val (isAccessTokenKey, authHeader) = resolveAuthHint(link, userData.initDataModel)
            val response = webService.stopTracking(
                authorizationHeader = authHeader,
                isAccessToken = isAccessTokenKey,
                url = url
            ).execute()

            if (response.isSuccessful) {
                emitter.tryComplete()
            } else fail("Stop tracking service response unsuccessful -> ${response.message()}")
        } catch (e: Exception) {
            Logger.d(e)
            emitter.tryError(e)
        }
    }

    private companion object
}
