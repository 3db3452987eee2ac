/*
 * Backs a profile picker screen that lets the user choose, switch and edit profiles, and exposes
 * its UI state (mode, dialogs, OTT choice, kid dialog, navigation) as LiveData. A click goes
 * through onProfileClick, which branches on modeState and the inherited isParentMode to open the
 * OTT or non-OTT choice, the kid dialog, an edit or an error. A switch runs through
 * updateProfileId: the repository's Completable first, then UpdateProfileObserver picks an
 * init-data source, saves the kids setting, clears caches, restarts device discovery, clears
 * search and loads the config menu before posting the init data. fetchBookMark starts the
 * recordings refresh and the favourites sync, then refreshes tracked series before fetching
 * bookmarks.
 */
package profiles

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.callarix.android.App
import com.callarix.android.models.database.entities.bookMarkingModel.BookMarkingModel
import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.profilesModel.Profile
import com.callarix.android.models.exceptions.ProfileResultException
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pixel.PixelConstants
import app.repository.BoBDeviceDiscovery
import app.repository.BookMarkingRepository
import app.repository.CatalogRepository
import app.repository.CfgMenuRepository
import app.repository.ServiceDirectoryRepository
import app.repository.FavouriteRepository
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.RecordingRepository
import app.repository.SettingsRepository
import app.repository.StbDiscovery
import app.repository.TrackingSeriesRepo
import app.repository.VoucherService
import app.startup.ContentUseCase
import app.startup.InitDataProvider
import timber.log.Timber
import app.util.AppPreferences
import app.util.ProfilesErrors

/**
 * Some constructor arguments only go to BaseViewModel and are not kept here; the private ones are
 * used by the switching and bookmark flows below.
 */
class ProfilesViewModel (
    sdRepo: ServiceDirectoryRepository,
    refreshInitDataManager: InitDataProvider,
    profileRepo: ProfileRepository,
    preferenceHandler: AppPreferences,
    initDataRepo: InitDataRepository,
    private val bookMarkRepo: BookMarkingRepository,
    private val favouriteRepository: FavouriteRepository,
    private val recordingRepository: RecordingRepository,
    private val cfgAppRepository: CfgMenuRepository,
    private val settingsRepository: SettingsRepository,
    private val contentRepo: CatalogRepository,
    private val contentUseCase: ContentUseCase,
    voucherInfoRepo: VoucherService,
    private val stbDiscoveryRepo: StbDiscovery,
    private val bobDiscoveryRepo: BoBDeviceDiscovery,
    private val trackingSeriesRepo: TrackingSeriesRepo
) : BaseViewModel(  sdRepo,
                    refreshInitDataManager,
                    profileRepo,
                    preferenceHandler,
                    initDataRepo,
                    voucherInfoRepo)
{

    /**
     * NORMAL makes a click select a profile; EDITABLE makes onProfileClick handle the click as an
     * edit.
     */
    enum class ProfileMode {NORMAL, EDITABLE}

    companion object{
        /**
         * Compared in onProfileClick with the stored profile identifier to choose showOtt over
         * showNonOtt.
         */
        const val OTT_PROFILE_ID = "OTT"
    }

    /**
     * Starts as NORMAL; onProfileClick and toggleMode both read it.
     */
    val modeState = MutableLiveData(ProfileMode.NORMAL)

    /**
     * Exposes the repository's selectedProfileIdLive directly, with no mapping.
     */
    val profileCount : LiveData<Int> = profileRepo.selectedProfileIdLive

    private val profilesData : LiveData<List<Profile>>  = profileRepo.profilesLive

    val profileTitle : LiveData<String>  = profileRepo.userLiveData

    /**
     * trackProfileSelection sends no pixel while this is null; when set, it is the value sent for
     * PUSH_DEVICE_ID_KEY.
     */
    var currentUserId : String? = null

    private val _dialogVisible = MutableLiveData(false)

    val dialogVisible: LiveData<Boolean>
        get() = _dialogVisible

    private val _editedProfile = MutableLiveData<Profile?>(null)

    val editedProfile: LiveData<Profile?>
        get() = _editedProfile

    /**
     * Set only when a parent picks a non-kid profile in normal mode, before the OTT or non-OTT
     * choice is shown.
     */
    var selectedProfile : Profile? = null

    var loaded = false

    var isEditingEnabled = false

    var handled = false

    private val _ottVisible = MutableLiveData(false)

    val ottVisible: LiveData<Boolean>
        get() = _ottVisible

    private val _nonOttVisible = MutableLiveData(false)

    val nonOttVisible: LiveData<Boolean>
        get() = _nonOttVisible

    private val _kidProfile = MutableLiveData<Profile?>(null)

    val kidProfile: LiveData<Profile?>
        get() = _kidProfile

    private val kidDialog = MutableLiveData(false)

    val kidDialogVisible: LiveData<Boolean> = kidDialog

    var headerVisible = true

    /**
     * Uses INVISIBLE, not GONE, so a hidden header still keeps its space in the layout.
     */
    val headerVisibility: Int
        get() = if (headerVisible) View.VISIBLE else View.INVISIBLE

    /**
     * Undoes selectKidProfile by closing the kid dialog and clearing the profile it was showing.
     */
    fun resetKidState(){
        kidDialog.value = false
        _kidProfile.value = null
    }

    /**
     * Returns false only for -1; any other code, such as 0 or 500, counts as ok.
     */
    fun isStatusOk(statusCode: Int): Boolean {
        Timber.d("Status code = %s", statusCode)
        return statusCode != -1
    }

    /**
     * Unlike enterEditMode, this leaves mode and editedProfile as they are.
     */
    fun startEditing() {
        modeState.value = ProfileMode.EDITABLE
    }

    /**
     * modeState is flipped by toggleMode, not set, so it ends EDITABLE only when it was NORMAL
     * before; mode is set to EDITABLE in both cases.
     */
    fun enterEditMode() {
        this.mode = ProfileMode.EDITABLE
        toggleMode()
        _editedProfile.value = null
    }

    /**
     * A null value is not NORMAL, so it also leads to NORMAL.
     */
    fun toggleMode() {
        if (modeState.value == ProfileMode.NORMAL) {
            modeState.value = ProfileMode.EDITABLE
        } else {
            modeState.value = ProfileMode.NORMAL
        }
    }

    fun showDialog(){
        _dialogVisible.value = true
    }

    /**
     * Resets mode and modeState together and closes the dialog opened by showDialog.
     */
    fun exitEditMode(){
        this.mode = ProfileMode.NORMAL
        modeState.value = ProfileMode.NORMAL
        _dialogVisible.value = false
    }

    fun showNonOtt(){
        _nonOttVisible.value = true
    }

    fun showOtt(){
        _ottVisible.value = true
    }

    fun hideNonOtt(){
        _nonOttVisible.value = false
    }

    fun hideOtt(){
        _ottVisible.value = false
    }

    /**
     * Null means no navigation is pending; clearNavigation returns it to null so a new observer
     * doesn't navigate again.
     */
    private val _leaveScreen = MutableLiveData<Boolean?>(null)

    /** True once the screen is to be left; the screen navigates and then calls clearNavigation. */
    fun logoutEvent(): LiveData<Boolean?> = _leaveScreen

    /**
     * Leaves the screen. The screen calls it from the button it shows in normal mode and from back
     * in normal mode (back in edit mode leaves edit mode instead).
     */
    fun addProfile() {
        _leaveScreen.value = true
    }

    fun clearNavigation() {
        _leaveScreen.value = null
    }

    /**
     * Each read of this property starts a new fetch and returns profilesData at once; the list
     * arrives later through the repository's live stream. A ProfileResultException is mapped
     * through ProfilesErrors to a message, which is shown with no title.
     */
    val profiles : LiveData<List<Profile>>
        get() {
            viewModelScope.launch {
                try {
                    profileRepository.getProfiles()
                } catch (e: ProfileResultException) {
                    Timber.e(e.localizedMessage)
                    val errorMessage = ProfilesErrors.getErrorMessage(e.code)
                    showError(Pair(null, errorMessage))
                }
            }
            return profilesData
        }

    fun setEditedProfile(profile: Profile?) {
        this._editedProfile.value = profile
    }

    /**
     * Set by enterEditMode and exitEditMode, separately from modeState.
     */
    var mode : ProfileMode? = null

    /**
     * The recordings refresh and the favourites sync are started but not waited for.
     * onErrorComplete turns a failed tracked-series refresh into completion, so bookmarks are
     * fetched anyway; the returned LiveData gets the model, or null on failure.
     */
    fun fetchBookMark(): LiveData<BookMarkingModel?> {
        Timber.i("---> requestRecordings")
        recordingRepository.refreshRecordings(true)
        Timber.i("<--- requestRecordings")

        Timber.i("---> requestFavourites")
        viewModelScope.launch(Dispatchers.IO) {
            favouriteRepository.syncFavourites()
        }
        Timber.i("<--- requestFavourites")

        Timber.i("---> requestBookMarking()")
        val result = MutableLiveData<BookMarkingModel?>()

        val observer = BookMarkingObserver(result)

        trackingSeriesRepo.refreshTrackedSeries()
            .onErrorComplete()
            .andThen(bookMarkRepo.fetchBookmarks())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
        return result
    }

    /**
     * Reads profileIdentifier on the IO dispatcher and returns it after withContext ends.
     */
    suspend fun getIdPerfil(): String? {
        var id: String? = null
        withContext(Dispatchers.IO) {
            id =  profileRepository.profileIdentifier
        }
        return id
    }

    /**
     * kidOOT goes to updateSelectedIsKid and to the observer as kidMode. The returned LiveData
     * gets null if the update or the config menu load fails, and the InitDataModel once the config
     * menu has loaded.
     */
    fun updateProfileId(id: String, kidOOT : Boolean): LiveData<InitDataModel?> {
        Timber.d("---> updateProfileId() id = %s", id)

        val result = MediatorLiveData<InitDataModel?>()

        val updateProfile = profileRepository
                                .updateSelectedIsKid(id,kidOOT)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())

        updateProfile.subscribe(UpdateProfileObserver(id, this, kidOOT, result))

        return result
    }

    fun onProfileClick(profile: Profile) {
        if (modeState.value == ProfileMode.NORMAL) {            // Seleccionar perfil
            trackProfileSelection(profile.id, profile.typeID, profile.kidProfile)
            // For a parent picking a non-kid profile, the identifier is read in a coroutine, so
            // the OTT or non-OTT view opens only after that read ends.
            if (isParentMode && profile.kidProfile == 0) {          // Padre seleccionando padre
                selectedProfile = profile
                viewModelScope.launch {
                    if(getIdPerfil()== OTT_PROFILE_ID){            // Perfil OTT
                        showOtt()
                    } else{
                        showNonOtt()
                    }
                }
            } else {                                                // Padre seleccionando perfil hijo      // Perfil hijo
                // Any other case, a kid profile or a user who is not a parent, opens the kid
                // dialog.
                selectKidProfile(profile)
            }

        } else {                                                // Editando
            // The check on id "0" runs before the parent check, so neither kind of user can edit
            // that profile.
            if (profile.id == "0") {                                      // Editando perfil principal
                showError(Pair(
                    App.appContext.getString(es.belbefen.yomvi.R.string.profiles_error_home_title),
                    App.appContext.getString(es.belbefen.yomvi.R.string.profiles_error_home)
                ))

            } else if (isParentMode) {
                // A parent can edit only profiles whose kidProfile is 1; with any other value,
                // such as 0, an error is shown.
                if (profile.kidProfile == 1) {                      // Padre editando perfil hijo
                    setEditedProfile(profile)
                } else {
                    showError(Pair(
                        App.appContext.getString(es.belbefen.yomvi.R.string.profiles_error_cant_modify_selected_profile),
                        App.appContext.getString(es.belbefen.yomvi.R.string.profiles_error_can_only_modify_child_profiles)
                    ))
                }
            } else {                                                    // Perfil hijo editando su propio perfil
                setEditedProfile(profile)
            }
        }


    }

    /**
     * The same as trackNonOttClick except for the source name (EDITION_SECTION here).
     */
    fun trackOttClick() {
        pixel()
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.PROFILES_SECTION)
                .setSourceName(PixelConstants.EDITION_SECTION)
                .build()
    }

    fun trackNonOttClick() {
        pixel()
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.VIEW_TYPE)
                .setFeatureName(PixelConstants.PROFILES_SECTION)
                .setSourceName(PixelConstants.MANAGEMENT_SECTION)
                .build()
    }

    /**
     * The dialog flag is set before the profile; resetKidState clears both.
     */
    fun selectKidProfile(profile: Profile) {
        kidDialog.value = true
        _kidProfile.value = profile
    }

    /* Settings */
    private fun saveSetting(value: Boolean) {
        // UpdateProfileObserver passes !kidMode to this.
        settingsRepository.updateKidsMode(value)
    }

    private fun trackProfileSelection(profileId: String, profileType: Int, isKidProfile: Int) {
        // Inside run, this is currentUserId. Keys and values are paired by position, and the Int
        // arguments are sent as strings.
        currentUserId?.run {
            pixel()
                .setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.PROFILE_CHANGED_EVENT)
                .setFeatureName(PixelConstants.PROFILES_SECTION)
                .setSourceName(PixelConstants.MANAGEMENT_SECTION)
                .setKeyList(arrayOf(
                    PixelConstants.NEW_SESSION_PROFILE_KEY,
                    PixelConstants.PUSH_DEVICE_ID_KEY,
                    PixelConstants.PROFILE_TYPE_KEY,
                    PixelConstants.IS_FOR_KIDS_KEY))
                .setValueList(arrayOf(
                    profileId,
                    this,
                    profileType.toString(),
                    isKidProfile.toString()))
                .build()
        }
    }

    /*
     * Triggers discovery of Set-Top Boxes and BOB devices.
     * */
    private fun refreshDiscoveryRepositories(){
        // Called from UpdateProfileObserver each time non-null init data arrives, so discovery
        // runs again after a switch.
        stbDiscoveryRepo.discoverDevices()
        bobDiscoveryRepo.requestDiscovery()
    }

    /**
     * Runs after updateSelectedIsKid completes, on the main thread, and reports the result only
     * through the given MediatorLiveData.
     */
    class UpdateProfileObserver(private val profileId: String,
                                private val viewModel: ProfilesViewModel,
                                private val kidMode : Boolean,
                                private val result : MediatorLiveData<InitDataModel?>) :
        CompletableObserver {


        override fun onError(e: Throwable) {
            Timber.e(e)
            // Posting null lets the caller tell a failed update from one that is still running.
            result.postValue(null)
        }

        override fun onComplete() {

            // If profileId as a number equals currentProfileId and kidMode equals isParentMode,
            // the cached liveInitData is reused instead of asking for new init data. profileId
            // must be numeric, because toInt throws on anything else.
            val initDataSource = if(profileId.toInt() == viewModel.currentProfileId && kidMode ==  viewModel.isParentMode) {
                // Si intentas acceder al mismo perfil que ya estás viendo, no se vuelve a pedir el initdata.
                viewModel.initDataRepository.liveInitData
            } else {
                viewModel.initDataProvider.getInitData(false, false)
            }

            // The source stays attached, so each later non-null emission runs the chain again;
            // null emissions post nothing. Like any MediatorLiveData, the source is only observed
            // while the result has an active observer.
            result.addSource(initDataSource){ initDataModel ->
                initDataModel?.let { model ->
                    viewModel.saveSetting(!kidMode)
                    // The HTTP cache and search are cleared before the config menu for the new
                    // profile is loaded.
                    viewModel.contentUseCase.clearHttpCache()

                    viewModel.refreshDiscoveryRepositories()
                    // clearSearch may return null; then the safe calls skip the config load and
                    // result gets no value for that emission.
                    viewModel.contentRepo.clearSearch()
                        ?.subscribeOn(Schedulers.io())
                        ?.andThen(viewModel.cfgAppRepository.loadCfgMenu(model.idPerfil, model.origen))
                        ?.subscribe(object : SingleObserver<CfgMenuModel>{
                            override fun onSubscribe(d : Disposable) {}

                            override fun onSuccess(t : CfgMenuModel) {
                                // On success it posts the init data, not the loaded CfgMenuModel.
                                result.postValue(initDataModel)
                            }

                            override fun onError(e: Throwable) {
                                Timber.e(e)
                                result.postValue(null)
                            }

                        })
                }
            }
        }

        override fun onSubscribe(d: Disposable) {

        }
    }

    /**
     * Maps a Single to nullable LiveData: the model on success, null on error.
     */
    class BookMarkingObserver(private val liveData: MutableLiveData<BookMarkingModel?>) :
        SingleObserver<BookMarkingModel> {

        override fun onSuccess(bookMarkingModel: BookMarkingModel) {
            liveData.postValue(bookMarkingModel)
        }

        override fun onError(e: Throwable) {
            // The error is dropped without logging, so observers see only null.
            liveData.postValue(null)
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
}
