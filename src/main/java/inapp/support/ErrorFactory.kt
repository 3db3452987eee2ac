package inapp.support

import app.inapp.ErrorModel
import app.inapp.InAppErrorCode
import app.inapp.InAppErrorMessage

/**
 * A Factory class to build errors for InApp module
 */
internal class ErrorFactory {
    companion object {
        @JvmStatic
        fun buildError(errorCode: InAppErrorCode, description: String?): ErrorModel {
            // Code and message are matched by ordinal, so both enums must keep the same order and
            // length.
            return ErrorModel(InAppErrorCode.values()[errorCode.ordinal], InAppErrorMessage.values()[errorCode.ordinal], description)
        }
    }
}
