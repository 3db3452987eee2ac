/*
 * Turns profile init-data refreshes and profile activation into LiveData that profile screens can
 * observe. refreshProfiles asks RefreshInitDataManager for init data and, on a 404 status, creates
 * a profile through tvProfileRepository.alta. After that, ProfileInitCompletableObserver picks
 * cached or refreshed init data and routes it by status code through handleInitData. A further 404
 * goes to loadInitData, which activates the profile and lets ProfileInitErrorObserver post the
 * init data, null, or an ErrorModel into profilesErrorSource. isProfilesNavigationSame compares
 * that stored error's componentId with incoming VOD navigation, so the error must already be
 * stored when the navigation value arrives for a match to be seen.
 */
package com.callarix.android.views.profiles.views.profiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.callarix.android.models.database.entities.initDataModel.InitDataModel
import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.ErrorResponse
import com.callarix.android.repositories.AnonymousException
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.observers.a_2
import logging.Logger
import app.util.AppUtils

class ProfilesViewModel : ViewModel {
    // Initdata Cache refresh
    val refreshInitDataManager: RefreshInitDataManager

    // InitDataRepository
    val initDataRepository: InitDataRepository
    private val tvProfileRepository: TvProfileRepository?
    private val isProfilesNavigationSame: LiveData<Boolean>?

    // Profiles Requested Errors
    private val profilesErrorSource = MutableLiveData<ErrorModel>()
    /**
     * Compared with the parsed profileId in ProfileInitCompletableObserver; together with
     * isKidsModeEnabled it decides whether cached init data can be reused.
     */
    var selectedProfileId = 0
    private var isKidsModeEnabled = false

    constructor(
        refreshInitDataManager: RefreshInitDataManager,
        tvProfileRepository: TvProfileRepository?,
        initDataRepository: InitDataRepository,
        sessions: Sessions?,
        vodNavigationSource: MutableLiveData<NavigationModel?>?
    ) {
        this.refreshInitDataManager = refreshInitDataManager
        this.initDataRepository = initDataRepository
        this.tvProfileRepository = tvProfileRepository
        // The mapping reads profilesErrorSource only when a navigation value arrives, so a later
        // error on its own does not re-emit. It yields true only when the error's componentId
        // equals the navigation uid ignoring case (e.g. "Movies" against "movies"), and false when
        // there is no error or no componentId.
        isProfilesNavigationSame =
            Transformations.map(vodNavigationSource!!) { vodNavigationModel ->
                val movieNavigationUid: String? = vodNavigationModel!!.navigation.getUid()
                if (profilesErrorSource.value != null) {
                    val componentId: String? = profilesErrorSource.value!!.componentId
                    if (componentId != null) {
                        return@map componentId.equals(movieNavigationUid, ignoreCase = true)
                    }
                }
                false
            }
        // profilesErrorSource has just been created without a value, so this logs the text "null".
        Logger.info(
            "XYZ -----> init ProfilesViewModel: %s",
            profilesErrorSource.getValue().toString()
        )
    }

    fun refreshProfiles(screen: MovistarScreen?): LiveData<InitDataModel?> {
        val liveData: MediatorLiveData<InitDataModel?> = MediatorLiveData()
        // Statuses split three ways: 404 creates a profile and continues asynchronously, 500 and
        // above get their errorId replaced with COMMUNICATION_ERROR before being emitted, and
        // anything else, such as 200, is emitted unchanged; setValue here needs the callback on
        // the main thread.
        refreshInitDataManager.refreshInitData(false, false)
            .observeOnce({ initDataModel ->
                Logger.info(
                    "XYZ -----> Retrieve init data in profiles: " + initDataModel!!.statusCode
                )
                if (initDataModel.statusCode == 404) {
                    // A null profile id makes ProfileInitCompletableObserver request fresh init
                    // data instead of reusing the cache.
                    tvProfileRepository!!.alta(null)
                        .subscribe(ProfileInitCompletableObserver(null, this, false, liveData))
                } else if (initDataModel.statusCode >= 500) {
                    val errorResponse: ErrorResponse = initDataModel.errorResponse
                    errorResponse.errorId = Constants.COMMUNICATION_ERROR
                    initDataModel.errorResponse = errorResponse
                    liveData.value = initDataModel
                } else {
                    liveData.value = initDataModel
                }
            })
        return liveData
    }

    fun isProfilesNavigationSame(): LiveData<Boolean> {
        return isProfilesNavigationSame!!
    }

    fun isKidsModeEnabled(): Boolean {
        return isKidsModeEnabled
    }

    fun setKidsModeEnabled(kidsModeEnabled: Boolean) {
        isKidsModeEnabled = kidsModeEnabled
    }

    fun getDefaultProfileId(): String? {
        return initDataRepository.getDefaultProfileId()
    }

    fun updateCacheInitData(): Completable {
        return refreshInitDataManager.updateCacheInitData()
    }

    fun getSelectedProfile(screen: MovistarScreen?): LiveData<InitDataModel> {
        return initDataRepository.getSelectedProfile(screen)
    }

    /**
     * On 404 the main screens are requested first; the outcome of profile activation then decides,
     * through ProfileInitErrorObserver, what reaches the mediator.
     */
    fun loadInitData(
        initDataModel: InitDataModel,
        initDataModelMediatorLiveData: MediatorLiveData<InitDataModel?>
    ) {
        if (initDataModel.statusCode == 404) {
            requestMainScreens()
        }
        tvProfileRepository!!.activarPerfil
            .subscribe(ProfileInitErrorObserver(initDataModelMediatorLiveData, initDataModel, this))
    }

    /**
     * Marks the profile whose id is in initDataModel as selected inside the stored user data, then
     * writes that user data back into initDataModel and persists it as the selected profile; both
     * helper ProfileDataModel instances are only flagged selected before going to
     * profilePrioritySelected with two empty lists.
     */
    fun setProfileSelected(initDataModel: InitDataModel) {
        val userDataModel: UserDataModel = initDataRepository.getUserData()
        val selectedProfile: ProfileDataModel =
            userDataModel.getProfileDataModelbyId(initDataModel.profileId)
        selectedProfile.setSelected(true)
        val profileDataModelFilter: ProfileDataModel = ProfileDataModel()
        profileDataModelFilter.setSelected(true)
        val profileDataModelReplacement: ProfileDataModel = ProfileDataModel()
        profileDataModelReplacement.setSelected(true)
        userDataModel.profilePrioritySelected(
            selectedProfile,
            ArrayList(),
            ArrayList(),
            profileDataModelFilter,
            profileDataModelReplacement
        )
        initDataModel.userDataModel = userDataModel
        initDataRepository.setSelectedProfile(initDataModel)
    }

    private fun requestMainScreens() {
        initDataRepository.getMainScreens(false)
    }

    /**
     * Bridges a Completable profile call back into the mediator: on completion it attaches an
     * init-data source and hands each emitted value to handleInitData, on error it logs and posts
     * null.
     */
    class ProfileInitCompletableObserver(
        private val profileId: String?,
        private val viewModel: ProfilesViewModel,
        private val kidsMode: Boolean,
        private val liveData: MediatorLiveData<InitDataModel?>
    ) : CompletableObserver {
        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {
            val initDataSource: LiveData<InitDataModel>
            // The cache is reused only when profileId is present, parses to selectedProfileId and
            // the kids-mode flag matches: "3" with selectedProfileId 3 and equal flags reuses it,
            // a null id or a different flag refreshes. Integer.parseInt throws
            // NumberFormatException for a non-numeric id.
            initDataSource =
                if (profileId != null && (Integer.parseInt(profileId) == viewModel.selectedProfileId)
                    && (viewModel.isKidsModeEnabled() == kidsMode)
                ) {
                    // Use old initData
                    viewModel.initDataRepository.initDataLiveData!!
                } else {
                    // Request initData
                    viewModel.refreshInitDataManager.refreshInitData(false, false)!!
                }
            // The source stays attached, so every later emission from it runs handleInitData
            // again.
            liveData.addSource(initDataSource) { initDataModel: InitDataModel? ->
                handleInitData(
                    viewModel, liveData,
                    kidsMode, initDataModel
                )
            }
        }

        override fun onError(e: Throwable) {
            Logger.error(e)
            liveData.postValue(null)
        }

        companion object {
            /**
             * Null values are ignored; 404 goes on to loadInitData, 500 and above are posted with
             * errorId overwritten, and other statuses go to applyInitDataFor with the kids-mode
             * flag.
             */
            private fun handleInitData(
                viewModel: ProfilesViewModel, liveData: MediatorLiveData<InitDataModel?>,
                kidsMode: Boolean, initDataModel: InitDataModel?
            ) {
                Logger.info(
                    "XYZ -----> Retrieve init data in profiles: " + initDataModel
                        ?.statusCode
                )
                if (initDataModel == null) return
                // Return callback initData
                if (initDataModel.statusCode == 404) {
                    viewModel.loadInitData(initDataModel, liveData)
                } else if (initDataModel.statusCode >= 500) {
                    val errorResponse: ErrorResponse = initDataModel.errorResponse
                    errorResponse.errorId = "E_CNT_02"
                    initDataModel.errorResponse = errorResponse
                    liveData.postValue(initDataModel)
                } else {
                    viewModel.applyInitDataFor(kidsMode, initDataModel, liveData)
                }
            }
        }
    }

    /**
     * Executed after LoadInitData ends
     */
    class ProfileInitErrorObserver(
        private val initDataModelMediatorLiveData: MediatorLiveData<InitDataModel?>,
        private val initDataModel: InitDataModel, private val viewModel: ProfilesViewModel
    ) : a_2() {
        override fun onComplete() {
            initDataModelMediatorLiveData.postValue(initDataModel)
        }

        /**
         * When the root cause is an AnonymousException its ErrorModel goes to profilesErrorSource
         * and the mediator receives nothing; any other failure posts null to the mediator.
         */
        override fun onError(e: Throwable) {
            val source: Throwable = AppUtils.getRootCause(e)
            if (source is AnonymousException) {
                val error: ErrorModel = source.getError()
                viewModel.profilesErrorSource.postValue(error)
            } else {
                initDataModelMediatorLiveData.postValue(null)
            }
        }
    }
}
