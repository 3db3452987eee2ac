/*
 * Reports a DRM license failure as an app error event tagged with the content id. If that content
 * is the active item, it also clears it and starts the next queued download.
 */
package app.download

import androidx.media3.exoplayer.drm.DrmSession
import app.util3.ResultOf
import app.util3.toAppError
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.views.downloads.newArch.DownloadEvent

internal suspend fun DownloadManagerListener.licenseError(
    e: DrmSession.DrmSessionException,
    contentId: String?,
) {
    val error = ErrorResponse(code = e.errorCode).apply {
        errorId = "E_DOWN_1"
    }
    val finalError: ResultOf.Error = e.toAppError()
    // The converted error gets a response that carries the DRM session's error code in place of
    // its own payload.
    finalError.error = error
    events.emit(DownloadEvent.DownloadEventError(finalError, contentId))

    // A null id, or an id that is not the active item, only emits the event and leaves the queue
    // alone.
    if (contentId != null && isActiveContent(contentId)) {
        clearActiveItem()
        startNextQueued()
    }
}
