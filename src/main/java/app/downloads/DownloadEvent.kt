/*
 * Events from download work: either an ExoPlayer download update paired with its manager, or an
 * error result optionally tied to a content id.
 */
package app.downloads

import app.util.DownloadResult

sealed interface DownloadEvent {

    data class OnDownload(
        val downloadManager: com.google.android.exoplayer2.offline.DownloadManager,
        val download: com.google.android.exoplayer2.offline.Download
    ) : DownloadEvent

    data class Error(val exception: DownloadResult, val contentId: String? = null) : DownloadEvent

}
