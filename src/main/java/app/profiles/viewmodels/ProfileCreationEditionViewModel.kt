/*
 * Holds one Profile that callers seed with setProfile and then edit field by field. Each setter
 * changes the current object in place and passes it back to profileData.p. Each setter does
 * nothing while no profile has been set. Outside code reads the profile through the read-only
 * profile property, and subclasses can write to it through mutableProfile. currentAvatarHref looks
 * up the avatar for the current imageID and emits the href of that avatar's third link.
 */
package app.profiles.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.offline.LoginManager
import app.offline.RefreshInitDataManager
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherInfoRepository
import app.util3.PreferencesManager
import com.callarix.android.models.database.entities.profilesModel.Profile

open class ProfileCreationEditionViewModel(
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: RefreshInitDataManager,
    profileRepo: ProfileRepository,
    preferenceHandler: PreferencesManager,
    initDataRepo: InitDataRepository,
    voucherInfoRepo: VoucherInfoRepository,
    loginManager: LoginManager
) : ProfileViewModel(sdRepo, refreshInitDataManager, profileRepo, preferenceHandler, initDataRepo, voucherInfoRepo, loginManager) {
    private val profileData = MutableLiveData<Profile>()

    /**
     * This is the same MutableLiveData instance as profileData, so a subclass's writes show up in
     * profile and in the setters below.
     */
    protected val mutableProfile: MutableLiveData<Profile>
        get() = profileData

    // Expose avatar href
    open val currentAvatarHref: LiveData<String>
        get() = liveData {
            // Each read of currentAvatarHref builds a new liveData block that takes
            // profileData.value once. A LiveData obtained earlier does not follow a later
            // setImageId. Nothing is emitted if no profile is set or getAvatar returns null.
            val profile = profileData.value

            profile?.let {
                val currentAvatar = profileRepo.getAvatar(it.imageID)
                // the third link is used, so at least three are needed
                if (currentAvatar != null && currentAvatar.links != null && currentAvatar.links.size > 2) {
                    emit(currentAvatar.links[2].href)
                }
            }
        }

    /**
     * Call this before any other setter, because the others only act on an existing
     * profileData.value.
     */
    fun setProfile(p: Profile) {
        profileData.p(p)
    }

    fun setImageId(imageId: Int) {
        profileData.value?.let {
            it.imageID = imageId
            profileData.p(it)
        }
    }

    /**
     * This also overwrites typeID: true gives kidProfile 1 and typeID 7, while false gives
     * kidProfile 0 and typeID 18. Whichever of setKidProfile and setTypeId runs last decides the
     * final typeID.
     */
    fun setKidProfile(kidProfile: Boolean) {
        profileData.value?.let {
            it.kidProfile = if (kidProfile) 1 else 0
            it.typeID = if (kidProfile) 7 else 18
            profileData.p(it)
        }
    }

    fun setName(name: String) {
        profileData.value?.let {
            it.name = name
            profileData.p(it)
        }
    }

    fun setTypeId(type: Int) {
        profileData.value?.let {
            it.typeID = type
            profileData.p(it)
        }
    }

    /**
     * The setters mutate the same Profile object, so an observer holding an earlier value sees the
     * changed fields too.
     */
    val profile: LiveData<Profile>
        get () = profileData
}
