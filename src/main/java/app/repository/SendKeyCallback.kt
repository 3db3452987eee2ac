/*
 * Decides the outcome of a sendKey request for a Single. A transport failure or non-2xx status
 * fails the emitter, and a 2xx reply is judged by its body's resultCode, where only 202 counts as
 * success. A 401 on the first pass sends a hello for the device through SendKeyHelloObserver,
 * which resends the same path and body. That reply returns through SendKeyRetryCallback to
 * handleResultCode with canReconnect false, and failures are reported as a SendKeyException
 * carrying the device and key.
 */
package app.repository

import app.util.tryError
import app.util3.ReactiveEmissionUtils

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse
import com.callarix.android.cast.exceptions.SendKeyException

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Handles the SendKey response, retrying once after a new hello message on 401.
 */
internal class BobSendKeyCallback(

    /**
     * Emitter to be completed after OnError or onSuccess
     */
    private val emitter: SingleEmitter<SendKeyResponse?>,
    private val device: BoBDevice,
    private val key: String,
    private val commandClient: BobCastClient,
    private val path: String,
    private val body: RequestBody) : Callback<SendKeyResponse> {

  override fun onFailure(call: Call<SendKeyResponse>, t: Throwable) {
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<SendKeyResponse>, response: Response<SendKeyResponse>) {
    if (response.isSuccessful) {
      Timber.d("body SendKey: %s", response.body() )
      val resultCode = extractResultCode(response.body())
      handleResultCode(resultCode, response.body(), true)
    } else {
      // An HTTP 401 status fails here without a reconnect; only a resultCode of 401 in the body
      // triggers one.
      emitter.tryError(SendKeyException(response.code(), -1.0f, device, key))
    }
  }

  internal fun extractResultCode(response: SendKeyResponse?): Int {
    // A null body gives -2, which then fails as a SendKeyException with code -2.
    return response?.resultCode ?: -2
  }

  internal fun handleResultCode(resultCode: Int, response: SendKeyResponse?, canReconnect: Boolean) {
    Timber.d("Result code : %d", resultCode)
    when (resultCode) {
      202 ->        // Accepted
      {
        ReactiveEmissionUtils.emitSingleSuccess(emitter, response)
        return
      }
      401 ->        // Unauthorized
      {
        if (canReconnect) {
          // Send another hello message and retry the request once.
          reconnect(emitter)
          return
        }
      }
    }
    // Finish with exception
    emitter.tryError(SendKeyException(resultCode, -1.0f, device, key))
  }

  private fun reconnect(emitter: SingleEmitter<SendKeyResponse?>) {
    // The emitter parameter is the same one held by the field, so the resent request completes the
    // caller's Single.
    commandClient.getHello(device).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            SendKeyHelloObserver(commandClient, path, body,
                this@BobSendKeyCallback, emitter, device, key))
  }
}
