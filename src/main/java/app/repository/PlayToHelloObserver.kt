/*
 * Bridges the hello step of the playTo reconnect. When the hello Single succeeds, the original
 * path and body are sent again through service.playTo. The reply goes to a PlayToRetryCallback
 * that shares the first BobPlayToCallback and its emitter, along with the device and media entries
 * used for error reporting.
 */
package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse

import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

import okhttp3.RequestBody

import app.cast3.MediaEntryData

/**
 * After Hello message completes. Continue PlayTo
 */
internal class PlayToHelloObserver(private val commandClient: BobCastClient,
                                   private val path: String,
                                   private val body: RequestBody,
                                   private val callback: BobPlayToCallback,
                                   private val emitter: SingleEmitter<PlayToResponse?>,
                                   private val device: BoBDevice,
                                   private val source: MediaEntryData?,
                                   private val target: MediaEntryData?) : DisposableSingleObserver<HelloMessageResponse>() {

  override fun onSuccess(response: HelloMessageResponse) {
    commandClient.service.playTo(path, body)
        .enqueue(PlayToRetryCallback(commandClient,
            callback, emitter, device, source, target))
  }

  override fun onError(e: Throwable) {
    // A failed hello ends the whole playTo Single here, keeping only the error message and no
    // PlayToException.
    emitter.tryError(RuntimeException(e.message))
  }
}
