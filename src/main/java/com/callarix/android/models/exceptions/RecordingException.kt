/*
 * Defines an unchecked exception that can carry an optional ErrorResponse and an inCreation flag,
 * which defaults to true unless the three-argument constructor sets it.
 */
package com.callarix.android.models.exceptions

import com.callarix.android.models.domain.ErrorResponse

class RecordingException : RuntimeException {

    var errorResponse: ErrorResponse? = null
    var inCreation: Boolean = true
        private set

    constructor(message: String) : super(message)

    constructor(message: String, errorResponse: ErrorResponse?, inCreation: Boolean) : super(message) {
        this.errorResponse = errorResponse
        this.inCreation = inCreation
    }

}
