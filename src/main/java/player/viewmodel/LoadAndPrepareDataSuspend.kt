/*
 * Forwards a playback state to the given live event. For START_CONTENT_PLAYBACK it may first fetch
 * a cToken and store it on the view model as sspToken. Exceptions are logged and reported to
 * Crashlytics instead of propagating.
 */
package player.viewmodel

import androidx.lifecycle.E_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import playback.PlaybackState

internal fun loadAndPrepareDataSuspend(vm: PlayerViewModel, result: PlaybackState, liveEvent: E_2<PlaybackState>) {
    try {
        when (result) {
            PlaybackState.START_CONTENT_PLAYBACK -> {
                vm.startSessionUseCase.log("getResultLoadAndPrepareData $result")
                if (vm.shouldFetchCToken()) {
                    val tkn = vm.startSessionUseCase.getCToken() ?: ""
                    vm.startSessionUseCase.log("cToken $tkn")
                    // A null token has become an empty string, so either leaves the existing
                    // sspToken unchanged.
                    if (tkn.isNotEmpty()) vm.sspToken = tkn
                    liveEvent.m(PlaybackState.START_CONTENT_PLAYBACK)
                } else {
                    liveEvent.m(result)
                }
            }
            else -> liveEvent.m(result)
        }
    } catch (e: Exception) {
        Logger.d(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
