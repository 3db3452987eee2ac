/*
 * Handles the reply to the playTo request that is resent after a hello. A 2xx reply is logged as
 * JSON and its result code is judged by the first callback, while transport failures and non-2xx
 * statuses fail the shared emitter directly.
 */
package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.PlayToResponse.PlayToResponse
import com.callarix.android.cast.exceptions.PlayToException

import io.reactivex.SingleEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import app.cast3.MediaEntryData

/**
 * Handles the resent playTo request. Success and result codes go back through the first
 * BobPlayToCallback, so 202 and 210 still count as success.
 */
internal class PlayToRetryCallback(private val commandClient: BobCastClient,
                                   private val callback: BobPlayToCallback,
                                   private val emitter: SingleEmitter<PlayToResponse?>,
                                   private val device: BoBDevice,
                                   private val source: MediaEntryData?,
                                   private val target: MediaEntryData?) : Callback<PlayToResponse> {

  override fun onFailure(call: Call<PlayToResponse>, t: Throwable) {
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<PlayToResponse>, response: Response<PlayToResponse>) {
    if (response.isSuccessful) {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      // canReconnect is false, so a second 401 in the body fails with a PlayToException instead of
      // starting another hello.
      callback.handleResultCode((callback.extractResultCode(response.body())), response.body(), false)
    } else {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      // Uses the HTTP status as the code, with the same device and media entries that the first
      // callback reports.
      val exception: Throwable = PlayToException(response.code(), -1.0f, device, source, target)
      emitter.tryError(exception)
    }
  }
}
