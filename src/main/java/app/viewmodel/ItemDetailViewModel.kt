/*
 * Wraps several repositories behind private suspend helpers that each call one repository method
 * and await its result. The only public action, stopTrackingSeries, runs a coroutine in
 * viewModelScope. It first reads a link from the detail's buttons, then runs the stop, refresh and
 * bookmark steps on the IO dispatcher. Finally it either posts the detail through a single-shot
 * event or calls checkTrackedSeries.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DetailRepository2
import app.util3.await
import app.util3.awaitValue
import com.callarix.android.models.database.entities.acommon.Link
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.detailModel.DetailModel
import com.callarix.android.models.domain.TheDetail
import com.callarix.android.models.domain.TrackingDetailInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemDetailViewModel @Inject constructor(
    private val detailRepository: DetailRepository2,
    private val favouritesRepository: FavouritesRepository,
    private val recordingRepository: RecordingRepository,
    private val bookMarkingRepository: BookMarkingRepository,
    private val trackingSeriesRepository: TrackingSeriesRepository,

    ) : ViewModel() {

    /**
     * Kept private so only this class can post; observers get the read-only LiveData view below.
     */
    private val onStopTrackingSeries = SingleLiveEvent<TheDetail>()
    val stopTrackingSeriesEvent: LiveData<TheDetail> get() = onStopTrackingSeries

    //region Favourites
    private suspend fun favsList(idCollection: List<String>): Boolean {
        return favouritesRepository.isFavourite(idCollection).awaitValue()
    }

    //endregion

    //region RecordingStatus
    private suspend fun getRecordingStatus(
        settingsType: Int,
        schedulerType: Int
    ): Int {
        return recordingRepository.getRecordingStatus(settingsType, schedulerType).awaitValue()
    }
    //endregion

    //region Tracking

    private suspend fun getTrackedSerie(bookInfo: TrackingDetailInfo): DetailModel {
        return detailRepository.getDetailForTracking(bookInfo)
    }

    private suspend fun getTrackingDetailInfo(
        id: Int,
        deleteContent: Boolean
    ): TrackingDetailInfo {
        return trackingSeriesRepository.getTrackingState(id, deleteContent).awaitValue()
    }

    private suspend fun deleteRecording(
        recordingStartDate: Int,
        recordingEndDate: Int,
        recordingUrl: Link,
        deleteSettings: Boolean
    ) = recordingRepository.deleteRecording(
            recordingStartDate,
            recordingEndDate,
            recordingUrl,
            deleteSettings
        ).await()

    private suspend fun addFavorite(
        favsList: List<String>,
        type: Int,
        favUrl: Link,
        removeUrl: Link
    ): Boolean {
        return favouritesRepository.toggleFavourite(favsList, type, favUrl, removeUrl).awaitValue()
    }

    private suspend fun addRecording(
        settingsType: Int,
        schedulerType: Int,
        url: Link
    ): Int {
        return recordingRepository.scheduleRecording(settingsType, schedulerType, url).awaitValue()
    }


    /**
     * The steps run in this order: stop tracking, then refresh, then read bookmarks. Each await
     * suspends until its step completes, so the bookmark read sees the refreshed state. The
     * returned model is not used by stopTrackingSeries.
     */
    private suspend fun callStopTrackingSeries(
        type: Int,
        url: Link?
    ): BookMarkingModel {

        trackingSeriesRepository.stopTracking(type, url)
            .await()

        trackingSeriesRepository.refresh().await()

        return bookMarkingRepository.getBookMarking().awaitValue()

    }

    fun stopTrackingSeries(
        trackingSerie: TheDetail?,
        title: Int
    ) {
        viewModelScope.launch {
            // If trackingSerie or its buttonsInfo is null, the link is null and stopTracking
            // receives a null url.
            val trackingDetailInfo = trackingSerie?.buttonsInfo?.getLink("unfollow2")

            // withContext suspends the launched coroutine until the whole sequence finishes, so
            // the event or the re-check below only happens afterwards.
            withContext(Dispatchers.IO) {
                // The title argument is passed on as the tracking type.
                callStopTrackingSeries(title, trackingDetailInfo)
            }

            // With a detail present, observers get it back. Without one, checkTrackedSeries runs
            // with false instead.
            if (trackingSerie != null) {
                // postValue is accepted from any thread and delivers on the main thread.
                onStopTrackingSeries.postValue(trackingSerie)
            } else {
                checkTrackedSeries(title, false)
            }
        }
    }

}
