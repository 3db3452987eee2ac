/*
 * Sends a zap-to command to a cast device over Retrofit and reports the outcome as an RxJava
 * Single, with at most one retry after a hello handshake. ZapToRetrofitCallback handles a zapTo
 * response. Result codes 202 and 210 complete the emitter. A 401 calls fetchHello, and a
 * successful hello reaches ZapToResponseObserver, which sends the same URL and body again with a
 * ZapToRetryCallback. That callback passes its result back to the parent's handleResult with the
 * retry flag off, so a second 401 fails with a ZapToException instead of looping. All three
 * helpers share one emitter.
 */
package app.repository

import app.api2.SessionApi
import app.cast3.MediaEntryData
import app.util.tryError
import app.util.trySuccess
import com.google.gson.Gson
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.cast.exceptions.ZapToException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Holds the Gson instance used here only to log response bodies, the API for the hello call and
 * the API for zapTo. The nested callbacks reach gson and service through this instance.
 */
internal class CastCommandClient(
    private val gson: Gson,
    private val sessionApi: SessionApi,
    private val service: CastCommandApi
) {

    /**
     * Wraps the asynchronous hello call for the device's uuid in a Single. It succeeds only when
     * the HTTP status is successful and a body was parsed; otherwise it fails with a
     * RuntimeException built from the status message.
     */
    fun fetchHello(currentDevice: BoBDevice): Single<HelloMessageResponse> {
        return Single.create { emitter: SingleEmitter<HelloMessageResponse> ->
            sessionApi.hello(currentDevice.uuid)
                .enqueue(object : Callback<HelloMessageResponse> {
                    override fun onFailure(call: Call<HelloMessageResponse>, e: Throwable) {
                        // Transport failures reach the subscriber as a RuntimeException that holds
                        // only the message of the original throwable.
                        emitter.onError(RuntimeException(e.message))
                    }

                    override fun onResponse(call: Call<HelloMessageResponse>, response: Response<HelloMessageResponse>) {
                        val hello = response.body()
                        if (response.isSuccessful && hello != null) {
                            Timber.d("Response: %s", gson.toJson(hello))
                            emitter.onSuccess(hello)
                        } else emitter.onError(RuntimeException(response.message()))
                    }
                })
        }
    }

    /**
     * Runs after a successful hello on the retry path. It resends zapTo with the URL and body the
     * parent callback kept, and a hello failure fails the shared emitter.
     */
    internal class ZapToResponseObserver(
        private val castCommandClient: CastCommandClient,
        private val destinationUrl: String,
        private val requestBody: RequestBody,
        private val parent: ZapToRetrofitCallback,
        private val emitter: SingleEmitter<ZapToResponse?>,
        private val currentDevice: BoBDevice,
        private val castMediaInfo: MediaEntryData,
        private val mediaInfo: MediaEntryData
    ) : DisposableSingleObserver<HelloMessageResponse>() {
        override fun onSuccess(helloMessageResponse: HelloMessageResponse) {
            // The resend uses ZapToRetryCallback, so the parent's handleResult judges its result
            // without allowing a further retry.
            castCommandClient.service
                .zapTo(destinationUrl, requestBody).enqueue(ZapToRetryCallback(castCommandClient, parent, emitter, currentDevice, castMediaInfo, mediaInfo))
        }

        override fun onError(e: Throwable) {
            emitter.tryError(RuntimeException(e.message))
        }
    }

    /**
     * Callback for a zapTo call. It keeps url and body so the same request can be sent again after
     * a hello, and it keeps the device and media data so that every failure can carry them in a
     * ZapToException.
     */
    internal class ZapToRetrofitCallback(
        private val castCommandClient: CastCommandClient,
        private val emitter: SingleEmitter<ZapToResponse?>,
        private val currentDevice: BoBDevice,
        private val castMediaInfo: MediaEntryData,
        private val mediaInfo: MediaEntryData,
        private val url: String,
        private val body: RequestBody
    ) : Callback<ZapToResponse?> {

        override fun onFailure(call: Call<ZapToResponse?>, e: Throwable) {
            emitter.tryError(RuntimeException(e.message))
        }

        override fun onResponse(call: Call<ZapToResponse?>, response: Response<ZapToResponse?>) {
            // An HTTP error status fails with the status code itself, while a successful status is
            // judged by the result code inside the body.
            if (response.isSuccessful) {
                Timber.d("Response: %s", castCommandClient.gson.toJson(response.body()))
                // Passing true allows the single retry in handleResult.
                handleResult(getResultCode(response.body()), response.body(), true)
            } else {
                emitter.tryError(ZapToException(response.code(), -1f, currentDevice, castMediaInfo, mediaInfo))
            }
        }

        fun getResultCode(zapToResponse: ZapToResponse?): Int {
            // A missing body maps to -2, which matches no case in handleResult, so the emitter
            // fails with ZapToException(-2, ...).
            return zapToResponse?.resultCode ?: -2
        }

        /**
         * Chooses the final outcome from a result code. Example: a first response with 401 and
         * withAttemptFlag true starts retryWithLogin. If the resend also returns 401, the flag is
         * false and the emitter fails with ZapToException(401, ...).
         */
        fun handleResult(result: Int, zapToResponse: ZapToResponse?, withAttemptFlag: Boolean) {
            Timber.d("Result code : %d", result)
            if (result == 202 || result == 210) {
                emitter.trySuccess(zapToResponse)
            } else if (result == 401) {
                if (withAttemptFlag) {
                    // Nothing is emitted here; ZapToResponseObserver or ZapToRetryCallback
                    // completes the emitter later.
                    retryWithLogin(emitter)
                } else {
                    emitter.tryError(ZapToException(result, -1f, currentDevice, castMediaInfo, mediaInfo))
                }
            } else {
                emitter.tryError(ZapToException(result, -1f, currentDevice, castMediaInfo, mediaInfo))
            }
        }

        private fun retryWithLogin(emitter: SingleEmitter<ZapToResponse?>) {
            // The hello call is subscribed on the IO scheduler and its result is observed on the
            // Android main thread, where ZapToResponseObserver then enqueues the resend.
            castCommandClient.fetchHello(currentDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ZapToResponseObserver(castCommandClient, url, body, this@ZapToRetrofitCallback, emitter, currentDevice, castMediaInfo, mediaInfo))
        }
    }

    /**
     * Callback for the resent zapTo. It mirrors the status handling of ZapToRetrofitCallback but
     * passes result codes to the parent with the retry flag off.
     */
    internal class ZapToRetryCallback(
        private val castCommandClient: CastCommandClient,
        private val parent: ZapToRetrofitCallback,
        private val emitter: SingleEmitter<ZapToResponse?>,
        private val currentDevice: BoBDevice,
        private val castMediaInfo: MediaEntryData,
        private val mediaInfo: MediaEntryData
    ) : Callback<ZapToResponse?> {
        override fun onFailure(call: Call<ZapToResponse?>, e: Throwable) {
            emitter.tryError(RuntimeException(e.message))
        }

        override fun onResponse(call: Call<ZapToResponse?>, response: Response<ZapToResponse?>) {
            if (response.isSuccessful) {
                Timber.d("Response: %s", castCommandClient.gson.toJson(response.body()))
                parent.handleResult(parent.getResultCode(response.body()), response.body(), false)
            } else {
                emitter.tryError(ZapToException(response.code(), -1f, currentDevice, castMediaInfo, mediaInfo))
            }
        }
    }
}
