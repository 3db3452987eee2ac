/*
 * Sends download commands to DownloadAssistantService through CollectionUtils, always with the
 * application context and the same final false argument. The service itself is stopped with an
 * explicit intent instead.
 */
package app.download2

import android.content.Intent
import androidx.media3.exoplayer.offline.DownloadRequest
import com.callarix.android.App
import com.callarix.android.download.DownloadAssistantService
import util.CollectionUtils

object DownloadServiceController {
    fun startDownload(downloadRequest: DownloadRequest) {
        CollectionUtils.addDownload(
            App.appContext.applicationContext,
            DownloadAssistantService::class.java,
            downloadRequest,
            false
        )
    }

    /**
     * Pausing and resuming differ only in the stop-reason value sent for the content id: 100 here,
     * 0 in resumeDownload.
     */
    fun pauseDownload(contentId: String) {
        CollectionUtils.setStopReason(
            App.appContext.applicationContext,
            DownloadAssistantService::class.java,
            contentId,
            100,
            false
        )
    }

    /**
     * Removes the download for the content id instead of setting a stop reason as pause does.
     */
    fun cancelDownload(contentId: String) {
        CollectionUtils.removeDownload(
            App.appContext.applicationContext,
            DownloadAssistantService::class.java,
            contentId,
            false
        )
    }

    fun resumeDownload(contentId: String) {
        CollectionUtils.setStopReason(
            App.appContext.applicationContext,
            DownloadAssistantService::class.java,
            contentId,
            0,
            false
        )
    }

    /**
     * Stops the service directly through the context, not through CollectionUtils.
     */
    fun stopService() {
        App.appContext.applicationContext.stopService(
            Intent(App.appContext.applicationContext, DownloadAssistantService::class.java)
        )
    }
}
