package app.util3

import com.callarix.android.models.domain.ErrorResponse

/**
 * Outcome of a call made through ApiClient, with the HTTP status code (0 when no response came
 * back).
 */
sealed class Result<out T>(val statusCode: Int) {
    class SuccessResult<out T>(val data: T?, statusCode: Int) : Result<T>(statusCode)

    class ErrorResult<out T>(val error: ErrorResponse?, statusCode: Int = 0) : Result<T>(statusCode) {
        constructor(errorMessage: String) : this(ErrorResponse(errorMessage = errorMessage))
    }
}
