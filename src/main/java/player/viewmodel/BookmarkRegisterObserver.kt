/*
 * Logs how a bookmark registration ended, from either the error callback or the numeric success
 * value.
 */
package player.viewmodel

import io.reactivex.observers.c_2
import logging.Logger

class BookmarkRegisterObserver internal constructor() : c_2<Any>() {
    fun logResult(result: Int) {
        val status = if (result < 0) "failed" else "succeeded"
        Logger.debug(" <-- launchRegisterBookmarking() %s", status)
    }

    override fun onError(e: Throwable) {
        Logger.debug(" <-- launchRegisterBookmarking() failed: %s", e.message)
    }

    override fun onSuccess(value: Any) {
        // The cast throws if the success value is not a Number.
        logResult((value as Number).toInt())
    }
}
