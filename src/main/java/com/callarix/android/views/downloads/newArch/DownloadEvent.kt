/*
 * Two event shapes share one sealed type: a download update carrying its record store and item
 * state, and a failure carrying an error result.
 */
package com.callarix.android.views.downloads.newArch

import offline.DownloadItemState
import offline.DownloadRecordStore
import app.util3.ErrorResult

sealed interface DownloadEvent {
    data class DownloadEventOnDownload(val downloadManager: DownloadRecordStore, val download: DownloadItemState) :
        DownloadEvent {
        override fun toString(): String = "OnDownload(downloadManager=$downloadManager, download=$download)"
    }

    /**
     * contentId defaults to null when the failure isn't tied to a single item.
     */
    data class DownloadEventError(val exception: ErrorResult, val contentId: String? = null) : DownloadEvent {
        override fun toString(): String = "Error(exception=$exception, contentId=$contentId)"
    }
}
