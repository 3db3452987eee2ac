package app.profileavatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.device3.Constants
import app.offline.LoginManager
import app.offline.RefreshInitDataManager
import app.profiles.viewmodels.ProfileViewModel
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherInfoRepository
import app.util3.PreferencesManager
import com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar
import y8.a_2

class ProfileAvatarViewModel (
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: RefreshInitDataManager,
    profileRepo: ProfileRepository,
    preferenceHandler: PreferencesManager,
    initDataRepo: InitDataRepository,
    voucherInfoRepo: VoucherInfoRepository,
    loginManager: LoginManager
): ProfileViewModel  (sdRepo, refreshInitDataManager, profileRepo, preferenceHandler, initDataRepo, voucherInfoRepo,loginManager) {

    var selectedIndex: Int = 0

    var kidsFirst: Boolean = false

    /**
     * Hidden series and series without avatars are dropped. With kidsFirst unset, the repository
     * order is kept.
     */
    fun getAvatarSeries(): LiveData<List<ProfileSerieAvatar>> = liveData {
        val result = profileRepository.getAvatarSeries().filter { it.visible && it.avatars.isNotEmpty() }
        if (kidsFirst) {
            // sortedWith is stable, so series that compare equal keep their repository order.
            emit(result.sortedWith(AvatarKidComparator()))
        } else {
            emit(result)
        }
    }

    fun configureList() {
        eventBuilder()
            .setPageId(13)
            .setMark(Constants.markedKey)
            .setView(Constants.viewKey)
            .setScreen(Constants.profilesScreen)
            .setSubScreen(Constants.imagesScreen)
            .send()
    }

    /** Orders kid avatar series first */
    class AvatarKidComparator : Comparator<ProfileSerieAvatar> {
        override fun compare(o1: ProfileSerieAvatar, o2: ProfileSerieAvatar): Int {
            return a_2.d(!o1.kidAvatars, !o2.kidAvatars)
        }
    }
}
