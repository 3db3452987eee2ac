/*
 * Acts as an OkHttp interceptor that lets each request proceed, reports failed results to a pixel
 * tracker and an analytics tracker, and then returns the response or rethrows the failure. A
 * failure is either an error status or an exception that errorManager turns into a code. Requests
 * whose Request_Type header is SD always build and start a pixel on error. Other requests are
 * reported only when both endpoint addresses from EndpointStore are known and the request is not
 * aimed at either of them. The Error_Type header chooses the analytics label.
 */
package app.util3

import app.database.dao.EndpointStore
import app.pixel.PixelTracker
import app.player.usecase.ErrorManager
import app.player.usecase.ErrorUtils
import app.repository.AnalyticsTracker
import com.callarix.android.utils.ResultException
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.URL

/**
 * If pixelBuilder is null, no pixel is built. If sdDao is null, both addresses are empty, so
 * non-SD errors are not reported at all.
 */
class PixelInterceptor(
    private val pixelBuilder: Provider<PixelTracker.PixelTrackerBuilder>?,
    private val sdDao: EndpointStore?,
    private val errorManager: ErrorManager,
    private val inAppReviewAnalyticsRepository: AnalyticsTracker
) : okhttp3.Interceptor {
    /**
     * This getter queries the store on every access, so each intercepted request reads the current
     * addresses. A missing endpoint yields an empty string.
     */
    private val pixelUrlsSd: Pair<String, String>
        get() = Pair(
            sdDao?.getEndpoint("movistarplus/devices", "pixelTef")?.address ?: "",
            sdDao?.getEndpoint("movistarplus/devices", "monitorizacion")?.address ?: "",
        )

    private fun isPixelUrl(originalUrl: URL, vararg pixelUrls: URL): Boolean {
        for (pixelUrl in pixelUrls) {
            if (pixelUrl.host == originalUrl.host && pixelUrl.path == originalUrl.path) {
                return true
            }
        }
        return false
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()
        var e: Exception? = null
        var responseCode: Int
        var response: Response?

        try {
            response = chain.proceed(originalRequest)
            responseCode = response.code()
        } catch (exception: Exception) {
            e = exception
            response = null
            // The exception is kept for rethrowing later, while its mapped code lets network
            // failures be reported like HTTP errors.
            responseCode = errorManager.getErrorCode(exception)
        }

        val pixelUrls = pixelUrlsSd
        val pixelUrl1 = pixelUrls.first
        val pixelUrl2 = pixelUrls.second
        val isSdQualityGuard = originalRequest.header("Request_Type")
            ?.equals("SD", ignoreCase = true) == true
        // toBoolean is true only for "true" in any letter case, so an absent or other value counts
        // as false.
        val headerErrorType = originalRequest.header("Error_Type")?.toBoolean() ?: false

        // Error details are read from the response, so they are null whenever proceed threw.
        val errors = response?.let { ErrorUtils.getErrorResponse(it) }

        // This branch does not depend on the endpoint addresses being configured.
        if (isSdQualityGuard && ErrorUtils.isError(responseCode)) {

            pixelBuilder?.get()
                ?.setTypeCode(79)
                ?.setExtraCode("${originalRequest.url()}")
                ?.setReasonName("$responseCode")
                ?.setOperator(errors?.resultCode?.toString())
                ?.setProfile(errors?.errorCode?.toString())
                ?.buildAndStart()
        } else {

            if (pixelUrl1.isNotEmpty() && pixelUrl2.isNotEmpty()) {
                val pixelTefUrl = URL(pixelUrl1)
                val monitorizacionUrl = URL(pixelUrl2)
                val originalUrl = originalRequest.url().url()

                // Los errores de las propias URLs de píxeles no se notifican
                if (ErrorUtils.isError(responseCode) && !isPixelUrl(originalUrl, pixelTefUrl, monitorizacionUrl)) {
                    // An Error_Type header of "true" labels the error "player", and any other
                    // value labels it "consulta".
                    val errorType = if (headerErrorType) "player" else "consulta"
                    inAppReviewAnalyticsRepository.trackError(errorType)

                    pixelBuilder?.get()
                        ?.setTypeCode(79)
                        ?.setExtraCode("${originalRequest.url()}")
                        ?.setReasonName("$responseCode")
                        ?.setOperator(errors?.resultCode?.toString())
                        ?.setProfile(errors?.errorCode?.toString())
                        ?.build()
                }
            }
        }

        if (errors != null) {
            e = ResultException(errors)
        }

        // Any response is returned unchanged, including an error response with parsed errors.
        return if (response != null) {
            response
        } else {
            // When proceed threw, errors is null because it needs a response, so the exception
            // rethrown is the original one.
            throw e ?: IOException("Pixel Interceptor - No response / no error")
        }
    }
}
