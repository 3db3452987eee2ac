package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.query.RequestTabItemData
import app.startup.ContentUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
        job = viewModelScope.launch(Dispatchers.IO) {
            // Cleared on completion so the next request does not compare against a finished one.
            currentCarousel = requestData
            contentUseCase.getTabItemModule(requestData)
            currentCarousel = null
        }
    }
}
