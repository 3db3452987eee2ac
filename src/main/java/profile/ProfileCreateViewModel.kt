package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherService
import app.startup.InitDataProvider
import app.util.AppPreferences
import app.util.ProfilesErrors
import base.BaseViewModel
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.exceptions.ProfileResultException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The profile create screen: the new profile's name, kid flag and avatar; continue sends it to the
 * account (altaperfil), and the screen is left when it is saved or closed.
 */
class ProfileCreateViewModel(
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: InitDataProvider,
    profileRepo: ProfileRepository,
    preferenceHandler: AppPreferences,
    initDataRepo: InitDataRepository,
    voucherInfoRepo: VoucherService
) : BaseViewModel(sdRepo, refreshInitDataManager, profileRepo, preferenceHandler, initDataRepo, voucherInfoRepo) {

    private val saved = MutableLiveData<Boolean?>(null)

    /** The chosen avatar's picture (its third link). */
    private val avatar: LiveData<String?> = selectedProfileLive().switchMap { p ->
        profileRepository.getProfileAvatarLive(p.imageID).map { it?.links?.getOrNull(2)?.href }
    }

    fun setProfile(profile: Profile) {
        mutableSelectedProfile().value = profile
    }

    fun profileLiveData(): LiveData<Profile> = selectedProfileLive()

    fun savedLiveData(): LiveData<Boolean?> = saved

    private val errorMessage: LiveData<Pair<String?, String>?> =
        error.map { it?.let { e -> Pair(e.first, e.second.orEmpty()) } }

    fun errorLiveData(): LiveData<Pair<String?, String>?> = errorMessage

    fun avatarLiveData(): LiveData<String?> = avatar

    /** The avatars the account offers, for the avatar picker. */
    fun loadData() {
        profileRepository.requestAvatars()
    }

    fun isRestrictionEnabled(): Boolean = isKidProfilesAllowed

    fun onNameChanged(name: String) = changeProfile { it.name = name }

    fun onImageSelected(imageId: Int) = changeProfile { it.imageID = imageId }

    fun setKidProfile(kid: Boolean) = changeProfile {
        it.kidProfile = if (kid) Profile.PROFILE_KID else Profile.PROFILE_NORMAL
        it.typeID = if (kid) Profile.PARENTAL_LEVEL_7 else Profile.PARENTAL_LEVEL_18
    }

    fun onContinueClicked() {
        val profile = selectedProfileLive().value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                profileRepository.requestCreateProfile(profile)
                saved.postValue(true)
            } catch (e: ProfileResultException) {
                Logger.error(e.localizedMessage)
                emitResult(Pair(null, ProfilesErrors.getErrorMessage(e.code)))
            }
        }
    }

    fun onClose() {
        saved.value = true
    }

    fun onSavedHandled() {
        saved.value = null
    }

    fun onErrorHandled() {
        showError(null)
    }

    private fun changeProfile(change: (Profile) -> Unit) {
        selectedProfileLive().value?.let {
            change(it)
            mutableSelectedProfile().value = it
        }
    }
}
