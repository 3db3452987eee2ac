/*
 * Carries a profiles error as an optional ErrorResponse and an optional Int, both null by default.
 */
package com.callarix.android.models.domain

data class ProfilesUiError(
    val errorResponse: ErrorResponse? = null,
    val customErrorMessage: Int? = null
)
