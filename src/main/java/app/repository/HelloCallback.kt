/*
 * Turns the HTTP reply to a hello request into a single success or error on singleEmitter. An HTTP
 * 202 means the device is waking up. In that case the same endpoint and body are posted again on
 * the main looper after a delay, and WakeUpCallback handles that reply through resultCodeFrom and
 * handleResultCode here. For any other successful reply, the body is parsed for its own result
 * code: 202 emits the stored helloResponse and anything else emits a HelloException.
 */
package app.repository

import android.os.Handler
import android.os.Looper
import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.exceptions.HelloException
import io.reactivex.SingleEmitter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class BobHelloCallback(
    private val client: BobCastClient,
    private val singleEmitter: SingleEmitter<HelloMessageResponse?>,
    private val device: BoBDevice,
    private val helloResponse: HelloMessageResponse,
    private val endpoint: String,
    private val requestBody: RequestBody,
) : Callback<ResponseBody?> {
    
    /**
     * An HTTP 202 skips the body and goes to the wake-up path, which yields 302. Any other status
     * reads the result code from the body. WakeUpCallback also calls this for the retried reply.
     */
    internal fun resultCodeFrom(code: Int, body: ResponseBody?): Int =
        if (code == 202) scheduleWakeUp(client.extractTimeout(device.getWakeUp()))
        else parseResultCode(body)
    
    /**
     * Any exception, including one from a null or malformed body, maps to -2, which
     * handleResultCode then reports as an error.
     */
    private fun parseResultCode(body: ResponseBody?): Int {
        return try {
            val jsonString = body?.string()
            client.gson.fromJson(jsonString, HelloMessageResponse::class.java)
                .getResultCode()
        } catch (e: Exception) {
            -2
        }
    }
    
    internal fun handleResultCode(resultCode: Int) {
        Timber.d("Result : %d", resultCode)
        when (resultCode) {
            // The value emitted is the helloResponse given to the constructor, not the body that
            // was just parsed.
            202 -> ReactiveEmissionUtils.emitSingleSuccess(singleEmitter, helloResponse)
            302 -> { /* wake-up scheduled, nothing to emit yet */ }
            else -> ReactiveEmissionUtils.emitSingleError(
                singleEmitter,
                HelloException(resultCode, -1.0f, device),
            )
        }
    }
    
    /**
     * The delay is timeoutSeconds times 1500 ms, so 4 gives 6000 ms, and the retry runs on the
     * main thread.
     */
    private fun scheduleWakeUp(timeoutSeconds: Int): Int {
        Timber.d("Time wake up: %d", timeoutSeconds)
        
        val parsedTimeout = timeoutSeconds
        Handler(Looper.getMainLooper()).postDelayed(
            {
                retryHello()
            },
            (parsedTimeout * 1500).toLong(),
        )
        
        return 302
    }
    
    private fun retryHello() {
        client.service
            .postResponseBody(endpoint, requestBody)
            .enqueue(
                WakeUpCallback(this, singleEmitter, device)
            )
    }
    
    override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
        ReactiveEmissionUtils.emitSingleError(singleEmitter, RuntimeException(throwable.message))
    }
    
    override fun onResponse(call: Call<ResponseBody?>, result: Response<ResponseBody?>) {
        Timber.d("code: %d", result.code())
        if (result.isSuccessful) {
            handleResultCode(resultCodeFrom(result.code(), result.body()))
            return
        }
        ReactiveEmissionUtils.emitSingleError(
            singleEmitter,
            HelloException(result.code(), -1.0f, device),
        )
    }
}
