/*
 * Exception that carries an optional download item and an error response, with no message or cause
 * set.
 */
package com.callarix.android.download

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem
import com.callarix.android.models.domain.ErrorResponse

class NoAddedDownloadException(val specDownloadItem: SpecDownloadItem?, val error: ErrorResponse): Exception()
