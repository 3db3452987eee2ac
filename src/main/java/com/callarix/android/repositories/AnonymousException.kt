/*
 * Defines an IOException that carries an optional ErrorResponse as data.
 */
package com.callarix.android.repositories

import com.callarix.android.models.domain.ErrorResponse
import java.io.IOException

data class AnonymousException(val error: ErrorResponse?) : IOException()
