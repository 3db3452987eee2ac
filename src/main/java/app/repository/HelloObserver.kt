/*
 * Continues the params request after a hello exchange. Once the hello Single succeeds, the same
 * path and body are sent again through fetchParams. The answer goes to a ParamsRetryCallback that
 * shares the original ParamsCallback and emitter, and a failed hello fails the emitter instead.
 */
package app.repository

import app.util.tryError

import com.callarix.android.cast.BoBMedia.models.HelloMessageResponse.HelloMessageResponse
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse

import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableSingleObserver

import okhttp3.RequestBody

/**
 * After the hello message completes, retries the params request.
 */
internal class HelloObserver(private val commandClient: BobCastClient,
                             private val path: String,
                             private val body: RequestBody,
                             private val callback: ParamsCallback,
                             private val emitter: SingleEmitter<ParamsResponse?>) : DisposableSingleObserver<HelloMessageResponse>() {

  override fun onSuccess(response: HelloMessageResponse) {
    commandClient
        .service
        .fetchParams(path, body)
        .enqueue(ParamsRetryCallback(commandClient, callback, emitter))
  }

  override fun onError(e: Throwable) {
    // Only the hello error's message text is kept, not the error itself.
    emitter.tryError(RuntimeException(e.message))
  }

}
