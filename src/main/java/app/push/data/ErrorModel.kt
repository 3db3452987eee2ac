/*
 * Holds an API error code and message, plus an optional free-text description.
 */
package app.push.data

data class ErrorModel(
    val errorCode: ApiErrorCode,
    val errorMessage: ApiErrorMessage,
    val descriptionMessage: String?
) {

}
