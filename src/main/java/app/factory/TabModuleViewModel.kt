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
    private var job: Job? = null
    private var currentCarousel: RequestTabItemData? = null
    fun requestCarousel(requestData: RequestTabItemData?) {
        // A request of the same category cancels the one in flight; other categories keep loading
        // alongside.
        if (currentCarousel?.category == requestData?.category && job?.isActive == true) {
            Timber.d("Requesting from same carrousel ${requestData?.indexModule}, cancelling previous ${currentCarousel?.indexModule}")
            job?.cancel()
        }
        currentCarousel = requestData
        job = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { contentUseCase.getTabItemModule(requestData) }
            } finally {
                // Cleared on completion, unless a newer request replaced this job, so the next
                // request does not compare against a finished one.
                if (job === coroutineContext[Job]) currentCarousel = null
            }
        }
    }
}
