/*
 * Turns download actions into commands sent to DownloadAssistantService through ExoPlayer's static
 * DownloadService helpers. Each call passes false as the foreground flag, so the service is
 * started as a normal service and not as a foreground one.
 */
package app.download

import com.google.android.exoplayer2.offline.DownloadRequest
import com.callarix.android.App
import com.callarix.android.download.DownloadAssistantService
import com.google.android.exoplayer2.offline.DownloadService

/**
 * Every call goes through DownloadService with the application context and DownloadAssistantService.
 */
internal object DownloadController {

    fun start(downloadRequest: DownloadRequest) {
        DownloadService.sendAddDownload(App.appContext.applicationContext, DownloadAssistantService::class.java, downloadRequest, false)
    }

    fun remove(contentId: String) {
        DownloadService.sendRemoveDownload(App.appContext.applicationContext, DownloadAssistantService::class.java, contentId, false)
    }

    /**
     * Pause and resume share sendSetStopReason and differ only in the stop reason: 100 here, 0 in resume.
     */
    fun pause(contentId: String) {
        DownloadService.sendSetStopReason(App.appContext.applicationContext, DownloadAssistantService::class.java, contentId, 100, false)
    }

    fun resume(contentId: String) {
        // Stop reason 0 is Download.STOP_REASON_NONE, which clears the stop reason that pause set.
        DownloadService.sendSetStopReason(App.appContext.applicationContext, DownloadAssistantService::class.java, contentId, 0, false)
    }

    fun stopAll() {
        // Sends the remove-all command, so every download is removed rather than just held.
        DownloadService.sendRemoveAllDownloads(App.appContext.applicationContext, DownloadAssistantService::class.java, false)
    }

    fun clearAll() {
        // Only starts the service and attaches no command.
        DownloadService.start(App.appContext.applicationContext, DownloadAssistantService::class.java)
    }
}
