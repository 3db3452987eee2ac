/*
 * Builds thumbnail URLs for a stream: sprite playlist URLs for a page (chunk) and per-chunk image
 * URLs. It also resolves a base URL by pinging through ContentApi and emitting the URL of the
 * request that produced the response. A page URL is first built from the stream URL by
 * buildPlaylistUrl; once the caller has a base URL, later pages reuse it through rewritePageUrl,
 * which changes only the page value. getDurationMinutes reads the same start and end time query
 * parameters. Apart from the injected service, the class keeps no state.
 */
package app.repository

import android.net.Uri
import app.network.ContentApi
import io.reactivex.Single
import io.reactivex.SingleEmitter
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class ThumbnailUrlBuilder(private val service: ContentApi) {

    /**
     * These key names are used both to read the source URL and to write the built URLs.
     */
    private val resolutionKey = "resolution"
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"
    private val pageKey = "page"
    private val spriteFormatKey = "sprite_format"
    private val deviceProfileKey = "device_profile"
    /**
     * Prepended to the source host, so "host" becomes "trk-host" in playlist URLs.
     */
    private val authorityPrefix = "trk-"
    private val playlistFileName = "playlist.m3u8"
    private val defaultResolution = "720p"
    private val spriteFormatValue = "1x1"

    /**
     * Adapts a Retrofit callback to a Single, so each ping ends in exactly one onSuccess or
     * onError.
     */
    private class BaseUrlCallback(private val emitter: SingleEmitter<String>) : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            Timber.d(t)
            emitter.onError(t)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
                try {
                    // raw().request is the request behind the final response, so a redirected ping
                    // emits the redirect target.
                    val uri = response.raw().request.url.toUri()
                    Timber.d("baseUrl: %s", uri.toString())
                    emitter.onSuccess(uri.toString())
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            } else {
                // A non-2xx response becomes an error whose message is the status code, e.g.
                // "404".
                emitter.onError(IllegalStateException(response.code().toString()))
            }
        }
    }

    private fun buildPlaylistUrl(url: String, chunk: Long, queryThumb: String): String {
        val uri = Uri.parse(url)
        val uriBuilder = Uri.Builder()
        val authority = authorityPrefix + uri.getAuthority()
        Timber.d("Authority: %s", authority)
        uriBuilder.scheme(uri.getScheme()).encodedAuthority(authority)
        // With fewer than two segments, none are copied, so the playlist sits at the root path.
        if (uri.getPathSegments().size >= 2) {
            uri.getPathSegments()[0]?.let {
                uriBuilder.appendEncodedPath(it)
            }
            uri.getPathSegments()[1]?.let {
                uriBuilder.appendEncodedPath(it)
            }
        }
        uriBuilder.appendEncodedPath(playlistFileName)
        uriBuilder.appendQueryParameter(deviceProfileKey, queryThumb)
        uriBuilder.appendQueryParameter(resolutionKey, defaultResolution)
        if (uri.getQueryParameter(startTimeKey) != null) {
            uriBuilder.appendQueryParameter(
                startTimeKey, uri.getQueryParameter(startTimeKey).toString()
            )
        }
        if (uri.getQueryParameter(endTimeKey) != null) {
            uriBuilder.appendQueryParameter(
                endTimeKey, uri.getQueryParameter(endTimeKey).toString()
            )
        }
        uriBuilder.appendQueryParameter(pageKey, chunk.toString())
        uriBuilder.appendQueryParameter(spriteFormatKey, spriteFormatValue)
        return uriBuilder.build().toString()
    }

    /**
     * Rebuilds the base URL with the page parameter set to chunk, keeping the other parameters in
     * their original order. If the base has no page parameter, none is added. Repeated names
     * collapse to one entry holding the first value.
     */
    private fun rewritePageUrl(urlBase: String, chunk: Long): String {
        val uri = Uri.parse(urlBase)
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme(uri.getScheme()).encodedAuthority(uri.getAuthority())
            .encodedPath(uri.getPath())
        for (qp in uri.getQueryParameterNames()) {
            if (qp == pageKey) {
                uriBuilder.appendQueryParameter(pageKey, chunk.toString())
            } else {
                uriBuilder.appendQueryParameter(qp, uri.getQueryParameter(qp))
            }
        }
        return uriBuilder.build().toString()
    }

    /**
     * Adds "<chunk>-thumb.jpg" as the last path segment and drops any query; e.g. path /t with
     * chunk 5 becomes /t/5-thumb.jpg.
     */
    private fun buildChunkThumbnailUrl(urlThumbnail: String, chunk: Long): String {
        val uri = Uri.parse(urlThumbnail)
        val uriBuilder = Uri.Builder()
        uriBuilder.scheme(uri.getScheme())
        uriBuilder.encodedAuthority(uri.getAuthority())
        uriBuilder.path(uri.getEncodedPath())
        val path = "$chunk-thumb.jpg"
        uriBuilder.appendPath(path)
        return uriBuilder.build().toString()
    }

    private fun requestBaseUrl(url: String, emitter: SingleEmitter<String>) {
        val callback = BaseUrlCallback(emitter)
        // enqueue is asynchronous, so the Single completes on Retrofit's callback thread.
        service.ping(url).enqueue(callback)
    }

    private fun parseDate(date: String): Date {
        // The quoted 'Z' is matched literally, so both times are read in the device's default
        // zone. Text that does not match throws ParseException.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(date)
            ?: throw IllegalArgumentException()
    }

    /**
     * The ping is sent again on every subscription.
     */
    fun resolveBaseUrl(url: String): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            requestBaseUrl(url, emitter)
        }
    }

    fun getDurationMinutes(url: String): Int {
        val uri = Uri.parse(url)
        // A missing parameter leaves that end at the current time. If both are missing, the result
        // is 0 minutes.
        val validFrom = Date()
        val validUntil = Date()
        if (uri.getQueryParameter(startTimeKey) != null) {
            validFrom.time =
                parseDate(uri.getQueryParameter(startTimeKey)!!).getTime()
        }
        if (uri.getQueryParameter(endTimeKey) != null) {
            validUntil.time =
                parseDate(uri.getQueryParameter(endTimeKey)!!).getTime()
        }
        // toMinutes truncates toward zero; e.g. 10:00 to 11:30:59 gives 90. A start time later
        // than the end time gives a negative result.
        val durationMillis = validUntil.time - validFrom.time
        return TimeUnit.MILLISECONDS.toMinutes(durationMillis).toInt()
    }

    fun buildUrl(url: String?, chunk: Long, queryThumb: String?, urlBase: String?): String? {
        // Returns null when url or queryThumb is null or empty, even if urlBase is set. Otherwise
        // a non-null urlBase is reused rather than rebuilt.
        if (!url.isNullOrEmpty() && !queryThumb.isNullOrEmpty()) {
            return if (urlBase == null) buildPlaylistUrl(
                url, chunk, queryThumb
            )
            else rewritePageUrl(urlBase, chunk)
        }
        return null
    }

    fun getThumbnailUrl(urlThumbnail: String?, chunk: Long): String? {
        // Returns null for a null or empty thumbnail URL.
        if (!urlThumbnail.isNullOrEmpty()) {
            return buildChunkThumbnailUrl(urlThumbnail, chunk)
        }
        return null
    }
}
