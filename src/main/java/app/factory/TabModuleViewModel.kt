/*
 * Runs at most one tab carousel request per category at a time: a new request cancels the
 * category's still-active job, records the request and launches getTabItemModule on the IO
 * dispatcher within viewModelScope.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.query.RequestTabItemData
import app.startup.ContentUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class TabModuleViewModel(val contentUseCase: ContentUseCase) : ViewModel() {
    /**
     * Both maps are keyed by category, with null as a valid key when the request or its category
     * is null.
     */
    private val job = HashMap<String?, Job>()
    private val currentCarousel = HashMap<String?, RequestTabItemData?>()
    fun requestCarousel(requestData: RequestTabItemData?) {
        val category = requestData?.category
        // A job of the same category that has already finished is simply replaced without
        // cancelling.
        if (job[category]?.isActive == true) {
            Timber.d("Requesting from same carrousel ${requestData?.indexModule}, cancelling previous ${currentCarousel[category]?.indexModule}")
            job[category]?.cancel()
        }
        currentCarousel[category] = requestData
        job[category] = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { contentUseCase.getTabItemModule(requestData) }
            } finally {
                // Cleared on completion, unless a newer request of the category replaced this job.
                if (job[category] === coroutineContext[Job]) { job.remove(category); currentCarousel.remove(category) }
            }
        }
    }
}
