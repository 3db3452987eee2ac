package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import app.repository.SsoAuthRepository
import app.util.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * View model of the profile PIN screen (ProfilePinFragment): checks the PIN through the profile
 * repository's IPTV validation, and sends the user who gives the password instead to the sign-in
 * page, which comes back through the "checkcredentials" deep link (HomeActivity then calls
 * ProfilePinFragment.sendPinResult()).
 */
class ProfileModifyViewModel(
    private val profileRepository: ProfileRepository,
    private val ssoAuthRepository: SsoAuthRepository,
    private val preferences: AppPreferences
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val popBackData = MutableLiveData<Boolean?>(null)
    val popBack: LiveData<Boolean?> = popBackData

    /** Null until a PIN was checked; then true (accepted) or false (refused or not checked). */
    private val pinValidatedData = MutableLiveData<Boolean?>(null)
    val pinValidated: LiveData<Boolean?> = pinValidatedData

    /** Addresses the screen opens in the secure web view. */
    private val errorMessageData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageData

    fun validatePin(pin: String) {
        viewModelScope.launch {
            pinValidatedData.value = try {
                profileRepository.requestValidateIPTV(pin)
                true
            } catch (e: Exception) {
                Logger.error(e, "PIN not validated")
                false
            }
        }
    }

    fun close() {
        popBackData.value = true
    }

    fun resetPopBack() {
        popBackData.value = null
    }

    /**
     * True when the session was not opened with the account's own user and password (the
     * credentials the password screen checks), so the password is given on the sign-in page.
     */
    fun isPasswordRequired(): Boolean = !preferences.isLogged4pCredentials()

    /** Opens the sign-in page (the directory's authorize address). */
    fun goToPassword() {
        disposables.add(
            ssoAuthRepository.fetchAuthorizeUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ url -> errorMessageData.value = url }, { e -> Logger.error(e, "No sign-in address") })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
