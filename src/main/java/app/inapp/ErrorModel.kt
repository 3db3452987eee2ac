/*
 * An immutable in-app error record: a code, a message and an optional free-text description.
 */
package app.inapp

data class ErrorModel(
    val errorCode: InAppErrorCode,
    val errorMessage: InAppErrorMessage,
    val descriptionMessage: String?
) {
    override fun toString(): String {
        return "InAppErrorModel(errorCode=$errorCode, errorMessage=$errorMessage, descriptionMessage=$descriptionMessage)"
    }
}
