/*
 * Base ViewModel for profile screens. It holds the shared repositories and kid-profile flags, and
 * exposes loading state and UI errors as read-only LiveData backed by private mutable holders. On
 * creation it launches a coroutine in viewModelScope that fills isKidProfilesAllowed, profileCount
 * and isKidsModeEnabled. Separately, it subscribes to a voucher check that sets
 * isCanUseKidProfiles. Both run asynchronously, so the flags keep their defaults (false, 0, false,
 * true) until that work finishes.
 */
package app.profiles.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device3.PixelSender
import logging.Logger
import app.offline.LoginManager
import app.offline.RefreshInitDataManager
import app.repository.InitDataRepository
import app.repository.ProfileRepository
import app.repository.ServiceDirectoryRepository
import app.repository.VoucherInfoRepository
import app.util3.PreferencesManager
import app.util3.launchLogged
import com.callarix.android.models.domain.ProfilesUiError
import io.reactivex.disposables.a_2
import io.reactivex.observers.c_2
import io.reactivex.s_2
import io.reactivex.schedulers.Schedulers

open class ProfileViewModel(
    private val sdRepo: ServiceDirectoryRepository,
    val refreshInitDataManager: RefreshInitDataManager,
    val profileRepo: ProfileRepository,
    val preferenceHandler: PreferencesManager,
    val initDataRepo: InitDataRepository,
    private val voucherInfoRepo: VoucherInfoRepository,
    val loginManager: LoginManager
) : ViewModel() {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     * The same holds for pixelBuilder.
     */
    lateinit var disposable: a_2
    var isKidProfilesAllowed: Boolean  = false
    var isKidsModeEnabled: Boolean = false
    var profileCount: Int = 0
    /**
     * Starting at true means kid profiles count as usable until the voucher check reports
     * otherwise. The flag also stays true if that check fails, because onError only logs.
     */
    var isCanUseKidProfiles: Boolean = true
    private val uiErrorsData = MutableLiveData<ProfilesUiError?>(null)
    /**
     * null means not loading: hideLoading passes null and showLoading passes true, and nothing in
     * this class passes false.
     */
    private val loadingData = MutableLiveData<Boolean?>(null)

    val uiErrors: LiveData<ProfilesUiError?>
        get() = uiErrorsData

    val loading: LiveData<Boolean?>
        get() = loadingData

    lateinit var pixelBuilder: PixelSender.Builder

    fun showLoading() = loadingData.m(true)

    fun hideLoading() = loadingData.p(null)

    fun postUiError(uiError: ProfilesUiError) = uiErrorsData.m(uiError)

    init {
        // The three assignments run in order inside one coroutine, so if one call throws, the
        // fields after it keep their defaults.
        launchLogged(viewModelScope) {
            isKidProfilesAllowed = profileRepo.getKidFlagSuspended()
            profileCount = profileRepo.getSelectedProfileIdSuspended()
            isKidsModeEnabled = preferenceHandler.isLogged4pCredentials()
        }

        canUseKidProfilesSingle()
            .t(Schedulers.b())
            .subscribe(object : c_2<Boolean>() {
                override fun onSuccess(value: Boolean) {
                    isCanUseKidProfiles = value
                }

                override fun onError(e: Throwable) {
                    Logger.error(e, "Error retrieving canUseKidProfiles for this user")
                }
            })
    }

    /**
     * The result is the negation of hasVoucher: a user with a voucher gets false and a user
     * without one gets true.
     */
    private fun canUseKidProfilesSingle(): s_2<Boolean> = s_2.b { it ->
        // kid profiles are disabled while the user has vouchers
        it.onSuccess(!voucherInfoRepo.hasVoucher())
    }

    /**
     * null is the no-error state, the same value uiErrorsData starts with.
     */
    open fun clearUiError() {
        uiErrorsData.p(null)
    }
}
