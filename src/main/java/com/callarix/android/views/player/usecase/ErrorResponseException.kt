/*
 * Wraps a nullable ErrorResponse in an Exception so that it can be thrown and caught.
 */
package com.callarix.android.views.player.usecase

import com.callarix.android.models.domain.ErrorResponse

class ErrorResponseException(
        var errorResponse: ErrorResponse?
): Exception()
