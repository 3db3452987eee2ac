/*
 * Fetches live TV channel lists and per-channel day event grids from endpoints looked up in the
 * local database, sending an authorization header built from stored login data. Day event lookups
 * go through EpgCache: a cached list is returned at once; otherwise the key is marked pending
 * before the network call, then filled with de-duplicated events on success or removed on error.
 * Both event methods share this flow and differ only in the cache bypass option and the return
 * shape. A missing endpoint or a NetworkResult.Error yields an empty list.
 */
package app.repository

import app.auth.getAuthorizationHeader
import app.auth.isAccessToken
import app.database.dao.LoginDao
import app.database.dao.SdDao
import app.epg.EpgCache
import app.network.LiveEventApi
import app.remote.NetworkResult
import app.util.UrlCreator
import app.remote.tryCall
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.cfgMenuModel.Consulta
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro
import com.callarix.android.models.database.entities.channelModel.ChannelModel

import java.text.SimpleDateFormat
import java.util.Calendar

class EpgRepository(
    private val service: LiveEventApi,
    private val cache: EpgCache,
    private val sdDao: SdDao,
    private val loginDao: LoginDao
) {

    private val defaultService = "movistarplus/TV"
    private val gridEndpoint = "rejilla"
    private val channelsEndpoint = "canales"

    /**
     * Keeps the first event for each showId and preserves input order; null events and events with
     * a null showId are dropped. For example, showIds [5, null, 5, 7] give two events, with ids 5
     * and 7. The contains check scans a list, so cost grows quadratically with input size.
     */
    private fun uniqueByShowId(originalEvents: List<LiveEvent?>): List<LiveEvent> {
        val events = mutableListOf<LiveEvent>()
        val eventIds = mutableListOf<Int>()
        originalEvents.forEach { event ->
            event?.showId?.let { id ->
                if (!eventIds.contains(id)) {
                    events.add(event)
                    eventIds.add(id)
                }
            }
        }
        return events
    }

    /**
     * SimpleDateFormat uses the default locale and time zone here, and both 'T' and 'Z' are
     * literal characters rather than zone-aware fields.
     */
    private fun formatTimestamp(timeInMillis: Long): String {
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return dateFormatter.format(calendar.time)
    }

    suspend fun getChannels(queryData: Consulta?): List<ChannelModel> {
        // A null query, or null fields in it, falls back to the default service and the channels
        // endpoint.
        val serviceRef: String = queryData?.serviceRef ?: defaultService
        val endpointType: String = queryData?.endpointRef ?: channelsEndpoint
        val parameters: List<Parametro>? = queryData?.parametro

        // With no stored endpoint the method returns before any parameter, user or network work.
        val dbEndpoint = sdDao.getEndpoint(serviceRef, endpointType) ?: return emptyList()

        val parameterMap = HashMap<String, String>()
        // If two parameters share an id, the later value overwrites the earlier one.
        for (parameter in parameters ?: emptyList()) parameterMap[parameter.id] = parameter.value

        val userData = loginDao.getUserData()
        val url = UrlCreator(dbEndpoint.address, userData).buildUrl(null, parameterMap, null)

        // The header is an empty string when there is no user data or no initDataModel.
        val authHeader: String = userData?.initDataModel?.let { getAuthorizationHeader(dbEndpoint.token, it) } ?: ""
        val isJwt: Boolean = isAccessToken(dbEndpoint.token)

        // A successful call with a null body is treated like an error and gives an empty list.
        return when (val result = tryCall { service.fetchLiveChannels(authHeader, isJwt, url) }) {
            is NetworkResult.Success -> result.value ?: emptyList()
            is NetworkResult.Error -> emptyList()
        }
    }

    suspend fun getDayEvents(
        codCadena: String,
        span: String,
        timeInMillis: Long,
        useCache: Boolean = true
    ): List<LiveEvent> {
        val key = cache.cacheKey(codCadena, timeInMillis)

        // With useCache false the cache read is skipped, but a successful fetch still overwrites
        // the cached entry.
        if (useCache) cache.getCached(key)?.let { return it }

        val dbEndpoint = sdDao.getEndpoint(defaultService, gridEndpoint)
        val userData = loginDao.getUserData()
        if (dbEndpoint == null) return emptyList()

        val parameterMap = hashMapOf(
            "from" to formatTimestamp(timeInMillis),
            "span" to span,
            "channel" to codCadena
        )

        val url = UrlCreator(dbEndpoint.address, userData).buildUrl(null, parameterMap, null)

        // The key stays pending until the call finishes; the error branch removes it so a later
        // call can fetch again.
        cache.markPending(key)

        val authHeader: String = userData?.initDataModel?.let { getAuthorizationHeader(dbEndpoint.token, it) } ?: ""
        val isJwt: Boolean = isAccessToken(dbEndpoint.token)

        return when (val result = tryCall { service.fetchLiveEvents(authHeader, isJwt, url) }) {
            is NetworkResult.Success -> {
                val rawData = result.value
                // The raw response may hold null events; uniqueByShowId filters them out before
                // caching.
                val uniqueData = uniqueByShowId(rawData)
                cache.put(key, uniqueData)
                uniqueData
            }
            is NetworkResult.Error -> {
                cache.remove(key)
                emptyList()
            }
        }
    }

    /**
     * Works like getDayEvents with the cache always consulted, but returns the channel code paired
     * with its events so a caller can match each result to its channel.
     */
    suspend fun loadDayEvents(codChannel: String, span: String, timeInMillis: Long):
            Pair<String, List<LiveEvent>> {

        val key = cache.cacheKey(codChannel, timeInMillis)

        cache.getCached(key)?.let { return Pair(codChannel, it) }

        // With no grid endpoint, the channel code is still returned, paired with an empty list.
        val dbEndpoint = sdDao.getEndpoint(defaultService, gridEndpoint) ?:
            return Pair(codChannel, emptyList())

        val parameterMap = hashMapOf("from" to formatTimestamp(timeInMillis),
            "span" to span,
            "channel" to codChannel)

        val userData = loginDao.getUserData()

        val url = UrlCreator(dbEndpoint.address, userData).buildUrl(null, parameterMap, null)

        cache.markPending(key)

        val authHeader = userData?.initDataModel?.let { getAuthorizationHeader(dbEndpoint.token, it) } ?: ""
        val isJwt = isAccessToken(dbEndpoint.token)

        return when (val result = tryCall { service.fetchLiveEvents(authHeader, isJwt, url) }) {
            is NetworkResult.Success -> {
                val events = result.value
                val uniqueEvents = uniqueByShowId(events)
                cache.put(key, uniqueEvents)
                return Pair(codChannel, uniqueEvents)
            }

            is NetworkResult.Error -> {
                // Removing the pending key on failure keeps later loads from treating this day as
                // in progress.
                cache.remove(key)
                return Pair(codChannel, emptyList())
            }
        }
    }
}
