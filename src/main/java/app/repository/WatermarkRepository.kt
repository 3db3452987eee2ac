/*
 * Keeps a local copy of watermarks fresh by re-downloading them on a timer. observeWatermarks
 * reads the context once from SdDao and uses its watermark value as a polling period in minutes.
 * On each tick it calls retrieveAndStore, which clears the table, fetches synchronously, filters
 * the model and inserts it. UI code reads the stored result through observeStoredWatermarks.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.api2.WatermarkApi
import app.database.SdDao
import app.database.WatermarkDao
import app.util.WatermarkUtils
import com.callarix.android.models.database.entities.sDModel.Context
import com.callarix.android.models.database.entities.watermark.WatermarkModel
import com.callarix.android.models.database.entities.watermark.WatermarksWithAccount
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WatermarkRepository(private val watermarkService: WatermarkApi,
                          private val watermarkDao: WatermarkDao,
                          private val sdDao: SdDao) {

    /**
     * Emits the tick numbers only after each store succeeds. Any exception thrown by
     * retrieveAndStore ends the stream with that error, and polling stops.
     */
    fun observeWatermarks(link: String?): Observable<Long> {
        Timber.i("-----> Watermarks access fetching")
        return sdDao.observeContext().flatMapObservable { context -> startPolling(this, link, context) }
    }

    fun observeStoredWatermarks(): LiveData<WatermarksWithAccount?>? {
        return watermarkDao.getWatermarksWithAccount()
    }

    //region private
    private fun retrieveAndStore(link: String?) {
        Timber.i("-----> Retrieve and Store Watermarks")
        // The table is cleared before the link is validated and before the download, so a bad
        // link, an empty body or an empty list leaves no stored watermarks.
        watermarkDao.deleteAll()
        if (link == null || link.isEmpty()) {
            throw IllegalArgumentException("Watermark link not valid")
        }
        Timber.i("-----> Watermarks url: $link")
        // execute() blocks the thread the tick is delivered on until the HTTP call returns.
        val watermarkApiResponse = watermarkService.fetchWatermarks(link).execute()
        val watermarkModel: WatermarkModel? = watermarkApiResponse.body()
        // With Retrofit, a non-2xx response has a null body, so its status code goes into the
        // message.
        if (watermarkModel == null) {
            throw RuntimeException("Watermark response not successful: " + watermarkApiResponse.code())
        }
        if (watermarkModel.watermarks.isNullOrEmpty()) {
            throw RuntimeException("Watermarks are null or empty")
        }
        WatermarkUtils.filterFutureWatermarks(watermarkModel)
        watermarkDao.insert(watermarkModel)
    }
    //endregion

    companion object {
        // Emits every interval minutes (or once when no interval is set), refreshing the stored watermarks on each tick
        private fun startPolling(watermarkRepository: WatermarkRepository,
                                 link: String?,
                                 context: Context): Observable<Long> {
            val watermark: String? = context.getWatermark()
            // A null value gives 0; a non-numeric string makes toLong throw a
            // NumberFormatException.
            val checkInterval = watermark?.toLong() ?: 0L
            Timber.i("-----> Watermarks fetching interval: $checkInterval")
            // The initial delay of 0 makes the first download happen immediately. For example,
            // "15" refreshes at 0, 15, 30 minutes and so on, while a period of 0 or less keeps
            // only the first tick through take(1).
            val timeEvents: Observable<Long> = Observable.interval(0, checkInterval, TimeUnit.MINUTES)
            return timeEvents.map { tick ->
                watermarkRepository.retrieveAndStore(link)
                tick
            }
                    .take(if (checkInterval > 0) Long.MAX_VALUE else 1)
        }
    }
}
