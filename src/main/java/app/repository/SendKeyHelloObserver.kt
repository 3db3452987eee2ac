/*
 * Runs after the hello that is sent during a sendKey reconnect. On success it resends the original
 * path and body through service.sendKey and routes the reply to a SendKeyRetryCallback that shares
 * the first BobSendKeyCallback, the emitter, the device and the key. On failure it ends the
 * sendKey Single.
 */
package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse

import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

import okhttp3.RequestBody

/**
 * After Hello message completes. Continue SendKey
 */
internal class SendKeyHelloObserver(private val commandClient: BobCastClient,
                                    private val path: String,
                                    private val body: RequestBody,
                                    private val callback: BobSendKeyCallback,
                                    private val emitter: SingleEmitter<SendKeyResponse?>,
                                    private val device: BoBDevice,
                                    private val key: String) : DisposableSingleObserver<HelloMessageResponse>() {


  override fun onSuccess(response: HelloMessageResponse) {
    commandClient.service
        .sendKey(path, body)
        .enqueue(SendKeyRetryCallback(commandClient, callback, emitter, device, key))
  }

  override fun onError(e: Throwable) {
    // Only the hello error's message is kept, in a plain RuntimeException rather than a
    // SendKeyException.
    emitter.tryError(RuntimeException(e.message))
  }

}
