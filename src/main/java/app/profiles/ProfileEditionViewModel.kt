/*
 * Backs the profile edit screen. It keeps an untouched baseline in profile and an edited copy in
 * the base class's selected-profile LiveData. Setters change the edited copy, and updateHasChanges
 * compares it with the baseline. Edit and delete requests go to the profile repository on the IO
 * dispatcher. Results reach the UI through profileSaved and through the base error stream, which
 * is mapped into messageDialogEvent.
 */
package app.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import logging.Logger
import app.pixel.PixelConstants
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherService
import app.startup.InitDataProvider
import app.util.AppPreferences
import app.util.ProfilesErrors
import com.callarix.android.App
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.exceptions.ProfileResultException
import es.belbefen.yomvi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileEditionViewModel(
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: InitDataProvider ,
    profileRepo: ProfileRepository,
    preferenceHandler: AppPreferences,
    initDataRepo: InitDataRepository,
    voucherInfoRepo: VoucherService
) : BaseViewModel(sdRepo,refreshInitDataManager,profileRepo,preferenceHandler,initDataRepo, voucherInfoRepo) {

    enum class ProfileMode{
        NORMAL,
        DELETE
    }


    private val mutableProfileSaved = MutableLiveData(false)
    val profileSaved:LiveData<Boolean> = mutableProfileSaved

    private val mutableMode = MutableLiveData(ProfileMode.NORMAL)
    val mode get() = mutableMode

    private val mutableHasChanges = MutableLiveData(false)
    val hasChanges get() = mutableHasChanges


    var profile:Profile = Profile()
        private set

    /**
     * Stores two separate copies so that edits made through the setters leave the baseline
     * untouched, which lets hasChanges detect any difference.
     */
    fun setProfile(p:Profile){
        this.profile = p.copy()
        mutableSelectedProfile().value = p.copy()
    }


    /**
     * Reports the baseline profile's id, type and kid flag, not the edited copy's values.
     */
    private fun trackDeleteEvent() {
        tracker()
            .setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.PROFILE_DELETE_EVENT)
            .setFeatureName(PixelConstants.PROFILES_SECTION)
            .setSourceName(PixelConstants.EDITION_SECTION)
            .setKeyList(arrayOf(
                PixelConstants.DELETED_SESSION_PROFILE_KEY,
                PixelConstants.PROFILE_TYPE_KEY,
                PixelConstants.IS_FOR_KIDS_KEY
                )
            )
            .setValueList(arrayOf(
                profile.id, profile.typeID.toString(), profile.kidProfile.toString())
            )
            .build()
    }


    /**
     * Sends nothing when no profile is selected.
     */
    private fun trackEditEvent(){
        selectedProfileLive().value?.let{

            tracker()
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.PROFILE_EDIT_EVENT)
                .setFeatureName(PixelConstants.PROFILES_SECTION)
                .setSourceName(PixelConstants.EDITION_SECTION)
                .setKeyList(arrayOf(
                    PixelConstants.EDITED_SESSION_PROFILE_KEY,
                    PixelConstants.PROFILE_IMAGE_ID_KEY,
                    PixelConstants.PROFILE_NAME_KEY,
                    PixelConstants.PROFILE_TYPE_KEY,
                    PixelConstants.IS_FOR_KIDS_KEY
                    )
                )
                .setValueList(arrayOf(
                    it.id, it.imageID.toString(), it.name,
                    it.typeID.toString(), it.kidProfile.toString())
                )
                .build()
        }

    }

    /**
     * The delete event is tracked before the request, so it is sent even when the deletion is
     * refused or fails. Deleting the profile that is currently signed in is refused with a
     * localized error and never reaches the repository.
     */
    fun deleteProfile(){
        trackDeleteEvent()
        viewModelScope.launch(Dispatchers.IO) {
            val currentID = profileRepository().getSelectedProfileIdSuspended()
            selectedProfileLive().value?.let {
                // currentID is converted to text before it is compared with the edited profile's
                // id, so an id of 5 matches "5".
                if(currentID.toString() == it.id){
                    emitResult(Pair(null,App.appContext.getString(
                        R.string.profiles_error_delete
                    )))
                }else{
                    try{
                        profileRepository().requestDeleteProfile(it.id)
                        notifyProfileDeleted()
                    }catch (ex:ProfileResultException){
                        Logger.error(ex.localizedMessage)
                        emitResult(Pair(null, ProfilesErrors.getErrorMessage(ex.code)))
                    }
                }
            }
        }
    }

    /**
     * Sends the edited copy. postValue is used because this coroutine runs off the main thread;
     * clearProfileSaved resets the flag afterwards.
     */
    fun editProfile(){
        trackEditEvent()
        viewModelScope.launch(Dispatchers.IO) {
            selectedProfileLive().value?.let{
                try{
                    profileRepository().requestEditProfile(it)
                    mutableProfileSaved.postValue(true)
                }catch (ex:ProfileResultException){
                    Logger.error(ex.localizedMessage)
                    emitResult(Pair(null, ProfilesErrors.getErrorMessage(ex.code)))
                }
            }
        }
    }

    fun updateHasChanges(){
        // Uses Profile's equals to compare the edited copy with the baseline. An edited copy that
        // is null also counts as a change.
        mutableHasChanges.value = mutableSelectedProfile().value != profile
    }

    fun trackScreenView() {
        tracker()
            .setTypeCode(13)
            .setPageTitle(PixelConstants.MARKED_TYPE)
            .setPixelHost(PixelConstants.VIEW_TYPE)
            .setFeatureName(PixelConstants.PROFILES_SECTION)
            .setSourceName(PixelConstants.EDIT_ACTION)
            .build()
    }

    fun clearProfileSaved(){
        mutableProfileSaved.postValue(false)
    }

    /** The profile as edited. */
    val profileLiveData: LiveData<Profile>
        get() = selectedProfileLive()

    val selectedProfileId: Int
        get() = currentProfileId

    /**
     * Maps each error pair to one whose message is never null, using an empty string when the
     * message is missing. A null error stays null.
     */
    val messageDialogEvent: LiveData<Pair<String?, String>?> =
        error.map { it?.let { e -> Pair(e.first, e.second.orEmpty()) } }

    /** The edited profile's avatar picture (its third link), following the chosen image. */
    val avatarUrl: LiveData<String?> = selectedProfileLive().switchMap { p ->
        profileRepository().getProfileAvatarLive(p.imageID).map { it?.links?.getOrNull(2)?.href }
    }

    fun clearMessageDialog() {
        showError(null)
    }

    /** A kid profile signed in can look at a profile but not change it. */
    fun isReadOnly(): Boolean = !isParentMode

    fun hasParentalControl(): Boolean = isKidProfilesAllowed

    /**
     * Recomputes hasChanges once the screen has bound the edited profile.
     */
    fun onProfileBound() {
        updateHasChanges()
    }

    fun setProfileName(name: String) = changeProfile { it.name = name }

    fun setImageId(imageId: Int) = changeProfile { it.imageID = imageId }

    /**
     * Stored as 1 for a kid profile and 0 otherwise.
     */
    fun setKidProfile(kid: Boolean) = changeProfile { it.kidProfile = if (kid) 1 else 0 }

    fun setMinimumAge(age: Int) = changeProfile { it.typeID = age }

    /**
     * Changes the edited profile in place and assigns the same object again so that observers are
     * notified. This must run on the main thread. It does nothing when no profile is selected, and
     * it does not recompute hasChanges; updateHasChanges or onProfileBound do that.
     */
    private fun changeProfile(change: (Profile) -> Unit) {
        mutableSelectedProfile().value?.let {
            change(it)
            mutableSelectedProfile().value = it
        }
    }

    /**
     * A null mode counts as not NORMAL, so toggling it gives NORMAL.
     */
    fun toggleMode(){
        mutableMode.value = if(mode.value == ProfileMode.NORMAL)
            ProfileMode.DELETE else ProfileMode.NORMAL
    }


    /**
     * Puts delete mode back to NORMAL before the base class is cleared.
     */
    override fun onCleared() {
        if(mode.value == ProfileMode.DELETE){
            toggleMode()
        }
        super.onCleared()
    }

}
