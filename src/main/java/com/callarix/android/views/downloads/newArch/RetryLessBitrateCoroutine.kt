/*
 * Reloads the bitrate list on the IO dispatcher, moves the spec to the entry before its current
 * bitrate, and saves the spec.
 */
package com.callarix.android.views.downloads.newArch

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun retryLessBitrateCoroutine(
    spec: SpecDownloadItem,
    viewModel: DownloadsViewModel
) {
    val bitrateList = withContext(Dispatchers.IO) {
        retryBandwidthLoad(viewModel, spec)
    }

    // Step down to the next lower bitrate, if there is one
    val index = bitrateList.indexOf(spec.currentBitrate)
    // An index of 0 or -1 (not found) leaves the bitrate unchanged, but the spec is still saved.
    if (index > 0) {
        spec.currentBitrate = bitrateList[index - 1]
    }

    viewModel.downloadsRepository.update(spec)
}
