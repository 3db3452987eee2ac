/*
 * Wraps Retrofit calls into Result values: call runs a blocking Call and apiCall awaits a
 * suspending Response. Both pass the Response to toResult, which maps a successful body or a
 * parsed HTTP error payload. Thrown exceptions become ErrorResult through the injected
 * ErrorManager.
 */
package app.util3

import app.player.usecase.ErrorManager
import app.player.usecase.ErrorUtils
import retrofit2.Call
import retrofit2.Response

class ApiClient(private val errorManager: ErrorManager) {

    private fun <T> Response<T>.toResult(): Result<T> {
        return try {
            return if (this.isSuccessful) {
                Result.SuccessResult(this.body(), this.code())
            } else {
                val errorResponse = ErrorUtils.parseError(this)
                // A 504 keeps its parsed payload, but the message and resultCode are overwritten
                // (resultCode 600) while the HTTP code passed along stays 504.
                if(this.code() == 504){
                    errorResponse.errorMessage = "Gateway Timeout"
                    errorResponse.resultCode = 600
                }
                Result.ErrorResult(errorResponse, this.code())
            }
        } catch (t: Throwable) {
            Result.ErrorResult(errorManager.toErrorResponse(t))
        }
    }

    fun <T> call(apiCall: () -> Call<T>): Result<T> {
        return try {
            apiCall().execute()!!.toResult()
        } catch (t: Throwable) {
            Result.ErrorResult(errorManager.toErrorResponse(t))
        }
    }

    suspend fun <T> apiCall(apiCall: suspend () -> Response<T>): Result<T> {
        return try {
            apiCall()
        } catch (t: Throwable) {
            // This return exits the whole function, so toResult runs only when a Response came
            // back.
            return Result.ErrorResult(errorManager.toErrorResponse(t))
        }.toResult()
    }
}
