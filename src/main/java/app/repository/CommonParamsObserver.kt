/*
 * Bridges a CommonParamsResponse Single into another Single's emitter: a result goes to
 * trySuccess, and a failure goes to tryError as a RuntimeException built from the failure's cause.
 */
package app.repository

import app.util.tryError
import app.util.trySuccess

import com.callarix.android.cast.BoBMedia.models.CommonParamsResponse.CommonParamsResponse

import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

internal class CommonParamsObserver(val emitter: SingleEmitter<CommonParamsResponse>) : DisposableSingleObserver<CommonParamsResponse>() {

  override fun onSuccess(result: CommonParamsResponse) {
    emitter.trySuccess(result)
  }

  override fun onError(error: Throwable) {
    emitter.tryError(RuntimeException(error.cause))
  }

}
