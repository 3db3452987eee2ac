package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.exceptions.CastBaseException

import io.reactivex.SingleEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Handles the resent params request. Results go through the first callback's handleResultCode with
 * canReconnect false, so a second 401 ends in error.
 */
internal class ParamsRetryCallback(private val commandClient: BobCastClient,
                                   private val callback: ParamsCallback,
                                   private val emitter: SingleEmitter<ParamsResponse?>) : Callback<ParamsResponse> {

  override fun onFailure(call: Call<ParamsResponse>, t: Throwable) {
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<ParamsResponse>, response: Response<ParamsResponse>) {
    if (response.isSuccessful) {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      callback.handleResultCode((callback.extractResultCode(response.body())), response.body(), false)
    } else {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      // A non-2xx status on the retry ends with that HTTP status as the code.
      emitter.tryError(CastBaseException(response.code(), -1.0f))
    }
  }

}
