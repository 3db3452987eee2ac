package app.download

import com.google.android.exoplayer2.offline.DownloadRequest
import com.callarix.android.App
import com.callarix.android.download.DownloadAssistantService
import q4.q_2

/**
 * Every call goes through q_2 with the application context and DownloadAssistantService.
 */
internal object DownloadController {

    fun start(downloadRequest: DownloadRequest) {
        q_2.y(App.appContext.applicationContext, DownloadAssistantService::class.java, downloadRequest, false)
    }

    fun remove(contentId: String) {
        q_2.A(App.appContext.applicationContext, DownloadAssistantService::class.java, contentId, false)
    }

    /**
     * Pause and resume share q_2.B and differ only in the int: 100 here, 0 in resume.
     */
    fun pause(contentId: String) {
        q_2.B(App.appContext.applicationContext, DownloadAssistantService::class.java, contentId, 100, false)
    }

    fun resume(contentId: String) {
        q_2.B(App.appContext.applicationContext, DownloadAssistantService::class.java, contentId, 0, false)
    }

    fun stopAll() {
        q_2.z(App.appContext.applicationContext, DownloadAssistantService::class.java, false)
    }

    fun clearAll() {
        q_2.C(App.appContext.applicationContext, DownloadAssistantService::class.java)
    }
}
