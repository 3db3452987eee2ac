package app.player.usecase

import com.callarix.android.models.domain.ErrorResponse

class ErrorManager {
    /**
     * A failure with no response to read (network, parsing) gets a new "Unknown error" response
     * with code 700.
     */
    fun toErrorResponse(t: Throwable): ErrorResponse = ErrorResponse.defaultMessageWithCode()
}
