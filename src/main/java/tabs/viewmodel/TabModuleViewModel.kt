package tabs.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offline.ContentUseCase
import app.request.RequestTabItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Assigned inside the job, so it is set on the IO dispatcher.
            currentCarousel = c
            contentUseCase.updateTabItem(c)
            currentCarousel = null
        }
    }
}
