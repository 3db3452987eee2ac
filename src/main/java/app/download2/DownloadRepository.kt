/*
 * Reads downloads from DownloadsDao and runs checkExpiration on each item, using a timestamp taken
 * once per call. checkDownloads takes only the first emitted list. For each item it removes the
 * item, fills in a missing account number, or brings the stored state and percentage in line with
 * the download manager's record.
 */
package app.download2

import app.util3.DownloadManagerProvider
import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DownloadRepository(
    private val downloadsDao: DownloadsDao,
) {

    fun getAllDownloads(): Flow<List<SpecDownloadItem>> {
        // The time is captured when the flow is built, so every later emission is checked against
        // this same moment.
        val currentTime = System.currentTimeMillis()
        // onEach passes the original items on unchanged, while checkDownloads uses map and works
        // on what checkExpiration returns.
        return downloadsDao.getAllDownloads().map { items ->
            items.onEach { item -> checkExpiration(item, currentTime) }
        }
    }

    suspend fun checkDownloads(accountNumber: String?) {
        val currentTime = System.currentTimeMillis()
        downloadsDao.getAllDownloads()
            .map { items -> items.map { item -> checkExpiration(item, currentTime) } }
            .first { items ->
                val downloadManager = DownloadManagerProvider.getDownloadManager()
                for (item in items) {
                    // Items in state 10 are removed and skip the rest of the sync
                    if (item.state == 10) {
                        removeDownload(item.contentId)
                        continue
                    }
                    // Only blank account numbers are filled in, and only when the caller supplies
                    // one.
                    if (accountNumber != null && item.accountNumber.isNullOrBlank()) {
                        downloadsDao.updateAccountNumber(item.contentId, accountNumber)
                    }
                    // Items in states 8 and 9 are not synced with the download manager
                    if (item.state != 9 && item.state != 8) {
                        val download = downloadManager.f().b(item.contentId)
                        // A download the manager does not know returns null and leaves the row as
                        // it is; otherwise the row is written only when its state or percentage
                        // differs.
                        if (download != null && (item.state != download.b || item.percentageDownloaded != download.b())) {
                            updateDownloadState(item.contentId, download.b, download.b())
                        }
                    }
                }
                // Returning true makes first accept the first list, so the sync runs once and
                // collection stops.
                true
            }
    }
}
