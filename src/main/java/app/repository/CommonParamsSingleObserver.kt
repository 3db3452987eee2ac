/*
 * Relays a CommonParamsResponse from the observed Single to the held emitter, passing a success
 * straight to trySuccess and reporting a failure by wrapping only its cause in a RuntimeException.
 */
package app.repository

import app.util.tryError
import app.util.trySuccess

import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse

import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

internal class CommonParamsSingleObserver(val emitter: SingleEmitter<CommonParamsResponse>) : DisposableSingleObserver<CommonParamsResponse>() {

  override fun onSuccess(result: CommonParamsResponse) {
    emitter.trySuccess(result)
  }

  override fun onError(error: Throwable) {
    emitter.tryError(RuntimeException(error.cause))
  }

}
