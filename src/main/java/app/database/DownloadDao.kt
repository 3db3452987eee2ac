package app.database

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import kotlinx.coroutines.flow.Flow

/**
 * Downloaded (offline) items.
 */
interface DownloadDao {

    fun insert(downloadItem: SpecDownloadItem)

    fun updateStateAndPercentage(contentId: String?, state: Int, percentageDownloaded: Float)

    fun updateLicenseAndViewing(contentId: String?, licenseExpirationRemaining: Long, viewing: Int)

    fun updateViewing(viewing: Int, contentId: String?)

    fun getUnfinishedItems(): List<SpecDownloadItem>

    fun getByContentId(contentId: String?): SpecDownloadItem?

    fun observeVisibleContent(): Flow<List<SpecDownloadItem>>

    fun observeKidContent(): Flow<List<SpecDownloadItem>>

    fun deleteByContentId(contentId: String?)

    fun deleteAll()
}
