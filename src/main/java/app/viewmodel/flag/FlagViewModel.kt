package app.viewmodel.flag

import androidx.lifecycle.ViewModel
import app.repository.OfflineService
import io.reactivex.Single

/**
 * The offline screen's view model: whether leaving it must go back through the splash (the
 * offline row's back-to-splash flag is set) rather than straight home.
 */
class FlagViewModel(private val offlineService: OfflineService) : ViewModel() {

    fun observeResult(): Single<Boolean> = Single.fromCallable { offlineService.getOfflineCount() != 0 }
}
