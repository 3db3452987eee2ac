/*
 * Backs a profile picker screen: it exposes LiveData for the mode, dialogs, selected and clicked
 * profile, progress and errors, and routes each profile click either into a selection flow or, in
 * editable mode, into rename checks. A profile switch runs as RxJava chains: updateProfileId
 * updates the selected profile and hands a MediatorLiveData to an observer, loadInitData closes
 * the user session, and applyInitData clears caches, stops device discovery and reloads the
 * configuration menu. CfgMenuCallback then posts the model, or null on failure, into the result it
 * was given. fetchBookMark refreshes recordings and favourites, syncs followed series and then
 * loads bookmarks. Analytics events go out through the inherited pixelBuilder.
 */
package com.callarix.android.views.profiles.views.profiles

import android.annotation.SuppressLint
import android.view.View
import app.device3.Constants
import app.offline.ContentUseCase
import app.offline.LoginManager
import app.offline.RefreshInitDataManager
import app.profiles.viewmodels.ProfileViewModel
import app.repository.BookMarkingRepository
import app.repository.CfgMenuRepository
import repository.ContentRepository
import app.repository.DeviceDiscovery
import app.repository.DialDiscovery
import app.repository.FavouriteRepository
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.RecordingRepository
import app.repository.ServiceDirectoryRepository
import app.repository.SettingsRepository
import app.repository.TrackingSeriesRepository
import app.repository.VoucherInfoRepository
import app.util3.PreferencesManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callarix.android.R
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.models.domain.ProfilesUiError
import com.callarix.android.models.exceptions.ProfileResultException
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class ProfilesViewModel(
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: RefreshInitDataManager,
    profileRepo: ProfileRepository,
    preferenceHandler: PreferencesManager,
    initDataRepo: InitDataRepository,
    loginManager: LoginManager,
    private val bookMarkRepo: BookMarkingRepository,
    private val favouriteRepository: FavouriteRepository,
    private val recordingRepository: RecordingRepository,
    private val cfgAppRepository: CfgMenuRepository,
    private val settingsRepository: SettingsRepository,
    private val contentRepo: ContentRepository,
    private val contentUseCase: ContentUseCase,
    voucherInfoRepo: VoucherInfoRepository,
    private val stbDiscoveryRepo: DeviceDiscovery,
    private val bobDiscoveryRepo: DialDiscovery,
    private val trackingSeriesRepo: TrackingSeriesRepository,
) : ProfileViewModel(sdRepo, refreshInitDataManager, profileRepo, preferenceHandler, initDataRepo, voucherInfoRepo, loginManager) {
    enum class ProfileMode { NORMAL, EDITABLE }

    /**
     * Kept apart from modeState: only disableEditMode and startEditing write it, and toggleMode
     * never reads it.
     */
    var currentMode: ProfileMode? = null

    /**
     * Starts as NORMAL, and onProfileClick checks it to choose between selecting and editing a
     * profile.
     */
    val modeState = MutableLiveData<ProfileMode>(ProfileMode.NORMAL)
    private val editMode = MutableLiveData<Boolean>(false)
    val editModeState: LiveData<Boolean> get() = editMode
    private val selectedProfileData = MutableLiveData<Profile?>(null)
    val selectedProfileState: LiveData<Profile?> get() = selectedProfileData
    private val dialog = MutableLiveData<Boolean>(false)
    val dialogState: LiveData<Boolean> get() = dialog
    private val mutableError = MutableLiveData<ErrorResponse?>(null)
    val errorState: LiveData<ErrorResponse?> = mutableError
    private val pinDialog = MutableLiveData<Boolean>(false)
    val pinDialogState: LiveData<Boolean> get() = pinDialog
    private val clickedProfile = MutableLiveData<Profile?>(null)
    val clickedProfileState: LiveData<Profile?> get() = clickedProfile
    private val progressVisible = MutableLiveData<Boolean>(false)
    val progressState: LiveData<Boolean> = progressVisible
    var kidsMode: Boolean = false

    var tutorialShown = false
    var sectionOrigin: String? = null
    var selectedProfile: Profile? = null
    var visibleFlag = true

    /**
     * These three are taken from the repository once, at construction, so they follow the
     * repository's live data for the whole life of the view model.
     */
    val indexState: LiveData<Int> = profileRepo.getSelectedProfileIdLive()
    private val profilesState: LiveData<List<Profile>> = profileRepo.getProfilesLive()
    val nameState: LiveData<String> = profileRepo.getUserNameLive()

    /**
     * Maps the flag to an Android view visibility, for example false gives View.INVISIBLE rather
     * than GONE, so the view keeps its space in the layout.
     */
    val visibility: Int get() = if (visibleFlag) View.VISIBLE else View.INVISIBLE

    private fun saveKidsSetting(kids: Boolean) {
        settingsRepository.setKidsProfileFlag(kids)
    }

    /**
     * Runs the last step of a profile switch. The kids flag, HTTP cache and discovery are handled
     * right away, and the menu is only fetched after the content cache clear completes. If
     * clearCache returns null, the safe calls subscribe nothing and result never receives a value.
     */
    private fun applyInitData(isKid: Boolean, it: InitDataModel, result: MediatorLiveData<InitDataModel?>) {
        saveKidsSetting(!isKid)
        contentUseCase.clearHttpCache()
        stopDiscovery()
        contentRepo.clearCache()
            ?.subscribeOn(Schedulers.io())
            ?.andThen(cfgAppRepository.getCfgMenu(it.idPerfil, it.origen))
            ?.subscribe(
                CfgMenuCallback(
                    result,
                    it
                )
            )
    }

    private fun stopDiscovery() {
        stbDiscoveryRepo.stopDiscovery()
        bobDiscoveryRepo.stopDiscovery()
    }


    /**
     * Sends the pixel only when sectionOrigin is set. Extra keys and values pair up by position,
     * so the origin goes under pushDeviceIdKey. For example, typeID 2 and isKid 1 are sent as the
     * strings "2" and "1".
     */
    @Suppress("SameParameterValue")
    private fun trackProfileSelection(profileID: String, typeID: Int, isKid: Int) {
        sectionOrigin?.also { origen ->
            pixelBuilder
                .setCode(13)
                .setKey(Constants.markedKey)
                .setAction(Constants.profileChangedEvent)
                .setScreen(Constants.profilesScreen)
                .setDestination(Constants.managementScreen)
                .setExtraKeys(
                    arrayOf(
                        Constants.newSessionProfileKey,
                        Constants.pushDeviceIdKey,
                        Constants.typeProfileKey,
                        Constants.isForKidsKey
                    )
                )
                .setExtraValues(arrayOf(profileID, origen, typeID.toString(), isKid.toString()))
                .send()
        }
    }

    /**
     * Undoes showProfileClick by hiding the progress indicator and clearing the clicked profile.
     */
    fun clearSelection() {
        progressVisible.value = false
        clickedProfile.value = null
    }

    /**
     * Only -1 counts as invalid, so 200, 0 and 500 all return true.
     */
    fun isValidStatusCode(statusCode: Int): Boolean {
        Logger.instance.debug("Status code = %s", statusCode)
        return statusCode != -1
    }


    /**
     * Reads the profile id on the IO dispatcher. onProfileClick compares it with "OTT" to choose
     * which dialog to show.
     */
    suspend fun getIdPerfil() = withContext(Dispatchers.IO) { profileRepository.getProfileId() }

    @Suppress("UNUSED_EXPRESSION")
    @SuppressLint("CheckResult")
    fun fetchBookMark(): LiveData<BookMarkingModel?> {
        // Recordings are refreshed with the argument true, while favourites are refreshed in a
        // separate IO coroutine that nothing waits for.
        Logger.instance.run {
            info("---> requestRecordings")
            recordingRepository.refreshRecordings(true)
            info("<--- requestRecordings")
            info("---> requestFavourites")
            // Favoritos
            viewModelScope.launch(Dispatchers.IO) { favouriteRepository.refreshFavourites() }
            info("<--- requestFavourites")
            info("---> requestBookMarking()")
        }
        // Series en seguimiento
        val result = MutableLiveData<BookMarkingModel?>()
        // ignoreElement drops the sync result, so bookmarks are requested only after the sync
        // succeeds. A sync error skips the bookmark request and ends in onError, which posts null.
        trackingSeriesRepo.syncFollowedSeries()
            .ignoreElement()
            .andThen(bookMarkRepo.getBookmarks())

            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BookMarkCallback(result))

        return result
    }

    /**
     * Starts a refresh in viewModelScope and at once returns the repository's live profile list.
     * The list updates later through that LiveData. A ProfileResultException is logged and
     * reported as a UI error rather than rethrown.
     */
    fun profiles() =
        viewModelScope.launch {
            try {
                profileRepository.getProfiles()
            } catch (e: ProfileResultException) {
                Logger.instance.warn(e.localizedMessage)
                postUiError(ProfilesUiError(e.errorResponse))
            }
        }
            .let { profilesState }
    fun onProfileClick(profile: Profile) {
        if (modeState.value == ProfileMode.NORMAL) {
        // Selecting profile
            profile.also {
                trackProfileSelection(it.id, it.typeID, it.kidProfile)
            }
            // With kid profiles allowed, a profile whose kidProfile is 0 goes through a dialog
            // first: "OTT" shows the plain dialog and any other id shows the PIN dialog. Every
            // other case selects the profile directly through showProfileClick.
            val kidsAllowed = isKidProfilesAllowed
            if (kidsAllowed && profile.kidProfile == 0) {
                selectedProfile = profile
                viewModelScope.launch {
                    if (getIdPerfil() == "OTT")
                        showDialog()
                    else
                        showPinDialog()
                }
            } else
                showProfileClick(profile)
        } else {
        // Editing profile name
            if (profile.id == "0") {
            // Profile with id "0" cannot be renamed
                ErrorResponse().apply { errorId = "I_PRO_3" }.also {
                    postUiError(ProfilesUiError(it, R.string.profile_error_cannot_change_name))
                }
            } else {
                // With kid profiles allowed, only a profile whose kidProfile is 1 may be edited,
                // and any other value posts error I_PRO_4. Without that setting, every profile
                // except id "0" is editable.
                if (isKidProfilesAllowed) {
                    if (profile.kidProfile == 1) selectProfile(profile)
                    else ErrorResponse().apply { errorId = "I_PRO_4" }.also {
                        postUiError(ProfilesUiError(it, R.string.cannot_edit_kid_profile))
                    }
                } else {
                // Profile is valid to edit
                    selectProfile(profile)
                }
            }
        }
    }

    // Pixel tracking
    fun trackEditAction() {
        pixelBuilder
            .setCode(13)
            .setKey(Constants.markedKey)
            .setAction(Constants.editProfileEvent)
            .setScreen(Constants.profilesScreen)
            .setDestination(Constants.editionScreen)
            .send()
    }

    // Pixel tracking
    fun trackEditAccept() {
        pixelBuilder
            .setCode(13)
            .setKey(Constants.markedKey)
            .setAction(Constants.editProfileEvent)
            .setScreen(Constants.profilesScreen)
            .setDestination(Constants.managementScreen)
            .send()
    }

    /**
     * Writes only modeState, leaving currentMode and editMode as they are.
     */
    fun setEditableMode() {
        modeState.value = ProfileMode.EDITABLE
    }

    fun enableEditMode() {
        editMode.value = true
    }

    fun selectProfile(p: Profile) {
        selectedProfileData.value = p
    }

    fun showPinDialog() {
        pinDialog.value = true
    }

    fun showDialog() {
        dialog.value = true
    }

    /**
     * Resets all three mode holders together, so the observers and currentMode agree on NORMAL
     * afterwards.
     */
    fun disableEditMode() {
        currentMode = ProfileMode.NORMAL
        modeState.value = ProfileMode.NORMAL
        editMode.value = false
    }

    /**
     * toggleMode flips whatever modeState holds: from NORMAL this gives EDITABLE, but from
     * EDITABLE it gives NORMAL, even though currentMode is set to EDITABLE. The earlier selection
     * is then cleared.
     */
    fun startEditing() {
        currentMode = ProfileMode.EDITABLE
        toggleMode()
        selectedProfileData.value = null
    }

    fun hidePinDialog() {
        pinDialog.value = false
    }

    fun hideDialog() {
        dialog.value = false
    }

    /**
     * Shows progress and publishes the profile for the screen to act on. clearSelection reverses
     * both.
     */
    fun showProfileClick(p: Profile) {
        progressVisible.value = true
        clickedProfile.value = p
    }

    fun updateProfileId(id: String, isKid: Boolean): LiveData<InitDataModel?> {
        Logger.instance.debug("---> updateProfileId() id = %s", id)
        // The result is handed to ProfileInitCompletableObserver together with this view model,
        // and values only reach the caller through that observer.
        val result = MediatorLiveData<InitDataModel?>()
        profileRepository.updateSelectedProfile(id, isKid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileInitCompletableObserver(id, this, isKid, result))
        return result
    }


    /**
     * The session close runs on the IO scheduler. Its outcome and the pending result are handed to
     * ProfileInitErrorObserver.
     */
    fun loadInitData(
        it: InitDataModel,
        result: MediatorLiveData<InitDataModel?>
    ) {
        loginManager.closeUserSession()
            .subscribeOn(Schedulers.io())
            .subscribe(ProfileInitErrorObserver(result, it, this))
    }


    companion object {

    }

    // Switch between normal and editable mode
    fun toggleMode() {
        modeState.value = if (modeState.value == ProfileMode.NORMAL) ProfileMode.EDITABLE else ProfileMode.NORMAL
    }


    /**
     * Uses postValue because the chain it observes sets only subscribeOn(io) and no main thread
     * observer. A menu error is logged and posts null, so callers must treat null as a failed
     * switch.
     */
    class CfgMenuCallback(
        private val result: MediatorLiveData<InitDataModel?>,
        private val model: InitDataModel
    ) : SingleObserver<CfgMenuModel> {
        override fun onSubscribe(d: Disposable) = Unit

        override fun onSuccess(t: CfgMenuModel) {
            result.postValue(model)
        }

        override fun onError(e: Throwable) {
            Logger.instance.error(e)
            result.postValue(null)
        }
    }

    /**
     * Any error posts null without logging, so an empty value is the caller's only sign that the
     * bookmark load failed.
     */
    class BookMarkCallback(
        private val result: MutableLiveData<BookMarkingModel?>
    ) : SingleObserver<BookMarkingModel> {
        override fun onSubscribe(d: Disposable) = Unit

        override fun onSuccess(bookMarkingModel: BookMarkingModel) {
            result.postValue(bookMarkingModel)
        }

        override fun onError(e: Throwable) {
            result.postValue(null)
        }
    }


}
