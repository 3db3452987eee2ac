package app.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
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
     * Keeps two separate copies: profile stays the baseline for updateHasChanges, while the
     * selected profile takes the edits.
     */
    fun setProfile(p:Profile){
        this.profile = p.copy()
        mutableSelectedProfile().value = p.copy()
    }


    /**
     * Reports the baseline profile, not the edited selection, and runs before the delete outcome
     * is known, so it is sent even when deletion fails.
     */
    private fun trackDeleteEvent() {
        tracker()
            .setTrackVersion(13)
            .setType(PixelConstants.MARKED_TYPE)
            .setAction(PixelConstants.PROFILE_DELETE_EVENT)
            .setSection(PixelConstants.PROFILES_SECTION)
            .setSubSection(PixelConstants.EDITION_SECTION)
            .setKeys(arrayOf(
                PixelConstants.DELETED_SESSION_PROFILE_KEY,
                PixelConstants.PROFILE_TYPE_KEY,
                PixelConstants.IS_FOR_KIDS_KEY
                )
            )
            .setValues(arrayOf(
                profile.id, profile.typeID.toString(), profile.kidProfile.toString())
            )
            .send()
    }


    private fun trackEditEvent(){
        // Tracks the edited selection; nothing is sent when no profile is selected.
        selectedProfileLive().value?.let{

            tracker()
                .setTrackVersion(13)
                .setType(PixelConstants.MARKED_TYPE)
                .setAction(PixelConstants.PROFILE_EDIT_EVENT)
                .setSection(PixelConstants.PROFILES_SECTION)
                .setSubSection(PixelConstants.EDITION_SECTION)
                .setKeys(arrayOf(
                    PixelConstants.EDITED_SESSION_PROFILE_KEY,
                    PixelConstants.PROFILE_IMAGE_ID_KEY,
                    PixelConstants.PROFILE_NAME_KEY,
                    PixelConstants.PROFILE_TYPE_KEY,
                    PixelConstants.IS_FOR_KIDS_KEY
                    )
                )
                .setValues(arrayOf(
                    it.id, it.imageID.toString(), it.name,
                    it.typeID.toString(), it.kidProfile.toString())
                )
                .send()
        }

    }

    fun deleteProfile(){
        trackDeleteEvent()
        viewModelScope.launch(Dispatchers.IO) {
            val currentID = profileRepository().getCurrentProfileId()
            // With no selected profile nothing happens and no result is emitted.
            selectedProfileLive().value?.let {
                // The profile currently in use cannot be deleted; an error message is emitted
                // instead.
                if(currentID.toString() == it.id){
                    emitResult(Pair(null,App.appContext.getString(
                        R.string.profiles_error_delete
                    )))
                }else{
                    try{
                        profileRepository().deleteProfile(it.id)
                        notifyProfileDeleted()
                    }catch (ex:ProfileResultException){
                        Logger.error(ex.localizedMessage)
                        emitResult(Pair(null, ProfilesErrors.getErrorMessage(ex.code)))
                    }
                }
            }
        }
    }

    fun editProfile(){
        trackEditEvent()
        viewModelScope.launch(Dispatchers.IO) {
            selectedProfileLive().value?.let{
                try{
                    profileRepository().updateProfile(it)
                    // Uses postValue because this runs on an IO thread, where setting a LiveData
                    // value directly throws.
                    mutableProfileSaved.postValue(true)
                }catch (ex:ProfileResultException){
                    Logger.error(ex.localizedMessage)
                    emitResult(Pair(null, ProfilesErrors.getErrorMessage(ex.code)))
                }
            }
        }
    }

    /**
     * Compares the selection with the baseline copy using equals, so undoing every edit can clear
     * the flag again.
     */
    fun updateHasChanges(){
        mutableHasChanges.value = mutableSelectedProfile().value != profile
    }

    fun trackScreenView() {
        tracker()
            .setTrackVersion(13)
            .setType(PixelConstants.MARKED_TYPE)
            .setAction(PixelConstants.VIEW_TYPE)
            .setSection(PixelConstants.PROFILES_SECTION)
            .setSubSection(PixelConstants.EDIT_ACTION)
            .send()
    }

    /**
     * Lets observers reset the saved flag after handling it, so a later observer does not see a
     * stale true.
     */
    fun clearProfileSaved(){
        mutableProfileSaved.postValue(false)
    }

    fun toggleMode(){
        mutableMode.value = if(mode.value == ProfileMode.NORMAL)
            ProfileMode.DELETE else ProfileMode.NORMAL
    }


    /**
     * Leaves the mode as NORMAL when the model is cleared.
     */
    override fun onCleared() {
        if(mode.value == ProfileMode.DELETE){
            toggleMode()
        }
        super.onCleared()
    }

}
