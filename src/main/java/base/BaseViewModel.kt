package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pixel.PixelTracker
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherService
import app.startup.InitDataProvider
import app.util.AppPreferences
import kotlinx.coroutines.launch

/**
 * Base of the profile screens' view models: the repositories they share, the selected profile and
 * whether it is a parent one (read once from the stored common values), the error to show (title,
 * message) and the pixel tracker, which is set by injection before a pixel is sent.
 */
open class BaseViewModel(
    val sdRepo: ServiceDirectoryRepository,
    val initDataProvider: InitDataProvider,
    val profileRepository: ProfileRepository,
    val preferenceHandler: AppPreferences,
    val initDataRepository: InitDataRepository,
    val voucherInfoRepo: VoucherService
) : ViewModel() {

    lateinit var tracker: PixelTracker.PixelTrackerBuilder

    var currentProfileId: Int = 0
        private set

    var isParentMode: Boolean = true
        private set

    private val errorData = MutableLiveData<Pair<String?, String?>?>(null)

    val error: LiveData<Pair<String?, String?>?>
        get() = errorData

    init {
        viewModelScope.launch {
            currentProfileId = profileRepository.getSelectedProfileIdSuspended() ?: 0
            isParentMode = !profileRepository.hasCommonFlagSuspended()
        }
    }

    fun showError(error: Pair<String?, String?>?) {
        errorData.value = error
    }

    fun pixel(): PixelTracker.PixelTrackerBuilder = tracker
}
