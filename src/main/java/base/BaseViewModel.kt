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
import com.callarix.android.models.database.entities.profilesModel.Profile
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the profile screens' view models: the repositories they share, the selected profile and
 * whether it is a parent one (read once from the stored common values), the error to show (title,
 * message) and the pixel tracker, which is set by injection before a pixel is sent.
 * The profile create and edit screens keep the profile being changed here, and leave the screen
 * through navigateBackEvent.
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

    lateinit var disposables: CompositeDisposable

    var currentProfileId: Int = 0
        private set

    var isParentMode: Boolean = true
        private set

    private val errorData = MutableLiveData<Pair<String?, String?>?>(null)

    val error: LiveData<Pair<String?, String?>?>
        get() = errorData

    /** Kid profiles can't be used while a collective (voucher) access is active; true until read. */
    var isKidProfilesAllowed: Boolean = true
        private set

    private val selectedProfileData = MutableLiveData<Profile>()

    private val navigateBackData = MutableLiveData<Boolean?>(null)

    val navigateBackEvent: LiveData<Boolean?>
        get() = navigateBackData

    init {
        viewModelScope.launch {
            currentProfileId = profileRepository.getSelectedProfileIdSuspended() ?: 0
            isParentMode = !profileRepository.hasCommonFlagSuspended()
            isKidProfilesAllowed = withContext(Dispatchers.IO) { !voucherInfoRepo.isColectActive() }
        }
    }

    fun tracker(): PixelTracker.PixelTrackerBuilder = tracker

    fun profileRepository(): ProfileRepository = profileRepository

    fun mutableSelectedProfile(): MutableLiveData<Profile> = selectedProfileData

    fun selectedProfileLive(): LiveData<Profile> = selectedProfileData

    /** From any thread: the error (title, message) to show. */
    fun emitResult(error: Pair<String?, String?>?) {
        errorData.postValue(error)
    }

    /** From any thread: the profile is gone, the screen is left. */
    fun notifyProfileDeleted() {
        navigateBackData.postValue(true)
    }

    fun navigateBack() {
        navigateBackData.value = true
    }

    fun clearNavigateBack() {
        navigateBackData.value = null
    }

    fun showError(error: Pair<String?, String?>?) {
        errorData.value = error
    }

    fun pixel(): PixelTracker.PixelTrackerBuilder = tracker
}
