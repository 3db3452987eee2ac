package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.pixel.PixelConstants
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherService
import app.startup.InitDataProvider
import app.util.AppPreferences
import base.BaseViewModel
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar

/**
 * The avatar picker (ProfileAvatarFragment): the account's avatar series, one row each, kid series
 * first for a kid profile; the rows are published once the list's width is known, since the rows
 * size their avatars from it.
 */
class ProfileAvatarViewModel (
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: InitDataProvider,
    profileRepo: ProfileRepository,
    preferenceHandler: AppPreferences,
    initDataRepo: InitDataRepository,
    voucherInfoRepo: VoucherService
): BaseViewModel  (sdRepo, refreshInitDataManager, profileRepo, preferenceHandler, initDataRepo, voucherInfoRepo) {

    var selectedIndex: Int = 0

    var kidsFirst: Boolean = false

    /**
     * Hidden series and series without avatars are dropped. With kidsFirst unset, the repository
     * order is kept.
     */
    fun getAvatarSeries(): LiveData<List<ProfileSerieAvatar>> = liveData {
        val result = profileRepository.getSerieAvatars().filter { it.visible && it.avatars.isNotEmpty() }
        if (kidsFirst) {
            // sortedWith is stable, so series that compare equal keep their repository order.
            emit(result.sortedWith(AvatarKidComparator()))
        } else {
            emit(result)
        }
    }

    fun configureList() {
        tracker()
            .setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.VIEW_TYPE)
            .setFeatureName(PixelConstants.PROFILES_SECTION)
            .setSourceName(PixelConstants.IMAGES_SECTION)
            .build()
    }

    /** Orders kid avatar series first */
    class AvatarKidComparator : Comparator<ProfileSerieAvatar> {
        override fun compare(o1: ProfileSerieAvatar, o2: ProfileSerieAvatar): Int {
            return java.lang.Boolean.compare(!o1.kidAvatars, !o2.kidAvatars)
        }
    }

    private val widthData = MutableLiveData<Int>()

    private val loadData = MutableLiveData<Unit>()

    private val leaveData = MutableLiveData<Boolean?>(null)

    /** The width the avatar rows share, in pixels (0 until the list is laid out). */
    val listWidth: Int
        get() = widthData.value ?: 0

    /** The avatar series to show, after load() and once the list width is known. */
    val avatars: LiveData<List<ProfileSerieAvatar>> =
        widthData.switchMap { loadData.switchMap { getAvatarSeries() } }

    /** True when the screen is to be left. */
    val pinValidated: LiveData<Boolean?>
        get() = leaveData

    fun setKid(kid: Boolean) {
        kidsFirst = kid
    }

    fun setListWidth(width: Int) {
        widthData.value = width
    }

    /** Shows the account's avatars, as stored when the account signed in. */
    fun load() {
        configureList()
        loadData.value = Unit
    }

    fun onBackClicked() {
        leaveData.value = true
    }

    fun resetState() {
        leaveData.value = null
    }
}
