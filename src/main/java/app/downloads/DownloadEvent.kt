package app.downloads

import app.util.DownloadResult

internal sealed interface DownloadEvent {

    data class OnDownload(
        val downloadManager: q4.n_2,
        val download: q4.b_2
    ) : DownloadEvent

    /**
     * contentId defaults to null, so an Error need not name its content.
     */
    data class Error(val exception: DownloadResult, val contentId: String? = null) : DownloadEvent

}
