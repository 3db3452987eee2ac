/*
 * Handles a ZapTo reply. A 2xx reply is logged as JSON and its result code and body are handed to
 * the given BobZapToCallback, while a non-2xx status fails the emitter with a ZapToException
 * carrying the device and media entries.
 */
package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.BoBDevice.BoBDevice
import com.callarix.android.cast.BoBMedia.models.ZapToResponse.ZapToResponse
import com.callarix.android.cast.exceptions.ZapToException

import io.reactivex.SingleEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import app.cast3.MediaEntryData

internal class ZapToRetryCallback(private val commandClient: BobCastClient,
                                  private val callback: BobZapToCallback,
                                  private val emitter: SingleEmitter<ZapToResponse?>,
                                  private val device: BoBDevice,
                                  private val source: MediaEntryData?,
                                  private val target: MediaEntryData?) : Callback<ZapToResponse> {
  override fun onFailure(call: Call<ZapToResponse>, t: Throwable) {
    // A transport failure keeps only its message text in a plain RuntimeException.
    emitter.tryError(RuntimeException(t.message))
  }

  override fun onResponse(call: Call<ZapToResponse>, response: Response<ZapToResponse>) {
    if (response.isSuccessful) {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      // Both the code extraction and the result handling belong to the BobZapToCallback, which is
      // called with false as the last flag.
      callback.handleResult((callback.extractResultCode(response.body())), response.body(), false)
    } else {
      Timber.d("Response body %s", commandClient.gson.toJson(response.body()).toString())
      emitter.tryError(ZapToException(response.code(), -1.0f, device, source, target))
    }
  }
}
