/*
 * Receives the reply to the hello retried after a wake-up delay and routes it back through the
 * BobHelloCallback that scheduled it. A successful reply uses the same resultCodeFrom and
 * handleResultCode pair, so another HTTP 202 schedules a further delayed retry. That cycle
 * continues until a different code arrives. Unsuccessful replies emit a HelloException, and
 * transport failures emit a RuntimeException holding the message.
 */
package app.repository

import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.exceptions.HelloException
import io.reactivex.SingleEmitter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class WakeUpCallback(
    private val outerCallback: BobHelloCallback,
    private val singleEmitter: SingleEmitter<HelloMessageResponse?>,
    private val device: BoBDevice,
) : Callback<ResponseBody?> {
    
    override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
        ReactiveEmissionUtils.emitSingleError(singleEmitter, RuntimeException(throwable.message))
    }
    
    override fun onResponse(call: Call<ResponseBody?>, result: Response<ResponseBody?>) {
        Timber.d("code: %d", result.code())
        if (result.isSuccessful) {
            val callback = outerCallback
            callback.handleResultCode(callback.resultCodeFrom(result.code(), result.body()))
            return
        }
        ReactiveEmissionUtils.emitSingleError(
            singleEmitter,
            HelloException(result.code(), -1.0f, device),
        )
    }
}
