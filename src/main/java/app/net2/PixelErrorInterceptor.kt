/*
 * Wraps each HTTP call and reports failed ones to the pixel tracker without changing what the
 * caller receives. The call runs first, and either its HTTP status or the caught exception becomes
 * an error code: timeouts map to 600 and other exceptions to 700. Two endpoint addresses are then
 * read from the endpoint DAO. A report is built only when both addresses exist and the request is
 * not aimed at either of them, so calls to those services never report themselves. The original
 * response is then returned, or the caught exception is rethrown.
 */
package app.net2

import app.database.SdDao
import dagger.Lazy
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.TimeoutException
import okhttp3.Interceptor
import okhttp3.Response
import app.pixel.PixelTracker.PixelTrackerBuilder
import logging.Logger

class PixelErrorInterceptor(
    private val pixelRepo: Lazy<PixelTrackerBuilder>?,
    private val endpointRepo: SdDao?
) : Interceptor {

    companion object {
        private const val TIMEOUT = 600
        private const val UNEXPECTED_ERROR = 700
    }

    private fun matchesAnyEndpoint(url: URL, vararg endpoints: URL): Boolean {
        var match = false
        for (endpoint in endpoints) {
            if (endpoint.host == url.host && endpoint.path.equals(url.path)) {
                match = true
                break
            }
        }
        return match
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Initial setup
        var response: Response? = null
        var errorCode = 0
        var error: Exception? = null

        // a failed call is reported as TIMEOUT or UNEXPECTED_ERROR
        try {
            response = chain.proceed(request)
            errorCode = response.code
        } catch (ex: Exception) {
            errorCode = when (ex) {
                is SocketTimeoutException, is TimeoutException -> TIMEOUT
                else -> UNEXPECTED_ERROR
            }
            error = ex
        }

        // A missing DAO, a missing row or a null address all yield an empty string, which turns
        // reporting off below.
        val pixelEndpoints = endpointRepo?.findEndpoint(
            "movistarplus/devices",
            "pixelTef"
        )?.address ?: ""

        val monitorEndpoints = endpointRepo?.findEndpoint(
            "movistarplus/devices",
            "monitorizacion"
        )?.address ?: ""

        if (pixelEndpoints.isNotEmpty() && monitorEndpoints.isNotEmpty()) {
            val pixelServiceUrl = URL(pixelEndpoints)
            val monitorServiceUrl = URL(monitorEndpoints)
            val requestUrl = request.url.toUrl()

            //check error code
            if ((errorCode in 400..600 || errorCode == UNEXPECTED_ERROR)
                && !matchesAnyEndpoint(requestUrl, pixelServiceUrl, monitorServiceUrl)
            ) {
                Logger.log("PIXEL_ERROR::PixelErrorRequestInterceptor NOK request.code() = $errorCode")
                Logger.log("PIXEL_ERROR::PixelErrorRequestInterceptor NOK request.url() = ${request.url}")
                pixelRepo?.get()
                    ?.setTypeCode(79)
                    ?.setExtraCode(request.url.toString())
                    ?.setReasonName(errorCode.toString())
                    ?.build()
            }
        }

        // Rethrows the same exception the chain raised, so callers see the failure exactly as if
        // this interceptor were absent.
        return response ?: throw error ?: RuntimeException("Pixel Interceptor - No response / no error")
    }
}
