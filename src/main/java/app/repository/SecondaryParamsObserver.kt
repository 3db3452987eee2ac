package app.repository

import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

/**
 * Forwards the outcome of the re-auth retry to the original emitter.
 */
class SecondaryParamsObserver(
    private val singleEmitter: SingleEmitter<CommonParamsResponse?>,
) : DisposableSingleObserver<CommonParamsResponse>() {
    
    override fun onSuccess(response: CommonParamsResponse) {
        ReactiveEmissionUtils.emitSingleSuccess(singleEmitter, response)
    }
    
    override fun onError(throwable: Throwable) {
        // Wraps throwable itself, so its message and any cause are kept in the emitted error.
        val cause = RuntimeException(throwable)
        ReactiveEmissionUtils.emitSingleError(singleEmitter, cause)
    }
}
