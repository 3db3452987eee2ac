package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.SsoAuthRepository
import app.login.LoginMediatorResult
import app.startup.LoginManager
import androidx.lifecycle.Observer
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
 * The password screen (ProfilePasswordFragment) checks the account's password as the sign-in does,
 * through AuthRepository.loginWithCredentials with the signed-in user; its result is given on
 * pinValidated as the PIN's is.
 */
class ProfileModifyViewModel(
    private val profileRepository: ProfileRepository,
    private val ssoAuthRepository: SsoAuthRepository,
    private val preferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val loginManager: LoginManager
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

    /** True when the password screen was opened from the PIN screen, which it then closes too. */
    private var fromPinFragment = false

    private var forgotPasswordUrl = ""

    /** The login manager posts the directory's password reminder page as result 2. */
    private val reminderObserver = Observer<LoginMediatorResult?> { result ->
        if (result?.msgType == 2) {
            forgotPasswordUrl = result.url ?: ""
        }
    }

    fun setFromPinFragment(fromPinFragment: Boolean) {
        this.fromPinFragment = fromPinFragment
        loginManager.eventStream.observeForever(reminderObserver)
        loginManager.requestPasswordReminder()
    }

    /** The page that reminds the account's password. */
    fun getForgotPasswordUrl(): String = forgotPasswordUrl

    /** The signed-in user, whose password is asked. */
    fun userName(): LiveData<String> = profileRepository.userLiveData

    /**
     * Checks the password with the signed-in user's name: accepted when the token service answers
     * with status 0 (as the sign-in's ClassicLoginObserver takes it); any other code or a failed
     * call refuses it.
     */
    fun validatePassword(password: String) {
        viewModelScope.launch {
            val user = try {
                profileRepository.getUserName()
            } catch (e: Exception) {
                Logger.error(e, "No user to check the password")
                pinValidatedData.value = false
                return@launch
            }
            disposables.add(
                authRepository.loginWithCredentials(user, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { token -> pinValidatedData.value = token.statusCode == 0 },
                        { e ->
                            Logger.error(e, "Password not validated")
                            pinValidatedData.value = false
                        })
            )
        }
    }

    fun closeEvent(): LiveData<Boolean?> = popBack

    fun navigateBack() = close()

    fun onCloseHandled() = resetPopBack()

    /** After an accepted password opened from the PIN screen, that screen is left as well. */
    fun shouldPopExtraScreen(): Boolean = fromPinFragment && pinValidated.value == true

    override fun onCleared() {
        disposables.clear()
        loginManager.eventStream.removeObserver(reminderObserver)
    }
}
