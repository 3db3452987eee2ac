/*
 * Bridges an Aura assistant backend, reached through AuraController, to the UI through
 * single-event LiveData streams for responses, URLs and request results. Each public send method
 * (loadHome, refreshAura, sendAction, sendUserInput) first arms a 10-second timeout, then builds
 * an AuraRequest carrying a numeric request type and a position string chosen from fragmentType. A
 * coroutine started in init maps controller notifications to UI models and forwards the first one
 * per armed request. Otherwise the timer posts null. fragmentType is lateinit, so it must be
 * assigned before any send method runs.
 */
package app.aura

import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.aura2.AuraUiMapper
import app.startup.AuraController
import app.util.AppPreferences
import app.util.SingleEventLiveData
import com.callarix.android.models.aura.Action
import com.callarix.android.models.aura.request.AuraRequest
import com.callarix.android.models.domain.AuraCustomDataUI
import com.callarix.android.models.domain.AuraDataForCollection
import com.callarix.android.models.domain.AuraDataForModules
import com.callarix.android.models.domain.AuraResponseUI
import com.callarix.android.views.home.HomeViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class AuraViewModel(private val preferenceHandler: AppPreferences,
                    private val auraUseCase: AuraController) : ViewModel() {

    private companion object

    /**
     * Every assignment, including one that repeats the current value, persists the value through
     * saveAuraPreference and marks the model ready.
     */
    private class TermsAcceptedProperty(value: Boolean, private val viewModel: AuraViewModel) : ObservableProperty<Boolean>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            viewModel.saveAuraPreference(newValue)
            viewModel.isReady = true
        }
    }

    /**
     * The initial true does not trigger afterChange, so nothing is saved until the property is
     * assigned, as in checkStbConnection's success path.
     */
    var isAuraTermsAccepted by TermsAcceptedProperty(true, this)

    var isLoading = false
    var isRefreshing = false
        private set
    lateinit var fragmentType: HomeViewModel.FragmentType
    /**
     * Starts true only when the stored isAuraShown flag is false, and becomes true after any
     * assignment to isAuraTermsAccepted.
     */
    var isReady = preferenceHandler.isAuraShown.not()
        private set

    private val mutableRequestResult = SingleEventLiveData<Boolean>()
    val requestResult: LiveData<Boolean> = mutableRequestResult

    private val mutableUrlEvent = SingleEventLiveData<String>()
    val urlEvent: LiveData<String> = mutableUrlEvent

    private val mutableResponse = SingleEventLiveData<AuraResponseUI>()
    val response: LiveData<AuraResponseUI> = mutableResponse

    /**
     * Set by restartTimeout and cleared with getAndSet(false) by whichever comes first, a
     * notification or the timer, so at most one of them acts on each armed request.
     */
    private val responseAwaited = AtomicBoolean()
    private val timeoutTimer = ResponseTimer()
    val pendingRequest = AtomicBoolean(false)

    init {
        // The collector runs in viewModelScope, which is cancelled when the ViewModel is cleared.
        // Every non-null mapped notification cancels the timer, but only an awaited one reaches
        // response, so unsolicited notifications are dropped.
        viewModelScope.launch {
            auraUseCase.auraNotifications
                    .asFlow()
                    .map { AuraUiMapper.toResponseUI(it) }
                    .filter { it != null }
                    .collect {
                        timeoutTimer.cancel()
                        if (responseAwaited.getAndSet(false)) {
                            mutableResponse.postValue(it)
                        }
                    }
        }
    }

    // Clears the pending response when no answer arrives within 10 seconds
    private inner class ResponseTimer : CountDownTimer(10000, 1000) {
        /**
         * Posts null whether or not a response was still awaited, so observers of response must
         * accept null. The log line is written only when the flag was still set.
         */
        override fun onFinish() {
            if (responseAwaited.getAndSet(false)) {
                Timber.i("Aura request timeout after %s milliseconds", 10000L)
            }
            mutableResponse.postValue(null)
        }

        override fun onTick(p0: Long) {}
    }

    /**
     * The flag is set before the caller launches its request, so a notification that arrives
     * quickly is not discarded. Cancelling before start restarts a full 10-second window instead
     * of keeping an earlier countdown.
     */
    private fun restartTimeout() {
        responseAwaited.set(true)
        timeoutTimer.cancel()
        timeoutTimer.start()
    }

    /**
     * The request type codes used here are 3 for modules, 1 for home, 4 for a suggestion action
     * and 2 for user text.
     */
    private fun loadModules() {
        val request = AuraRequest()
        request.typeOfRequest = 3
        request.appPosition = positionForFragment(fragmentType)
        auraUseCase.launchRequest(request)
    }

    private fun loadHomeAura() {
        val request = AuraRequest()
        request.typeOfRequest = 1// Sending RequestType
        request.appPosition = positionForFragment(fragmentType)
        auraUseCase.launchRequest(request)
    }

    private fun sendSuggestionAction(action: Action) {
        val request = AuraRequest()
        request.typeOfRequest = 4
        request.appPosition = positionForFragment(fragmentType)
        // A suggestion is always marked as not typed, and its text comes from the Action itself.
        request.setTextFromKeyboard(false)
        request.userText = action.text
        request.suggestionBotResponse = action
        auraUseCase.launchRequest(request)
    }

    private fun sendUserText(userText: String, fromKeyboard: Boolean) {
        val request = AuraRequest()
        request.typeOfRequest = 2
        request.appPosition = positionForFragment(fragmentType)
        request.setTextFromKeyboard(fromKeyboard)
        request.userText = userText
        auraUseCase.launchRequest(request)
    }

    /**
     * fromKeyboard defaults to false, so callers that omit it send their text as not typed on the
     * keyboard.
     */
    fun sendUserInput(userInput: String, fromKeyboard: Boolean = false) {
        restartTimeout()
        sendUserText(userInput, fromKeyboard)
    }

    /**
     * MODULES and COLLECTION share one position string. Any other enum value not listed falls
     * through to "not_defining".
     */
    private fun positionForFragment(fragmentType: HomeViewModel.FragmentType): String {
        return when (fragmentType) {
            HomeViewModel.FragmentType.HOME -> "portada_general"
            HomeViewModel.FragmentType.MODULES, HomeViewModel.FragmentType.COLLECTION -> "portada_promocion"
            HomeViewModel.FragmentType.DETAIL -> "portada_ficha"
            else -> "not_defining"
        }
    }

    fun isOnboarded(): Boolean {
        return preferenceHandler.isAudioPermission
    }

    fun hasPreference(): Boolean {
        return preferenceHandler.isUserLogged
    }

    fun getCustomModulesData(customDataUI: AuraCustomDataUI, topTitle: String): AuraDataForModules {
        return AuraUiMapper.toModulesData(customDataUI, topTitle)
    }

    fun getCustomCollectionData(customDataUI: AuraCustomDataUI, topTitle: String): AuraDataForCollection {
        return AuraUiMapper.toCollectionData(customDataUI, topTitle)
    }

    fun refreshAura() {
        restartTimeout()
        loadModules()
    }

    fun sendAction(data: Action) {
        restartTimeout()
        sendSuggestionAction(data)
    }

    fun getStbConnectionResult(): SingleEventLiveData<Void> {
        return auraUseCase.clearChannelList()
    }

    /**
     * Runs on the io scheduler, so results are delivered with postValue. On completion, assigning
     * isAuraTermsAccepted saves isAuraShown as true and sets isReady before true is posted. Any
     * error posts false and changes no state.
     */
    fun checkStbConnection(websocketHandler: String?) {
        auraUseCase.acceptAuraTerms(websocketHandler)
                .subscribeOn(Schedulers.io())
                .subscribe(object : DisposableCompletableObserver() {
                    public override fun onComplete() {
                        isAuraTermsAccepted = true
                        mutableRequestResult.postValue(true)
                        if (isDisposed()) dispose()
                    }

                    public override fun onError(t: Throwable) {
                        mutableRequestResult.postValue(false)
                        if (isDisposed()) dispose()
                    }
                })
    }

    /**
     * Stores the argument as given, and a call with no argument sets isRefreshing to true.
     */
    fun setRefreshing(finished: Boolean = true) {
        isRefreshing = finished
    }

    fun setTermsPreference(accepted: Boolean) {
        preferenceHandler.isAudioPermission = accepted
    }

    fun buildUri(url: String): Uri {
        return Uri.parse("http://"
                + url.replace("http://", "").replace("https://", ""))
    }

    fun openUrl(url: String) {
        mutableUrlEvent.postValue(url)
    }

    fun saveAuraPreference(accepted: Boolean = true) {
        preferenceHandler.isAuraShown = accepted
    }

    fun sendDeviceData(extraData: String, deviceId: String, onStringPref: Boolean) {
        // The arguments are passed in a different order from this method's parameters:
        // onStringPref comes before deviceId.
        auraUseCase.saveRecommendations(extraData, onStringPref, deviceId)
    }

    fun extractContentId(url: String): String {
        val uri = Uri.parse(url)
        val index = uri.pathSegments.indexOf("contents") + 1
        val contentId = uri.pathSegments[index]
        Timber.i(
                "Aura ----->" + " " + "contentId: %s",
                contentId
        )
        return contentId
    }

    fun loadHome() {
        restartTimeout()
        loadHomeAura()
    }

    fun subscribeNotifications() {
        // Completion and errors are both ignored apart from the disposal check, so callers get no
        // result from this call.
        auraUseCase.sendRecCommand()
                .subscribeOn(Schedulers.io())
                .subscribe(object : DisposableCompletableObserver() {
                    public override fun onComplete() {
                        if (isDisposed()) dispose()
                    }

                    public override fun onError(t: Throwable) {
                        if (isDisposed()) dispose()
                    }
                })
    }

    fun subscribeYellowCommand() {
        auraUseCase.sendYellowCommand().subscribeOn(Schedulers.io()).subscribe(object : DisposableCompletableObserver() {
            public override fun onComplete() {
                if (isDisposed()) dispose()
            }

            public override fun onError(t: Throwable) {
                if (isDisposed()) dispose()
            }
        })
    }

    override fun onCleared() {
        // Stops a pending countdown so that onFinish cannot post to response after the ViewModel
        // is cleared.
        timeoutTimer.cancel()
    }
}
