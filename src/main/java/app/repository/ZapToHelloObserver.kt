/*
 * Once a hello handshake succeeds, resends the zap-to request with the same session id and body,
 * and hands the reply to a ZapToRetryCallback that carries the parent callback, emitter and
 * metadata. A failed handshake ends the Single with a RuntimeException that holds only the
 * original message, so the cause's type and stack are dropped.
 */
package app.repository

import app.cast3.MediaEntryData
import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver
import okhttp3.RequestBody

class ZapToHelloObserver internal constructor(
    private val client: BobCastClient,
    private val sessionId: String,
    private val requestBody: RequestBody,
    private val parent: BobZapToCallback,
    private val emitter: SingleEmitter<ZapToResponse?>,
    private val device: BoBDevice,
    private val metadata: MediaEntryData?,
    private val audiosMetadata: MediaEntryData?,
) : DisposableSingleObserver<HelloMessageResponse>() {

    /**
     * The hello response itself is unused; its success alone triggers the resend.
     */
    override fun onSuccess(response: HelloMessageResponse) {
        client.service.zapTo(sessionId, requestBody).enqueue(
            ZapToRetryCallback(client, parent, emitter, device, metadata, audiosMetadata)
        )
    }

    override fun onError(e: Throwable) {
        ReactiveEmissionUtils.emitSingleError(emitter, RuntimeException(e.message))
    }
}
