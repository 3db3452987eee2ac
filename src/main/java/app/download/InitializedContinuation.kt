/*
 * When the download manager finishes initializing, this resumes handling of the first download
 * already in the downloading state; if there is none, it does nothing.
 */
package app.download

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager

internal fun DownloadManagerListener.initialized(store: DownloadManager) {
    val downloading = store.currentDownloads.firstOrNull {
        it.state == Download.STATE_DOWNLOADING
    } ?: return

    handleDownloadItem(
        appDownloadRecordStore = store,
        downloadItem = downloading,
        activeDownloads = null
    )
}
