/*
 * Backs the profile edit screen. It keeps a snapshot of the profile as loaded and compares it with
 * the editable copy held by the base class. It sends edit and delete requests on the IO dispatcher
 * and records analytics pixels. setProfile2 must run first to fill both copies, and hasChanges
 * changes only when updateHasChanges is called. A ProfileResultException from the repository is
 * logged and posted as a UI error.
 */
package com.callarix.android.views.profiles.views.profileEdit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device3.Constants
import app.offline.LoginManager
import app.offline.RefreshInitDataManager
import app.profiles.viewmodels.ProfileCreationEditionViewModel
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherInfoRepository
import app.util3.PreferencesManager
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.models.domain.ProfilesUiError
import com.callarix.android.models.exceptions.ProfileResultException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class ProfileEditionViewModel(
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: RefreshInitDataManager,
    profileRepo: ProfileRepository,
    preferenceHandler: PreferencesManager,
    initDataRepo: InitDataRepository,
    voucherInfoRepo: VoucherInfoRepository,
    loginManager: LoginManager
) : ProfileCreationEditionViewModel(sdRepo, refreshInitDataManager, profileRepo, preferenceHandler, initDataRepo, voucherInfoRepo, loginManager) {

    /**
     * Set true once an edit request returns without throwing, and set false again by
     * stopProcessing; postValue is used because writes come from an IO coroutine.
     */
    private val _processing = MutableLiveData(false)
    val processing: LiveData<Boolean> = _processing

    val mode: MutableLiveData<EditMode> = MutableLiveData(EditMode.NORMAL)
    /**
     * Baseline snapshot that updateHasChanges compares against; it is a default Profile until
     * setProfile2 runs.
     */
    private var profile = Profile()
    val hasChanges = MutableLiveData(false)

    /**
     * Builds the deletion pixel from the snapshot, not the edited copy; its three tags line up in
     * order with id, type and kids flag.
     */
    private fun trackDeleteEvent() {
        profile.let{
            getPixelBuilder()
                .setType(13)
                .setKey(Constants.markedKey)
                .setLocale(Constants.profileDeleteEvent)
                .setOrigin(Constants.profilesScreen)
                .setPath(Constants.editionScreen)
                .setTags(
                    arrayOf(
                        Constants.deletedSessionProfileKey,
                        Constants.typeProfileKey,
                        Constants.isForKidsKey
                    )
                )
                .setParams(
                    it.id,
                    it.typeID.toString(),
                    it.kidProfile.toString()
                )
                .build()
        }
    }

    private fun trackEditEvent(){
        // Reads the profile exposed by getProfile(), so nothing is tracked when its value is null;
        // the five tags pair in order with the five params.
        getProfile().value?.let{
            getPixelBuilder()
                .setType(13)
                .setKey(Constants.markedKey)
                .setLocale(Constants.profileEditEvent)
                .setOrigin(Constants.profilesScreen)
                .setPath(Constants.editionScreen)
                .setTags(arrayOf(
                    Constants.editedSessionProfileKey,
                    Constants.imageIdProfileKey,
                    Constants.nameProfileKey,
                    Constants.typeProfileKey,
                    Constants.isForKidsKey
                ))
                .setParams(
                    it.id,
                    it.imageID.toString(),
                    it.name,
                    it.typeID.toString(),
                    it.kidProfile.toString()
                    ).build()
        }
    }

    /**
     * The event is tracked before the request, so it is recorded even when deletion is refused or
     * fails.
     */
    fun deleteProfile() {
        trackDeleteEvent()

        viewModelScope.launch(Dispatchers.IO) {
            // Compared as text with the profile id, so a selected id of 5 blocks deleting a
            // profile whose id is "5".
            val idProfile = getProfileRepository().getSelectedProfileIdSuspended()
            getProfile().value?.let {
                // The currently selected profile cannot be deleted
                if (idProfile.toString() == it.id) {
                    // The refusal is posted as a UI error with id I_PRO_1, and the repository is
                    // never called.
                    val error = ErrorResponse().apply { this.errorId = "I_PRO_1" }
                    postUiError(ProfilesUiError(error, 2131952352))
                } else {
                    try {
                        getProfileRepository().requestDeleteProfile(it.id)
                        // Loading is shown only after requestDeleteProfile returns, so a thrown
                        // ProfileResultException skips it.
                        showLoading()
                    } catch (e: ProfileResultException) {
                        Logger.logError(e.localizedMessage)
                        postUiError(ProfilesUiError(e.errorResponse))
                    }
                }
            }
        }
    }

    fun editProfile() {
        trackEditEvent()
        viewModelScope.launch(Dispatchers.IO) {
            // A null profile value makes the coroutine do nothing after the edit event has already
            // been tracked.
            getProfile().value?.let {
                try {
                    getProfileRepository().requestEditProfile(it)
                    _processing.postValue(true)
                } catch (e: ProfileResultException) {
                    Logger.logError(e.localizedMessage)
                    postUiError(ProfilesUiError(e.errorResponse))
                }
            }
        }
    }

    /**
     * Returns the stored snapshot, not the copy being edited.
     */
    fun getProfile2(): Profile = profile

    fun updateHasChanges() {
        // Relies on Profile equality, so any field that differs from the snapshot, such as a
        // renamed profile, gives true; setValue requires the main thread.
        hasChanges.value = getMutableProfile().value != profile
    }

    /**
     * Records a view pixel for the edit action with no tags or params.
     */
    fun trackCancelEvent() {
        getPixelBuilder()
            .setType(13)
            .setKey(Constants.markedKey)
            .setLocale(Constants.viewKey)
            .setOrigin(Constants.profilesScreen)
            .setPath(Constants.editAction)
            .build()
    }

    fun stopProcessing() {
        _processing.postValue(false)
    }

    fun setProfile2(p: Profile) {
        // Two separate copies let edits to the mutable one leave the snapshot and the caller's
        // object unchanged.
        this.profile = p.copy()
        getMutableProfile().value = p.copy()
    }

    fun toggleMode() {
        // A null mode is not NORMAL, so it also becomes NORMAL.
        mode.value = if (mode.value == EditMode.NORMAL) EditMode.DELETE else EditMode.NORMAL
    }

    public override fun onCleared() {
        // A model torn down in DELETE mode is switched back to NORMAL before clearing.
        if (mode.value == EditMode.DELETE) toggleMode()
        super.onCleared()
    }

    enum class EditMode {
        NORMAL, DELETE
    }
}
