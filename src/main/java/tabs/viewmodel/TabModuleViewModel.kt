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

    private val loadJob = HashMap<String?, Job>()

    /**
     * Per category, set only while a load job of that category is running.
     */
    private val currentCarousel = HashMap<String?, RequestTabItemData?>()

    fun getModuleByModulo(c : RequestTabItemData?){
        // A new request for the same carousel cancels the one still running
        when (currentCarousel[c?.category]?.category){
            c?.category -> {
                // Only an active job for the same category is cancelled. A request for another
                // category runs alongside the earlier one.
                if (this.loadJob[c?.category]?.isActive == true) {
                    a_2.a("Requesting from same carrousel ${c?.indexModule}, cancelling previous ${currentCarousel[c?.category]?.indexModule}")
                    this.loadJob[c?.category]?.cancel()
                }
            }
            else -> {
                //Nothing happens
            }
        }

        // Assigned on the main thread before the job starts; only the load runs on IO.
        currentCarousel[c?.category] = c
        loadJob[c?.category] = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    contentUseCase.updateTabItem(c)
                }
            } finally {
                // Cleared only if no newer request of the category has replaced this job
                if (loadJob[c?.category] === coroutineContext[Job]) { loadJob.remove(c?.category); currentCarousel.remove(c?.category) }
            }
        }
    }
}
