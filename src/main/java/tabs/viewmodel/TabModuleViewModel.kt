package tabs.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offline.ContentUseCase
import app.request.RequestTabItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.a_2

class TabModuleViewModel (
    val contentUseCase: ContentUseCase,
) : ViewModel() {

    private var loadJob : Job? = null

    /**
     * Non-null only while a load job is running.
     */
    private var currentCarousel : RequestTabItemData? = null

    fun getModuleByModulo(c : RequestTabItemData?){
        // A new request for the same carousel cancels the one still running
        when (currentCarousel?.category){
            c?.category -> {
                // Only an active job for the same category is cancelled. A request for another
                // category runs alongside the earlier one.
                if (this.loadJob?.isActive == true) {
                    a_2.a("Requesting from same carrousel ${c?.indexModule}, cancelling previous ${currentCarousel?.indexModule}")
                    this.loadJob?.cancel()
                }
            }
            else -> {
                //Nothing happens
            }
        }

        // Assigned on the main thread before the job starts; only the load runs on IO.
        currentCarousel = c
        loadJob = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    contentUseCase.updateTabItem(c)
                }
            } finally {
                // Cleared only if no newer request has replaced this job
                if (loadJob === coroutineContext[Job]) currentCarousel = null
            }
        }
    }
}
