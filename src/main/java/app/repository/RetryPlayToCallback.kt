/*
 * Handles the reply to a repeated play-to request. Both branches log the body as serialized by the
 * client's Gson. A successful reply returns control to PlayToCallback, which scores the body with
 * its own resultCodeFrom and passes the code, the body and false to its dispatchResult, so result
 * codes are judged there. An unsuccessful reply emits a PlayToException carrying the HTTP code,
 * the device and both metadata values, either of which may be null.
 */
package app.repository

import app.model.PlayMetadata
import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.exceptions.PlayToException
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RetryPlayToCallback(
    private val client: BobCastClient,
    private val callback: PlayToCallback,
    private val singleEmitter: SingleEmitter<PlayToResponse?>,
    private val device: BoBDevice,
    private val videoMetadata: PlayMetadata?,
    private val audioMetadata: PlayMetadata?,
) : Callback<PlayToResponse?> {
    
    /**
     * Transport failures are emitted directly as a RuntimeException holding only the message,
     * without the device or metadata.
     */
    override fun onFailure(call: Call<PlayToResponse?>, throwable: Throwable) {
        ReactiveEmissionUtils.emitSingleError(singleEmitter, RuntimeException(throwable.message))
    }
    
    override fun onResponse(call: Call<PlayToResponse?>, result: Response<PlayToResponse?>) {
        if (result.isSuccessful) {
            val response = result.body()
            val responseString = BobCastClient.getGson(client).toJson(response).toString()
            Timber.d("Response body %s", responseString)
            val outerCallback = callback
            outerCallback.dispatchResult(outerCallback.resultCodeFrom(result.body()), result.body(), false)
        } else {
            val response = result.body()
            val responseString = BobCastClient.getGson(client).toJson(response).toString()
            Timber.d("Response body %s", responseString)
            ReactiveEmissionUtils.emitSingleError(
                singleEmitter,
                PlayToException(result.code(), -1.0f, device, videoMetadata, audioMetadata),
            )
        }
    }
}
