/*
 * Retrofit callback that turns a zap-to reply for a cast device into one outcome on the given
 * emitter. onResponse takes the result code from a successful reply's body and hands it to
 * handleResult: 202 and 210 succeed, and 401 can start a hello-based re-authentication. Any other
 * code, and any failed HTTP status, becomes a ZapToException carrying the device and both metadata
 * objects.
 */
package app.repository

import app.cast3.MediaEntryData
import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.cast.exceptions.ZapToException
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber

@Suppress("JoinDeclarationAndAssignment", "SameParameterValue")
class BobZapToCallback(
    private val client: BobCastClient,
    private val emitter: SingleEmitter<ZapToResponse?>,
    private val device: BoBDevice,
    private val metadata: MediaEntryData?,
    private val audiosMetadata: MediaEntryData?,
    private val endpoint: String,
    private val body: RequestBody
) : Callback<ZapToResponse> {

    /**
     * Only the throwable's message is kept, inside a new RuntimeException.
     */
    override fun onFailure(call: Call<ZapToResponse>, t: Throwable) {
        ReactiveEmissionUtils.emitSingleError(emitter, RuntimeException(t.message))
    }

    override fun onResponse(call: Call<ZapToResponse>, response: Response<ZapToResponse>) {
        if (response.isSuccessful) {
            Timber.d("Response: %s", client.gson.toJson(response.body()))
            handleResult(extractResultCode(response.body()), response.body(), true)
        } else {
            ReactiveEmissionUtils.emitSingleError(emitter, ZapToException(response.code(), -1f, device, metadata, audiosMetadata))
        }
    }

    /**
     * reAuthen decides what a 401 does: onResponse passes true, while a caller passing false gets
     * the 401 as a ZapToException instead of a new hello request.
     */
    internal fun handleResult(resultCode: Int, response: ZapToResponse?, reAuthen: Boolean) {
        Timber.d("Result code : %d", resultCode)
        when (resultCode) {
            202, 210 -> {
                ReactiveEmissionUtils.emitSingleSuccess(emitter, response)
            }
            401 -> {
                if (reAuthen) {
                    reAuthenticate(emitter)
                } else {
                    ReactiveEmissionUtils.emitSingleError(emitter, ZapToException(resultCode, -1f, device, metadata, audiosMetadata))
                }
            }
            else -> {
                ReactiveEmissionUtils.emitSingleError(emitter, ZapToException(resultCode, -1f, device, metadata, audiosMetadata))
            }
        }
    }

    /**
     * A null body yields -2, which falls to the else branch of handleResult, so a successful but
     * empty reply is emitted as a ZapToException with code -2.
     */
    internal fun extractResultCode(response: ZapToResponse?): Int {
        return if (response != null) {
            return response.resultCode
        } else -2
    }

    /**
     * Runs getHello on the io scheduler, observes on the main thread, and passes the endpoint,
     * body, this callback and the emitter to ZapToHelloObserver; this method emits nothing itself.
     */
    private fun reAuthenticate(emitter: SingleEmitter<ZapToResponse?>) {
        client.getHello(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ZapToHelloObserver(client, endpoint, body, this, emitter, device, metadata, audiosMetadata))
    }
}
