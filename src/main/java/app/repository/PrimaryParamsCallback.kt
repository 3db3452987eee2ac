/*
 * Turns the reply to a common-params request into one emission on singleEmitter. A successful HTTP
 * reply is judged by the body's resultCode: 202 emits the body, and any code other than 401 emits
 * a CastBaseException. On 401, while the shared retryAttempts counter is still zero, hello runs
 * again and common params are requested again, with the outcome relayed through
 * PrimaryParamsObserver. HTTP error statuses and transport failures emit errors directly.
 */
package app.repository

import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse
import com.callarix.android.cast.exceptions.CastBaseException
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PrimaryParamsCallback(
    private val singleEmitter: SingleEmitter<CommonParamsResponse?>,
    private val retryAttempts: Ref.IntRef,
    private val client: BobCastClient,
    private val device: BoBDevice,
    private val paramKey: String?,
    private val paramValue: String?,
) : Callback<CommonParamsResponse?> {
    
    /**
     * A null body or a null resultCode becomes -2, which falls into the error branch of
     * dispatchResult.
     */
    private fun resultCodeFrom(params: CommonParamsResponse?): Int =
        params?.resultCode ?: -2
    
    private fun dispatchResult(resultCode: Int, params: CommonParamsResponse?) {
        Timber.d("Result code : %d", resultCode)
        when (resultCode) {
            202 -> ReactiveEmissionUtils.emitSingleSuccess(singleEmitter, params)
            401 -> {
                // Unauthorized: re-authenticate only if no retry was made yet
                if (retryAttempts.element == 0) {
                    retryAfterReauth(singleEmitter)
                } else {
                    ReactiveEmissionUtils.emitSingleError(singleEmitter, CastBaseException(resultCode, -1.0f))
                }
            }
            else -> ReactiveEmissionUtils.emitSingleError(singleEmitter, CastBaseException(resultCode, -1.0f))
        }
    }
    
    /**
     * The counter is raised before the chain starts, so a further 401 handled with the same
     * counter errors instead of re-authenticating. getHello subscribes on the io scheduler, and
     * getCommonParams is called on the main thread once hello succeeds. The hello value itself is
     * unused.
     */
    private fun retryAfterReauth(singleEmitter: SingleEmitter<CommonParamsResponse?>) {
        retryAttempts.element++
        
        this@PrimaryParamsCallback.client.getHello(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { helloResponse ->
                this@PrimaryParamsCallback.client.getCommonParams(this@PrimaryParamsCallback.device, this@PrimaryParamsCallback.paramKey, this@PrimaryParamsCallback.paramValue)
            }
            .subscribe(PrimaryParamsObserver(singleEmitter))
    }
    
    /**
     * Transport failures keep only the throwable's message, not the throwable as a cause.
     */
    override fun onFailure(call: Call<CommonParamsResponse?>, throwable: Throwable) {
        ReactiveEmissionUtils.emitSingleError(singleEmitter, RuntimeException(throwable.message))
    }
    
    override fun onResponse(call: Call<CommonParamsResponse?>, result: Response<CommonParamsResponse?>) {
        if (result.isSuccessful) {
            dispatchResult(resultCodeFrom(result.body()), result.body())
        } else {
            ReactiveEmissionUtils.emitSingleError(singleEmitter, CastBaseException(result.code(), -1.0f))
        }
    }
}
