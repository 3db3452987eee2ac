/*
 * Turns a fetchParams reply into the outcome of a Single. A transport failure or non-2xx status
 * fails the emitter at once, while a 2xx reply is judged by the resultCode in its body. A 401
 * resultCode on the first attempt starts reconnect, which sends a hello for the device and,
 * through HelloObserver and ParamsRetryCallback, resends the same path and body. The resent reply
 * comes back into handleResultCode with canReconnect false, so this chain resends at most once.
 */
package app.repository

import app.util.tryError
import app.util3.ReactiveEmissionUtils

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.exceptions.CastBaseException

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

internal class ParamsCallback(private val commandClient: BobCastClient,
                              private val emitter: SingleEmitter<ParamsResponse?>,
                              private val device: BoBDevice, private val path: String,
                              private val body: RequestBody) : Callback<ParamsResponse> {

  override fun onFailure(call: Call<ParamsResponse>, t: Throwable) {
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<ParamsResponse>, response: Response<ParamsResponse>) {
    if (response.isSuccessful) {
      Timber.d("Response: %s", commandClient.gson.toJson(response.body()))
      val resultCode = extractResultCode(response.body())
      handleResultCode(resultCode, response.body(), true)
    } else {
      Timber.e("Error code: %d", response.code())
      // Only the body's resultCode can trigger a reconnect; an HTTP 401 status ends here with that
      // status as the code.
      emitter.tryError(CastBaseException(response.code(), -1.0f))
    }
  }

  internal fun extractResultCode(response: ParamsResponse?): Int {
    // Falls back to -2 when the body is null, so a 2xx reply with no body ends in an error with
    // code -2.
    return response?.resultCode ?: -2
  }

  internal fun handleResultCode(resultCode: Int, response: ParamsResponse?, canReconnect: Boolean) {
    Timber.d("Result code : %d", resultCode)
    when (resultCode) {
      // Accepted
      202 -> {
        ReactiveEmissionUtils.emitSingleSuccess(emitter, response)
        return
      }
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
    emitter.tryError(CastBaseException(resultCode, -1.0f))
  }

  private fun reconnect(emitter: SingleEmitter<ParamsResponse?>) {
    commandClient.getHello(device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        HelloObserver(commandClient, path, body, this, emitter))
  }
}
