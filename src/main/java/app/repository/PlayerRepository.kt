/*
 * Gathers the data the player needs from the content API, combining endpoints, session data, init
 * data and bookmarks from local stores. fetchNextEpisodes resolves the next-episode endpoint and
 * fetches the list of next items; fetchDetail then fetches the first published episode, and
 * applyBookmark sets its resume offset from the stored viewing record.
 * fetchProperUrlForSafeTimeU7D picks a catch-up or start-over token by comparing the catch-up
 * token's end_time with the current time. getRealVideoUrl resolves manifest urls of content type
 * 4, and getSspToken returns the cached SSP token or, through refreshSSPToken, fetches and stores
 * a new one.
 */
package app.repository

import app.auth.getAuthorizationHeader
import app.auth.isAccessTokenKey
import app.auth.resolveAuthHint
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.acommon.VodItem
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.nextModel.NextModel
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.models.exceptions.UrlMediaException
import com.callarix.android.views.player.usecase.ErrorResponseException
import app.database.BookMarkDao
import app.database.dao.EndpointStore
import app.database.InitDataDao
import app.database.dao.SessionStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import app.network.ContentApi
import retrofit2.Response
import app.player.PlayerDataFactory
import timber.log.Timber
import app.util.UrlCreator

/**
 * Helper methods to request data to the api for the player
 */
class PlayerRepository(
        private val service: ContentApi,
        private val sdDao: EndpointStore,
        private val loginDao: SessionStore,
        private val initDataDao: InitDataDao,
        private val bookmarkDao: BookMarkDao) {

    /**
     * Keys looked up in EndpointStore for the next-episode query and for SSP token renewal.
     */
    private val nextEpisodeKey = "siguiente_episodio"
    private val sspTokenRenewalKey = "renovacion_ssptoken"
    private val drmMediaIdPlaceholder = "{drmmediaid}"
    private val contentIdParam = "contentid"
    /**
     * Sent as the first three arguments of fetchContentDetail.
     */
    private val defaultId = "10000"

    /**
     * Fetches the detail of the first published episode linked in `nextModel`
     * and applies the bookmark of `profileIDSelected` (if present) to it
     */
    private suspend fun fetchDetail(nextModel: NextModel?, profileIDSelected: String?, initDataModel: InitDataModel?): DetailModel? {
        // Stays null when no link is a published episode, in which case the method returns null
        // below.
        var response: Response<DetailModel>? = null
        if (nextModel == null) return null
        if (nextModel.links == null){
            return null
        }
        // Only the first link whose type is "episode" (case-insensitive) and that is marked
        // published gets fetched; the loop breaks after that request.
        for(link in nextModel.links!!) {
            val type = link?.type?.lowercase(Locale.getDefault())
            if (type == "episode" && link?.published == true) {
                // A matching link without an href throws instead of falling through to later
                // links.
                val url = link?.href ?: throw IllegalArgumentException("Url detail is null")
                val pairToken = resolveAuthHint(link!!, initDataModel)
                Timber.d("Url detail: %s: ",  link?.href)
                // The auth pair goes to fetchContentDetail in reverse order: second element first,
                // then first element.
                response = service.fetchContentDetail(defaultId, defaultId,defaultId, pairToken.second,pairToken.first, url)
                break
            }
        }
        if (response == null) {
            return null
        }
        // A non-success status throws rather than returning null, so server errors reach callers
        // as exceptions.
        if (!response.isSuccessful()) {
            throw RuntimeException("Server Error code: %d" + response.code())
        }
        return applyBookmark(response.body(), profileIDSelected, initDataModel)
    }

    /**
     * Picks the id used for the bookmark lookup. If the first VOD item's asset type is U7D or
     * NPVR, its showId is used; otherwise the model's own id. If vodItems is non-null but empty,
     * or its first entry is null, the first pase's showId is used. Any other case gives 0, as does
     * a missing id. Example: first item NPVR with showId 42 gives 42.
     */
    private fun getEpisodeId(model: DetailModel): Int {
        var id = 0
        if(model.vodItems != null && model.vodItems!!.isNotEmpty() && model.vodItems!![0] != null)
        {
            val vodItem: VodItem = model.vodItems!![0]
            if(vodItem.assetType == "U7D" || vodItem.assetType == "NPVR")
            {
                id = vodItem.showId ?: 0
            }
            else{
                id = model.id ?: 0
            }

        } else if (model.vodItems != null && model.pases != null && model.pases!!.isNotEmpty() && model.pases!![0] != null) {
            id = model.pases!![0].showId ?: 0
        }
        return id
    }

    /**
     * Mutates and returns the same model, setting bookmark to the stored viewing offset for this
     * account, profile and episode id. It sets 0 when init data or the profile id is missing, or
     * when no record exists.
     */
    private fun applyBookmark(model: DetailModel?, profileIDSelected: String?, initDataModel: InitDataModel?): DetailModel? {
        if (model == null) return null
        val id = getEpisodeId(model)
        Timber.d("ID episode:%d ", id)
        val bookmark = if (initDataModel != null && profileIDSelected != null)
            bookmarkDao.findViewing(initDataModel.accountNumber, profileIDSelected, id)
        else null
        val offset = if (bookmark != null) {
            Timber.d("boomark next episode: %d", bookmark.offset)
            bookmark.offset
        } else 0
        Timber.d("boomark: %d", offset)
        model.bookmark = offset
        return model
    }

    /**
     * Builds the next-episode url for contentID, fetches the list of next items and hands it to
     * fetchDetail, so the result is one bookmarked episode detail or null.
     */
    suspend fun fetchNextEpisodes(contentID: Int): DetailModel? {
        val endpoint = sdDao.getEndpoint("movistarplus/consultas", nextEpisodeKey)
        val model = loginDao.getUserData()
        // Fails before any network call if the endpoint, its address, the session or its init data
        // is missing.
        if (endpoint == null || endpoint.address == null || model == null || model.initDataModel == null) {
            throw RuntimeException("Illegal argument")
        }
        // May be null; applyBookmark then skips the lookup and sets offset 0.
        val profileId = model.commonValuesModel?.selectedProfileId?.toString()
        val headerPair = getAuthorizationHeader(endpoint.token, model.initDataModel)
        val isAccessToken = isAccessTokenKey(endpoint.token)

        // An empty authorization header aborts, since the request would be unauthorized.
        if (headerPair.length == 0) {
            throw RuntimeException("AccessToken is empty")
        }
        val tokenQualifiersMap = HashMap<String, String>()
        // For contentID 1234, the key "{contentid}" maps to "1234" in the map given to UrlCreator.
        tokenQualifiersMap["{contentid}"] = contentID.toString()
        val url = UrlCreator(endpoint.address!!, model).buildUrl(tokenQualifiersMap, null, null)
        val response = service.fetchNext(headerPair, isAccessToken, url)
        if (!response.isSuccessful()) {
            Timber.w("Error code %d", response.code())
            // Only the status code is logged; the thrown exception has no message.
            throw Exception()
        }
        val initDataModel = model?.initDataModel
        val nextModel: NextModel? = response.body()

        return fetchDetail(nextModel, profileId, initDataModel)
    }


    /**
     * Returns (catch-up token, "") once the event has ended, and (start-over token,
     * "U7D_SAFE_TIME") while it is still in its safe time. Every exception, including missing
     * links, is caught below, so any failure yields ("", "").
     */
    suspend fun fetchProperUrlForSafeTimeU7D(catchUpLink: Link?, startOverLink: Link?): Pair<String, String> {
        val eventInProgress = "U7D_SAFE_TIME"
        try {
            if (catchUpLink != null) {
                val network = loginDao.getUserData()
                val qualifiersMap = hashMapOf(
                        Pair("streamFormat", "DASH"),
                        Pair("streamDrm", "Widevine"),
                        Pair("streamProtocol", "HTTPS")
                )
                val catchUpUrl = UrlCreator(catchUpLink.href ?: "", network).buildUrl(null, qualifiersMap, null)

                // We query the catch-up token
                val pairToken = resolveAuthHint(catchUpLink, network.initDataModel)
                val catchUpToken = service.fetchToken(pairToken.second, pairToken.first,catchUpUrl)
                // Takes the text after the first "end_time="; if it is absent, index 1 throws and
                // the method returns ("", ""). DateFormat.parse reads from the start and ignores
                // trailing characters, so parameters after the timestamp do not break parsing.
                val endTime = catchUpToken.split("end_time=")[1]

                // Compare end-time of catch-up token with current date
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                // Treats the literal 'Z' timestamp as UTC; otherwise the device time zone would
                // shift the comparison.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val endedTimeDate = dateFormat.parse(endTime)
                val currentDate = Date()
                Timber.d("RRB -----> End time: %s - Now: %s", endedTimeDate, currentDate)

                // If end-time < current date => Return only catch-up token
                return if (currentDate.after(endedTimeDate)) {
                    Timber.d("RRB -----> Evento finalizado y grabado: mostrar catch-up")
                    Pair(catchUpToken, "")

                    // Otherwise => Return start-over token
                } else {
                    Timber.d("RRB -----> Evento en tiempo de guarda: mostrar start-over")
                    if (startOverLink != null) {
                        val startOverUrl = UrlCreator(startOverLink.href ?: "", network).buildUrl(null, qualifiersMap, null)

                        // We query the start-over token
                        val pairToken = resolveAuthHint(startOverLink, network.initDataModel)
                        val startOverToken = service.fetchToken(pairToken.second, pairToken.first,startOverUrl)
                        Pair(startOverToken, eventInProgress)

                    } else {
                        throw RuntimeException("Start over link is null")
                    }
                }
            } else {
                throw RuntimeException("Catch-up link is null")
            }
        } catch (e: Exception) {
            Timber.e(e, "RRB -----> Manifest url recovery exception")
            return Pair("", "")
        }
    }

    /**
     * Requests the real url for the manifest when the content type of `contentVideoUrl` is 4
     * @param contentVideoUrl url provided by the API
     * @param signatureRequired indicates if the request needs to add the signature to the request
     * @return the real url, or `contentVideoUrl` when no request is needed
     */
    @Throws(UrlMediaException::class)
    suspend fun getRealVideoUrl(contentVideoUrl: String?, signatureRequired: Boolean): String? {
        if (contentVideoUrl == null) return null
        Timber.d(" ---> getRealVideoUrl()")
        val uriContentType = PlayerDataFactory.getUriContentType(contentVideoUrl)
        Timber.d("RRB -----> Need to fetch real video url: %s", uriContentType  == 4)
        // Only content type 4 needs a request; any other url is already playable and is returned
        // as is.
        if (uriContentType  != 4) return contentVideoUrl
        val network = loginDao.getUserData()
        // Without a session or access token, the original url is returned rather than failing.
        if(network == null || network.initDataModel == null || network?.initDataModel?.accessToken == null ) return contentVideoUrl
        // Always authorizes with the "accessToken" key, unlike the endpoint-driven keys used
        // elsewhere.
        val header = getAuthorizationHeader("accessToken", network.initDataModel)
        val qualifiersMap = hashMapOf(
                Pair("streamFormat", "DASH"),
                Pair("streamDrm", "Widevine"),
                Pair("streamProtocol", "HTTPS")
        )
        val drmDeferredUrl = UrlCreator(contentVideoUrl, network).buildUrl(null, qualifiersMap, null)
        Timber.d("Url: %s", drmDeferredUrl)

        // Any failure, including network exceptions, is rethrown as UrlMediaException, so callers
        // handle a single type.
        try {
            val response = service.fetchRawString( header, signatureRequired, drmDeferredUrl)
            if (response.isSuccessful() && response.body() != null) {
                return response.body()
            } else {
                throw UrlMediaException()
            }
        } catch (e: Exception) {
            throw UrlMediaException()
        }
    }

    /**
     * Fetches a new SSP token from the account endpoint, saves it with initDataDao.updateSync and
     * returns it. A non-success response throws ErrorResponseException with the status code and
     * message. A successful response without a body saves and returns null.
     */
    @Throws(ErrorResponseException::class)
    suspend fun refreshSSPToken(): String? {
        val endpoint = sdDao.getEndpoint("movistarplus/cuenta", sspTokenRenewalKey)
        val network = loginDao.getUserData()
        val ssptokenUrl = UrlCreator(endpoint.address, network).buildUrl(null, null, null)
        val headerPair = getAuthorizationHeader(endpoint.token, network.initDataModel)
        val isAccessToken = isAccessTokenKey(endpoint.token)

        val response = service.fetchSspToken(headerPair, isAccessToken, ssptokenUrl)
        if (!response.isSuccessful()) {
            throw ErrorResponseException(ErrorResponse(response.code(), message = response.message()))
        }
        val token = response.body()?.accessToken
        initDataDao.updateSync(token)
        return token
    }

    /**
     * Makes a request only when init data exists but holds no SSP token. With no init data it
     * returns the literal "anonymous" without any request.
     */
    @Throws(ErrorResponseException::class)
    suspend fun getSspToken(): String? {
        val initData = initDataDao.findInitDataSync()
        return if (initData != null) {
            initData.sspToken ?: refreshSSPToken()
        } else {
            "anonymous"
        }
    }
}
