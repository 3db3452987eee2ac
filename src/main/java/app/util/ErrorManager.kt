/*
 * Converts Retrofit responses, thrown exceptions and suspending calls into Result values whose
 * error side is a DownloadResult. The try* wrappers run a block and wrap its value with success,
 * and they pass any caught Exception to mapException. tryCallResponse instead routes the returned
 * Response through fromResponse, so status failures and thrown failures share one error type.
 */
package app.util

import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.callarix.android.download.DownloadLimitException
import com.callarix.android.download.NoLicenseException
import com.callarix.android.download.NoSpaceException
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * Only non-2xx codes reach this from fromResponse, so 401 and 503 both become Server(UNKNOWN).
 */
private fun <V> mapHttpStatus(code: Int): Result<DownloadResult, V> = when(code) {
    403 -> failure(DownloadResult.Server(ErrorKind.FORBIDDEN))
    404 -> failure(DownloadResult.Server(ErrorKind.NOT_FOUND))
    500 -> failure(DownloadResult.Server(ErrorKind.SERVER_ERROR))
    else -> failure(DownloadResult.Server(ErrorKind.UNKNOWN))
}

fun <V> fromResponse(response: Response<V>): Result<DownloadResult, V> {
    return when(val code = response.code()) {
        in 200..299 -> {
            val body = response.body()
            // A 2xx response with no body becomes a NULL failure, so success never wraps null
            // here.
            if (body == null) {
                failure(DownloadResult.Server(ErrorKind.NULL))
            } else {
                success(body)
            }
        }
        else -> mapHttpStatus(code)
    }
}

fun mapException(throwable: Throwable): DownloadResult {
    // Branches are tested top to bottom, so the specific types listed earlier take precedence over
    // the broad IOException branch, and anything unmatched falls to Unknown.
    return when (throwable) {
        is DrmSession.DrmSessionException -> DownloadResult.Server(ErrorKind.DRM)
        is CacheDataSink.CacheDataSinkException -> DownloadResult.Finished
        is HttpException -> {
            val code = throwable.code()
            when(code) {
                403 -> DownloadResult.Server(ErrorKind.FORBIDDEN)
                404 -> DownloadResult.Server(ErrorKind.NOT_FOUND)
                500 -> DownloadResult.Server(ErrorKind.SERVER_ERROR)
                else -> DownloadResult.Server(ErrorKind.UNKNOWN)
            }
        }
        is NoLicenseException ->
            DownloadResult.NoLicense(throwable.specDownloadItem)
        is NoSpaceException -> {
            Timber.w("NoSpace. NeededSpace: " + throwable.errorCode)
            DownloadResult.NoSpace(throwable.specDownloadItem, throwable.errorCode, throwable.fatal
            )
        }
        is DownloadLimitException ->
            DownloadResult.DownloadLimit(throwable.ids)
        is IOException ->
            DownloadResult.Ready
        else -> {
            Timber.w("Exception Type : " + throwable.javaClass)
            // A throwable with no message gets a fixed fallback text, so Unknown always carries a
            // non-null string.
            DownloadResult.Unknown(throwable.message ?: "Se ha producido un error")
        }
    }
}

/**
 * Only Exception is caught, so Errors propagate. A coroutine CancellationException is rethrown
 * rather than mapped.
 */
suspend fun <V> tryCall(fn: suspend () -> V): Result<DownloadResult, V> {
    return try {
        success(fn())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        failure(mapException(e))
    }
}

/**
 * A bad status does not throw here; fromResponse turns it into a Failure, and only exceptions
 * thrown by fn go through mapException.
 */
suspend fun <V> tryCallResponse(fn: suspend () -> Response<V>): Result<DownloadResult, V> {
    return try {
        fromResponse(fn())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        failure(mapException(e))
    }
}

/**
 * Same contract as tryCall, but it also logs the message through Timber and prints the stack trace
 * before mapping.
 */
suspend fun <V> tryCallRoom(fn: suspend () -> V): Result<DownloadResult, V> {
    return try {
        success(fn())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w("Error en tryCallRoom: ${e.message}")
        e.printStackTrace()
        failure(mapException(e))
    }
}
