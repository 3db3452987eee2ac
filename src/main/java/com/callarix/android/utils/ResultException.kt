/*
 * Defines an IOException that holds a required ErrorResponse privately.
 */
package com.callarix.android.utils

import com.callarix.android.models.domain.ErrorResponse
import java.io.IOException

class ResultException(private val error: ErrorResponse) : IOException() {

}
