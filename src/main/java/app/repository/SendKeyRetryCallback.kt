/*
 * Handles the reply to the sendKey request that is resent after a hello. A 2xx body is logged as
 * JSON and judged by the first callback, and anything else fails the shared emitter.
 */
package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.SendKeyResponse.SendKeyResponse
import com.callarix.android.cast.exceptions.SendKeyException

import io.reactivex.SingleEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Handles the resent SendKey request. Result codes go back through the first BobSendKeyCallback with
 * canReconnect false.
 */
internal class SendKeyRetryCallback(private val commandClient: BobCastClient,
                                    private val callback: BobSendKeyCallback,
                                    private val emitter: SingleEmitter<SendKeyResponse?>,
                                    private val device: BoBDevice,
                                    private val key: String) : Callback<SendKeyResponse> {

  override fun onFailure(call: Call<SendKeyResponse>, t: Throwable) {
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<SendKeyResponse>, response: Response<SendKeyResponse>) {
    if (response.isSuccessful) {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      // Passing false means a second 401 in the body, like any code except 202, ends in a
      // SendKeyException rather than another hello.
      callback.handleResultCode((callback.extractResultCode(response.body())), response.body(), false)
    } else {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      // The code here is the HTTP status, e.g. 500 for a server error, not a body resultCode.
      emitter.tryError(SendKeyException(response.code(), -1.0f, device, key))
    }
  }

}
