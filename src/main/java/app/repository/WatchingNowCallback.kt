/*
 * Handles the Retrofit reply to a watching-now request for a box and settles a Completable emitter
 * from it. onResponse turns HTTP failures into errors, and for 2xx replies it reads the body's own
 * result code. A code of 202 parses the reply into an STBMetadata record on the client's executor
 * and saves it. A code of 401 re-runs the hello handshake and repeats the request while the shared
 * retries counter is still 0. Any other code fails with a WatchingNowException.
 */
package app.repository

import es.belbefen.yomvi.R
import app.playback.PlaybackIntentFactory
import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.WatchingNowResponse.WatchingNowResponse
import com.callarix.android.cast.exceptions.WatchingNowException
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber

/**
 * Keeps the caller's emitter, so every outcome, including the repeated request after a
 * re-handshake, settles that one Completable.
 */
class BobWatchingNowCallback internal constructor(
    private val client: BobCastClient,
    private val emitter: CompletableEmitter,
    private val device: BoBDevice,
    private val retries: Ref.IntRef,
) : Callback<WatchingNowResponse> {

    companion object {
        // Stores the box's current playback state and completes the emitter
        private fun updateMetadata(
            response: WatchingNowResponse?,
            emitter: CompletableEmitter,
            client: BobCastClient,
        ) {
            // A null body or null resultData skips saving but still reaches onComplete below, so
            // the caller sees success with nothing stored.
            if (response != null) {
                response.resultData?.let {
                    val stbMetadata = STBMetadata()
                    // An exception while filling fields is only logged, and the partly filled
                    // record is still saved after the catch.
                    try {
                        stbMetadata.uid = 1
                        stbMetadata.mnemonic = it.mnemonic
                        stbMetadata.donotdisturb = it.donotDisturb
                        // Only the TvChannels and Video mnemonics count as media content, and only
                        // TvChannels counts as live.
                        stbMetadata.setIsMediaContent(
                            (it.mnemonic == "TvChannels" || it.mnemonic == "Video"))
                        stbMetadata.isLive = it.mnemonic == "TvChannels"
                        val params = it.params
                        if (params != null) {
                            val startOver = params.startOver
                            if (startOver != null) {
                                // Boolean.compare against true stores 0 when startOver is true and
                                // -1 when it is false; a missing flag leaves the field untouched.
                                stbMetadata.startOver = java.lang.Boolean.compare(startOver, true)
                            }
                            params.productType?.let { productType ->
                                stbMetadata.productType = productType
                            }
                            params.beginTime?.let { number ->
                                stbMetadata.beginTime = number.toLong()
                            }
                            params.endTime?.let { number ->
                                stbMetadata.endTime = number.toLong()
                            }
                            val recordingAllowed = params.recordingAllowed
                            if (recordingAllowed != null) {
                                // Uses the same encoding as startOver: true gives 0 and false
                                // gives -1.
                                stbMetadata.recordingAllowed =
                                    java.lang.Boolean.compare(recordingAllowed, true)
                            }
                            stbMetadata.service = params.service
                            stbMetadata.contentID = params.contentID
                            stbMetadata.serviceID = params.serviceID
                            stbMetadata.productID = params.productID
                            // Preroll items get the localized ads title instead of the programme
                            // name.
                            stbMetadata.title =
                                if (params.isPreroll != null && params.isPreroll == true) {
                                    client.contextApp.getString(R.string.ads_title)
                                } else {
                                    params.name
                                }
                            stbMetadata.serviceUID = params.serviceUID?.toString()
                            stbMetadata.seriesID = params.seriesID
                            stbMetadata.seriesContentID = params.seriesContentID
                            stbMetadata.channelName = params.channelName
                            stbMetadata.duration = params.duration
                            stbMetadata.currentTime = params.currentTime
                            // Must come after startOver and service are assigned, because it reads
                            // both from the record.
                            stbMetadata.isTimeShifting =
                                PlaybackIntentFactory.isStover(stbMetadata.startOver, stbMetadata.service)
                            stbMetadata.isOTTChannelAvailable =
                                client.contentRepository.hasChannelUid(stbMetadata.serviceUID)
                            // When the client reports a change, the repository handles the new
                            // record; otherwise urlImage is filled from the stored STB token.
                            val isChanged = client.isMetadataChanged(stbMetadata)
                            Timber.d("Refresh URL: %b", isChanged)
                            if (isChanged) {
                                client.contentRepository.handleMetadata(stbMetadata)
                            } else {
                                stbMetadata.urlImage = client.stbMetadataDao.getStbToken()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                    client.stbMetadataDao.saveStbMetadata(stbMetadata)
                }
            }
            emitter.onComplete()
        }
    }

    private fun resultCode(body: WatchingNowResponse?): Int {
        // A null body maps to -2, which falls into the generic error branch of handleResult.
        return if (body != null) body.resultCode else -2
    }

    private fun refreshAsync(emitter: CompletableEmitter, body: WatchingNowResponse?) {
        // Parsing and the database write run on the client's executor rather than the callback
        // thread, and the emitter completes from there.
        client.executor.execute { updateMetadata(body, emitter, client) }
    }

    private fun handleResult(resultCode: Int, body: WatchingNowResponse?) {
        Timber.d("Result code : %d", resultCode)
        when (resultCode) {
            // Only 202 counts as success. For example, an HTTP 200 reply whose body carries 401
            // takes the 401 branch.
            202 -> {
                refreshAsync(checkNotNull(emitter), body)
            }
            // Unauthorized: re-authenticate only on the first attempt
            401 -> {
                if (retries.element == 0) {
                    retryHello(checkNotNull(emitter))
                } else {
                    ReactiveEmissionUtils.emitCompletableError(
                        checkNotNull(emitter),
                        WatchingNowException(resultCode, -1f, device)
                    )
                }
            }
            else -> {
                ReactiveEmissionUtils.emitCompletableError(
                    checkNotNull(emitter),
                    WatchingNowException(resultCode, -1f, device)
                )
            }
        }
    }

    private fun retryHello(emitter: CompletableEmitter) {
        // The counter is raised before the new handshake, so once it reads 1, a further 401
        // handled with this counter ends in an error instead of another retry.
        retries.element++
        client.getHello(device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                client.watchingNow(device)
            }
            .subscribe(
                WatchingNowObserver(emitter)
            )
    }

    override fun onFailure(call: Call<WatchingNowResponse>, t: Throwable) {
        // Network and conversion failures keep only the message, wrapped in a RuntimeException.
        ReactiveEmissionUtils.emitCompletableError(checkNotNull(emitter), RuntimeException(t.message))
    }

    override fun onResponse(call: Call<WatchingNowResponse>, response: Response<WatchingNowResponse>) {
        // The HTTP status is checked first; the body's result code is consulted only for 2xx
        // replies.
        if (response.isSuccessful) {
            Timber.d("Response body %s", client.gson.toJson(response.body()))
            handleResult(resultCode(response.body()), response.body())
        } else {
            Timber.d("Response body %s", client.gson.toJson(response.body()))
            // Non-2xx replies fail with the HTTP status code rather than a body result code.
            ReactiveEmissionUtils.emitCompletableError(
                checkNotNull(emitter),
                WatchingNowException(response.code(), -1f, device)
            )
        }
    }
}
