/*
 * Chains a params request after a hello succeeds. The hello value is ignored, the stored endpoint
 * and body are posted, and RetryParamsCallback relays the reply to the given ParamsCallback and
 * singleEmitter. A hello error becomes a RuntimeException that carries only the original message.
 */
package app.repository

import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver
import okhttp3.RequestBody

class HelloSuccessObserver(
    private val client: BobCastClient,
    private val endpoint: String,
    private val requestBody: RequestBody,
    private val callback: ParamsCallback,
    private val singleEmitter: SingleEmitter<ParamsResponse?>,
) : DisposableSingleObserver<HelloMessageResponse>() {
    
    override fun onSuccess(response: HelloMessageResponse) {
        BobCastClient.getService(client)
            .requestParams(endpoint, requestBody)
            .enqueue(RetryParamsCallback(client, callback, singleEmitter))
    }
    
    override fun onError(throwable: Throwable) {
        ReactiveEmissionUtils.emitSingleError(singleEmitter, RuntimeException(throwable.message))
    }
}
