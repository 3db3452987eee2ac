/*
 * Looks up EPG endpoints through SdDao, builds request URLs from each endpoint address plus the
 * session user data, and fetches channels or per-channel event grids through EpgService inside
 * tryCall. Event requests go through LiveEventCache under a key built from channel and time. A
 * cached list returns at once. Otherwise resetQueue is called before the fetch, a successful
 * result is deduplicated by showId and offered to the cache, and a failure removes the key.
 * Missing endpoints and the Failure branch both yield empty lists.
 */
package app.repository

import app.api2.EpgService
import app.database.SdDao
import app.database.SessionStore
import app.epg.LiveEventCache
import app.util.Result
import app.util.UrlCreator
import app.util.tryCall
import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent
import com.callarix.android.models.database.entities.cfgMenuModel.Consulta
import com.callarix.android.models.database.entities.channelModel.ChannelModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * EpgCoroutineRepository handles retrieving EPG channels and day events
 * using EpgService, caching responses with LiveEventCache,
 * and building URLs with UrlCreator.
 */
class EpgCoroutineRepository(
    private val service: EpgService,
    private val cache: LiveEventCache,
    private val sdDao: SdDao,
    private val loginDao: SessionStore
) {
    /**
     * These are fallback references used when Consulta is null or leaves a field unset; both event
     * methods always use the grid reference.
     */
    private val DEFAULT_SERVICE_REF = "movistarplus/TV"
    private val DEFAULT_GRID_ENDPOINT_REF = "rejilla"
    private val DEFAULT_CHANNELS_ENDPOINT_REF = "canales"

    /** Removes duplicate show IDs, keeping only the first occurrence per showId. */
    private fun removeDuplicateShows(list: List<LiveEvent>): List<LiveEvent> {
        val result = mutableListOf<LiveEvent>()
        // seen is a plain list, so each contains check is linear. Events whose showId is null are
        // dropped. For example, showIds 5, 7, 5, null keep only the first 5 and the 7.
        val seen = mutableListOf<Int>()
        list.forEach { ev ->
            ev.showId?.toInt()?.let { id ->
                if (!seen.contains(id)) {
                    result.add(ev)
                    seen.add(id)
                }
            }
        }
        return result
    }

    /** Format timestamp to "yyyy-MM-dd'T'HH:mm:ss'Z'". */
    private fun formatTimestamp(time: Long): String {
        // SimpleDateFormat without an explicit zone uses the default time zone, and the quoted 'Z'
        // is printed as literal text. For example, 1000 ms after the epoch in a UTC default zone
        // gives 1970-01-01T00:00:01Z.
        val cal = Calendar.getInstance().apply { timeInMillis = time }
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .format(cal.time)
    }

    /**
     * Fetch list of channels based on configuration Consulta.
     */
    suspend fun getChannels(consulta: Consulta?): List<ChannelModel> {
        // A null consulta, or a null field in it, falls back to the defaults above.
        val servicio  = consulta?.serviceRef  ?: DEFAULT_SERVICE_REF
        val endpoint  = consulta?.endpointRef ?: DEFAULT_CHANNELS_ENDPOINT_REF
        // A null parametro gives an empty query map. If two entries share an id, associateTo keeps
        // the value of the later one.
        val params    = consulta?.parametro

        // If no endpoint is registered for the pair, no request is made.
        val endpointData = sdDao.findEndpoint(servicio, endpoint)
            ?: return emptyList()

        // Prepare parameter map
        val queryParams = params.orEmpty()
            .associateTo(HashMap<String, String>()) { it.id to it.value }

        // Build full URL
        val urlCreator = UrlCreator(
            template = endpointData.address,
            userData = loginDao.getUserData()
        )
        // Only the query map is supplied, and the path and parametros arguments are null. A null
        // success value becomes an empty list.
        val url = urlCreator.buildUrl(
            pathSegmentsMap = null,
            querySegmentsMap = queryParams,
            parametros = null
        )
        // Execute and wrap result
        return when (val result = tryCall { service.fetchChannels(url) }) {
            is Result.Success -> result.value.orEmpty()
            is Result.Failure -> emptyList()
        }
    }

    /**
     * Fetches the list of live events for a given channel and time frame.
     *
     * @param channel   the channel identifier.
     * @param span      duration of the timeframe.
     * @param time      start time in epoch millis.
     * @param useCache  if true, attempts to serve from cache first.
     * @return          a list of LiveEvent entities for the given parameters.
     */
    suspend fun getDayEvents(
        channel: String,
        span: String,
        time: Long,
        useCache: Boolean = true
    ): List<LiveEvent> {
        // The key uses channel and time but not span, so calls differing only in span share one
        // cache entry.
        val cacheKey = cache.buildKey(channel, time)
        (if (useCache) cache.takeEvents(cacheKey) else null)?.let { return it }

        // On a cache miss with no grid endpoint, the method returns at the null check below
        // without touching the cache.
        val endpoint=sdDao.findEndpoint(DEFAULT_SERVICE_REF, DEFAULT_GRID_ENDPOINT_REF)
        val endpointUrl = loginDao.getUserData()
        val query = HashMap<String, String>().apply {
            this["from"]    = formatTimestamp(time)
            this["span"]    = span
            this["channel"] = channel
        }

        val endpoints= endpoint ?: return emptyList()
        val fullUrl = UrlCreator(endpoints.address, endpointUrl)
            .buildUrl(
                pathSegmentsMap = null,
                querySegmentsMap = query,
                parametros = null
            )

        // Marcar fetch y ejecutar
        cache.resetQueue(cacheKey)
        // Only a successful, deduplicated list is offered to the cache. A failure removes the key
        // and returns an empty list, so an empty result is never stored.
        return when (val result = tryCall { service.fetchDayEvents(fullUrl) }) {
            is Result.Success -> removeDuplicateShows(result.value).also { cache.offerEvents(cacheKey, it) }
            is Result.Failure -> {
                cache.remove(cacheKey)
                emptyList()
            }
        }
    }
    /**
     * This follows the getDayEvents flow, but it always reads the cache first and pairs the
     * channel with its events so that results from several calls can be matched.
     */
    suspend fun loadDayEvents(
        channel: String,
        span: String,
        time: Long
    ): Pair<String, List<LiveEvent>> {
        val cacheKey = cache.buildKey(channel, time)

        cache.takeEvents(cacheKey)?.let { return channel to it }

        val endpoint=sdDao.findEndpoint(DEFAULT_SERVICE_REF, DEFAULT_GRID_ENDPOINT_REF)
        // A missing endpoint yields an empty list for the channel and leaves the cache unchanged.
        return if (endpoint!=null) {
            val query= HashMap<String, String>().apply {
                this["from"]   = formatTimestamp(time)
                this["span"]   = span
                this["channel"]= channel
            }

            val endpointUrl = loginDao.getUserData()

            val fullUrl = UrlCreator(
                template = endpoint.address,
                userData = endpointUrl
            ).buildUrl(null,query,null)

            cache.resetQueue(cacheKey)
            // Success and failure handle the cache in the same way as in getDayEvents.
            when (val result = tryCall { service.fetchDayEvents(fullUrl) }) {
                is Result.Success -> {
                    removeDuplicateShows(result.value)
                        .also { cache.offerEvents(cacheKey, it) }
                }
                is Result.Failure -> {
                    cache.remove(cacheKey)
                    emptyList()
                }
            }
        } else {
            emptyList()
        }.let { events ->
            channel to events
        }
    }
}
