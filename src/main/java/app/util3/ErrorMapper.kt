/*
 * Turns exceptions from HTTP, Media3 DRM and cache code, and download code into RepoError values,
 * and wraps suspend calls so that failures come back as a Result failure instead of being thrown.
 * toAppError picks the error by exception type. It uses mapHttpCode for HTTP status codes and
 * extractErrorResponse to attach the ErrorResponse that download exceptions carry. tryCall and
 * tryCallRoom run an action, catch any Exception and pass it through toAppError. Cancellation is
 * rethrown rather than mapped.
 */
package app.util3

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.exoplayer.drm.DrmSession
import com.callarix.android.download.DownloadLimitException
import com.callarix.android.download.NoAddedDownloadException
import com.callarix.android.download.NoLicenseException
import com.callarix.android.download.NoSpaceException
import com.callarix.android.models.domain.ErrorResponse
import logging.Logger
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only 500, 403, 401 and 404 get their own ErrorCode, and any other status, such as 502, becomes
 * UNKNOWN. In every case the also block sets error to ErrorResponse(code, code), so 404 gives
 * ErrorResponse(404, 404).
 */
fun mapHttpCode(code: Int) = when (code) {
    500 -> RepoError.Server(code = ErrorCode.SERVER_ERROR)
    403 -> RepoError.Server(code = ErrorCode.FORBIDDEN)
    401 -> RepoError.Server(code = ErrorCode.UNAUTHORIZED)
    404 -> RepoError.Server(code = ErrorCode.NOT_FOUND)
    else -> RepoError.Server(code = ErrorCode.UNKNOWN)
}.also { it.error = ErrorResponse(code, code) }

/**
 * For NoLicenseException the response comes through specDownloadItem, which may be null, so the
 * result can be null even for a matching type. Any other throwable also gives null.
 */
fun Throwable.extractErrorResponse(): ErrorResponse? = when (this) {
    is NoLicenseException -> this.specDownloadItem?.errorResponse

    is DownloadLimitException -> this.errorResponse

    is NoSpaceException -> this.errorResponse

    else -> null
}

// ----------------------------------------------------------------
// Mapeador principal
// ----------------------------------------------------------------
fun Throwable.toAppError(): RepoError = when (this) {
    is DrmSession.DrmSessionException -> RepoError.Server(code = ErrorCode.DRM, resultCode = this.errorCode)

    is CacheDataSink.CacheDataSinkException -> RepoError.CacheError

    is HttpException -> mapHttpCode(this.code())

    is NoLicenseException -> RepoError.NoLicense(this.specDownloadItem).also { it.error = this.extractErrorResponse() }

    is NoSpaceException -> {
        // NoSpace is the only download case that is logged, and the log records the needed space.
        Logger.log("NoSpace. NeededSpace: ${this.neededSpace}")
        RepoError.NoSpace(
            specDownloadItem = this.specDownloadItem,
            neededSpace = this.neededSpace,
            adding = this.adding,
        ).also { it.error = this.extractErrorResponse() }
    }

    is DownloadLimitException -> RepoError.DownloadLimit(this.dropIds).also { it.error = this.extractErrorResponse() }

    is NoAddedDownloadException -> RepoError.NoAddedDownload(this.specDownloadItem).also { it.error = this.errorResponse }

    // Códigos HTTP erróneos devueltos por las fuentes de datos de Media3
    is HttpDataSource.InvalidResponseCodeException -> mapHttpCode(this.responseCode)

    // Resto de problemas de red
    is IOException -> RepoError.NetworkError

    // Fallback genérico (El "Cajón de sastre")
    else -> {
        // This branch is reached only when no earlier branch matched. In Media3,
        // InvalidResponseCodeException and CacheDataSinkException are IOException subclasses, so
        // they get their own errors only because their branches come before the IOException
        // branch.
        Logger.log("Exception Type : ${this::class.java}")
        // A throwable with no message falls back to the fixed Spanish text.
        RepoError.Unknown(this.message ?: "Se ha producido un error")
    }
}

// ----------------------------------------------------------------
// Wrapper para Try/Catch en llamadas de Red
// ----------------------------------------------------------------
// Ejecuta una función suspendida y devuelve un Result
suspend inline fun <T> tryCall(action: suspend () -> T): Result<RepoError, T> = try {
    success(action.invoke())
} catch (e: CancellationException) {
    // Without this rethrow, coroutine cancellation would be caught by the next clause and reported
    // as a RepoError.Unknown failure instead of cancelling the caller.
    throw e
} catch (e: Exception) {
    // Only Exception subclasses are caught, so Errors still propagate out of the call.
    failure(e.toAppError())
}

// ----------------------------------------------------------------
// Wrapper para Room
// ----------------------------------------------------------------
suspend inline fun <T> tryCallRoom(action: suspend () -> T): Result<RepoError, T> = try {
    val result = action.invoke()
    success(result)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // This wrapper differs from tryCall only in logging the message and stack trace before
    // mapping. Database exceptions that match no specific branch become Unknown with their
    // message.
    Logger.log("Error en tryCallRoom: ${e.message}")
    e.printStackTrace()
    failure(e.toAppError())
}
