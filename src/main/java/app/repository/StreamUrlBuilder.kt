/*
 * Builds thumbnail URLs for streams from a base URL and a time value. A first buildThumbnailUrl
 * call composes a playlist URL on a host prefixed with "trk-". That URL carries the device
 * profile, a fixed resolution and sprite format, any start_time and end_time from the base URL,
 * and the time as page. Later calls with previousUrl replace only that page. buildVodThumbnailUrl
 * appends a "<time>-thumb.jpg" segment instead. getThumbnailUrl asks SessionApi for a URL and
 * returns the one the final request used, and getThumbnailCount turns the start and end times into
 * whole minutes.
 */
package app.repository

import android.net.Uri
import app.api2.SessionApi
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class StreamUrlBuilder(private val service: SessionApi) {
    /**
     * Parameter names and fixed values for the query built by the three-argument build. PAGE_PARAM
     * is also the key the two-argument build replaces.
     */
    private val RESOLUTION_PARAM = "resolution"
    private val START_TIME_PARAM = "start_time"
    private val END_TIME_PARAM = "end_time"
    private val PAGE_PARAM = "page"
    private val SPRITE_FORMAT_PARAM = "sprite_format"
    private val DEVICE_PROFILE_PARAM = "device_profile"
    private val TRACKER_PREFIX = "trk-"
    private val PLAYLIST_PATH = "playlist.m3u8"
    private val DEFAULT_RESOLUTION = "720p"
    private val SPRITE_DEFAULT_SIZE = "1x1"

    /**
     * Example: host h, path /a/b/c, query x=1&start_time=S, time 5 and device d give host trk-h,
     * path /a/b/playlist.m3u8 and query
     * device_profile=d&resolution=720p&start_time=S&page=5&sprite_format=1x1. The third segment
     * and x are dropped, because only start_time and end_time are copied.
     */
    private fun build(baseUrl: String, time: Long, device: String): String {
        val encodedUri = Uri.parse(baseUrl)
        val builder = Uri.Builder()
        // authority is the decoded form and includes any port, so the prefix goes before the host,
        // e.g. h:8080 becomes trk-h:8080.
        val authority: String =  TRACKER_PREFIX + encodedUri.authority
        Timber.d("Authority: %s", authority)
        builder.scheme(encodedUri.scheme)
                .encodedAuthority(authority)
        // Only the first two path segments of baseUrl are kept, and only when there are at least
        // two; a shorter path gives "/playlist.m3u8".
        if (encodedUri.pathSegments.size >= 2) {
            builder.appendEncodedPath(encodedUri.pathSegments[0])
            builder.appendEncodedPath(encodedUri.pathSegments[1])
        }
        builder.appendEncodedPath(PLAYLIST_PATH)
                .appendQueryParameter(DEVICE_PROFILE_PARAM, device)
                .appendQueryParameter(RESOLUTION_PARAM, DEFAULT_RESOLUTION)
        // Values are read decoded and re-encoded by appendQueryParameter. Absent ones are left out
        // rather than sent empty.
        if (encodedUri.getQueryParameter("start_time") != null) {
            builder.appendQueryParameter(START_TIME_PARAM, encodedUri.getQueryParameter(START_TIME_PARAM).toString())
        }
        if (encodedUri.getQueryParameter("end_time") != null) {
            builder.appendQueryParameter(END_TIME_PARAM, encodedUri.getQueryParameter(END_TIME_PARAM).toString())
        }
        builder.appendQueryParameter(PAGE_PARAM, time.toString())
                .appendQueryParameter(SPRITE_FORMAT_PARAM, SPRITE_DEFAULT_SIZE)
        return builder.build().toString()
    }

    /**
     * Rebuilds a URL with only page changed. Each distinct query name is copied once with its
     * first value, so a repeated parameter keeps just one value. If the URL has no page parameter,
     * none is added.
     */
    private fun build(baseUrl: String, time: Long): String {
        val encodedUri = Uri.parse(baseUrl)
        val builder = Uri.Builder()
        builder.scheme(encodedUri.scheme)
                .encodedAuthority(encodedUri.authority)
                .encodedPath(encodedUri.path)
        for (key in encodedUri.queryParameterNames) {
            if (key == PAGE_PARAM) {
                builder.appendQueryParameter(PAGE_PARAM, time.toString())
            } else {
                builder.appendQueryParameter(key, encodedUri.getQueryParameter(key))
            }
        }
        return builder.build().toString()
    }

    /**
     * Example: base path /vod/x with time 30 gives path /vod/x/30-thumb.jpg on the same scheme and
     * host. The base URL's query is not carried over.
     */
    private fun buildThumbUrl(baseUrl: String?, time: Long): String? {
        val encodedUri = Uri.parse(baseUrl)
        val builder = Uri.Builder()
        builder.scheme(encodedUri.scheme)
        builder.encodedAuthority(encodedUri.authority)
        builder.path(encodedUri.encodedPath)
        builder.appendPath("$time-thumb.jpg")
        return builder.build().toString()
    }

    /**
     * Succeeds with the URL of the request behind the final OkHttp response, which is the last URL
     * reached if redirects were followed. A non-successful status fails with an
     * IllegalStateException whose message is the status code.
     */
    fun getThumbnailUrl(url: String): Single<String> {
        return Single.create { observer: SingleEmitter<String> ->
            service.requestBaseUrl(url).enqueue(object :
                Callback<Void> {
                override fun onFailure(call: Call<Void>, e: Throwable) {
                    Timber.d(e)
                    observer.onError(e)
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        try {
                            val resultUrl = response.raw().request.url.toUri()
                            Timber.d("baseUrl: %s", resultUrl.toString())
                            observer.onSuccess(resultUrl.toString())
                        } catch (e: Exception) {
                            observer.onError(e)
                        }
                    } else {
                        observer.onError(IllegalStateException(response.code().toString()))
                    }
                }
            })
        }
    }

    /**
     * The Z is a quoted literal, so the text is parsed in the default time zone, and
     * getThumbnailCount uses only the difference between two such dates. Text that does not match
     * makes the formatter throw a ParseException.
     */
    private fun parseDate(dateToParse: String): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(dateToParse)
            ?: throw IllegalArgumentException()
    }

    /**
     * Example: start_time and end_time 90 minutes 30 seconds apart give 90, because toMinutes
     * drops the remainder. A missing parameter defaults to the current time, so with both missing
     * the result is 0, and an end before the start gives a negative count.
     */
    fun getThumbnailCount(url: String): Int {
        val parsedUri = Uri.parse(url)
        var startTime = Date()
        var endTime = Date()
        val startTimeStr = parsedUri.getQueryParameter(START_TIME_PARAM)
        if (startTimeStr != null) {
            startTime = parseDate(startTimeStr)
        }
        val endTimeStr = parsedUri.getQueryParameter(END_TIME_PARAM)
        if (endTimeStr != null) {
            endTime = parseDate(endTimeStr)
        }
        val durationMs = endTime.time - startTime.time
        return TimeUnit.MILLISECONDS.toMinutes(durationMs).toInt()
    }

    /**
     *
     * @param baseUrl the stream base URL
     * @param time the value of the page query parameter
     * @param deviceProfile the value of the device profile query parameter
     * @param previousUrl a previously built URL whose page is replaced, if any
     * @return The playlist URL, or null when [baseUrl] or [deviceProfile] is empty
     */
    fun buildThumbnailUrl(baseUrl: String?, time: Long, deviceProfile: String?, previousUrl: String?): String? {
        if (baseUrl == null || baseUrl.isEmpty() || deviceProfile == null || deviceProfile.isEmpty()) {
            return null
        }
        // With a previousUrl, baseUrl and deviceProfile are only checked for being empty, and the
        // result is previousUrl with its page replaced.
        return if (previousUrl == null) build(baseUrl, time, deviceProfile) else build(previousUrl, time)
    }

    /**
     *
     * @param baseUrl the URL the thumbnail file name is appended to
     * @param time the time used in the thumbnail file name
     * @return The thumbnail URL, or null when [baseUrl] is empty
     */
    fun buildVodThumbnailUrl(baseUrl: String?, time: Long): String? {
        return if (baseUrl == null || baseUrl.isEmpty()) {
            null
        } else buildThumbUrl(baseUrl, time)
    }
}
