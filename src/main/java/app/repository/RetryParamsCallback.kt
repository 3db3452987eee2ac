/*
 * Handles the reply to the params request sent after a hello succeeds. Both branches log the body
 * as serialized by the client's Gson. A successful reply passes the body's result code, from
 * ParamsCallback.resultCodeFrom, and the body to ParamsCallback.dispatchResult, with false as the
 * last argument. An unsuccessful reply emits a CastBaseException with the HTTP code.
 */
package app.repository

import app.util3.ReactiveEmissionUtils
import com.callarix.android.cast.BoBMedia.models.ParamsResponse.ParamsResponse
import com.callarix.android.cast.exceptions.CastBaseException
import io.reactivex.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RetryParamsCallback(
    private val client: BobCastClient,
    private val outerCallback: ParamsCallback,
    private val singleEmitter: SingleEmitter<ParamsResponse?>,
) : Callback<ParamsResponse?> {
    
    /**
     * Transport errors bypass ParamsCallback and go straight to singleEmitter, keeping only the
     * message.
     */
    override fun onFailure(call: Call<ParamsResponse?>, throwable: Throwable) {
        ReactiveEmissionUtils.emitSingleError(singleEmitter, RuntimeException(throwable.message))
    }
    
    override fun onResponse(call: Call<ParamsResponse?>, result: Response<ParamsResponse?>) {
        if (result.isSuccessful) {
            val params = result.body()
            val paramsJson = BobCastClient.getGson(client).toJson(params).toString()
            Timber.d("Response body %s", paramsJson)
            
            val callback = outerCallback
            callback.dispatchResult(
                callback.resultCodeFrom(result.body()),
                result.body(),
                false,
            )
        } else {
            val params = result.body()
            val paramsJson = BobCastClient.getGson(client).toJson(params).toString()
            Timber.d("Response body %s", paramsJson)
            
            val error = CastBaseException(result.code(), -1.0f)
            ReactiveEmissionUtils.emitSingleError(singleEmitter, error)
        }
    }
}
