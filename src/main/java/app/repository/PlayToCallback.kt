/*
 * Decides the outcome of a playTo request for a Single. Transport failures and non-2xx statuses
 * fail the emitter, and a 2xx reply is judged by its body's resultCode. A 401 on the first pass
 * calls getHello for the device and hands this callback, the path, body and media entries to
 * PlayToHelloObserver. Its resent request reports back through PlayToRetryCallback into
 * handleResultCode with canReconnect false, and every error carries the device and both media
 * entries in a PlayToException.
 */
package app.repository

import app.util.tryError
import app.util3.ReactiveEmissionUtils

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.exceptions.PlayToException

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import app.cast3.MediaEntryData

/**
 * Handles the PlayTo response, retrying once after a new hello message on 401.
 */
internal class BobPlayToCallback(private val commandClient: BobCastClient,
                              val emitter: SingleEmitter<PlayToResponse?>,
                              private val device: BoBDevice,
                              private val source: MediaEntryData?,
                              private val target: MediaEntryData?,
                              private val path: String,
                              private val body: RequestBody) : Callback<PlayToResponse> {

  override fun onFailure(call: Call<PlayToResponse>, t: Throwable) {
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<PlayToResponse>, response: Response<PlayToResponse>) {
    if (response.isSuccessful) {
      Timber.d("Response: %s", commandClient.gson.toJson(response.body()))
      handleResultCode(extractResultCode(response.body()), response.body(), true)
    } else {
      // The HTTP status, not the body's resultCode, goes into the exception here, and no reconnect
      // is tried even for a 401 status.
      emitter.tryError(PlayToException(response.code(), -1.0f, device, source, target))
    }
  }

  internal fun extractResultCode(response: PlayToResponse?): Int {
    // A null body yields -2, which matches neither success nor 401 and so ends as a
    // PlayToException with code -2.
    return response?.resultCode ?: -2
  }

  internal fun handleResultCode(resultCode: Int, response: PlayToResponse?, canReconnect: Boolean) {
    Timber.d("Result code : %d", resultCode)

    when (resultCode) {
      // Success cases
      202, 210 -> {
        handleOperationSuccess(response)
        return
      }
    }
    // Reached for every code except 202 and 210; a 401 with canReconnect false, like 404 or -2,
    // falls through to the exception below.
    when (resultCode) {
      // Unauthorized
      401 -> {
        if (canReconnect) {
          // Send another hello message and retry the request once.
          reconnect(emitter)
          return
        }
      }
    }
    // Finish with exception
    emitter.tryError(PlayToException(resultCode, -1.0f, device, source, target))
  }

  private fun handleOperationSuccess(response: PlayToResponse?) {
    ReactiveEmissionUtils.emitSingleSuccess(emitter, response)
  }

  private fun reconnect(emitter: SingleEmitter<PlayToResponse?>) {
    commandClient.getHello(device).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            PlayToHelloObserver(commandClient, path, body,
                this@BobPlayToCallback, emitter, device, source, target))
  }
}
