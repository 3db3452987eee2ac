/*
 * Shows recording errors; the fine-grained code mapping applies only when
 * ARGS_IS_RECORDING_CREATION is true.
 */
package com.callarix.android.views.popups

import android.os.Bundle
import com.callarix.android.R

class RecordingErrorDialogFragment : ErrorDialogFragment() {

    companion object {

        internal const val ARGS_IS_RECORDING_CREATION = "ARGS_IS_RECORDING_CREATION"

    }

    private var isRecordingCreation = false

    override fun getMessageRes(): Int {
        // Codes of zero or below, including a missing response, become -1 and so show
        // error_unknown.
        val errorCodeInt = getErrorCode().takeIf { it > 0 } ?: -1
        // For example, 40353 gives recording_403_1 during creation but error_recording_generic
        // otherwise.
        return if (isRecordingCreation) {
            when (errorCodeInt) {
                -1 -> R.string.error_unknown
                409, 40951, 40953, 40954 -> R.string.recording_409

                40351, 40352 -> R.string.recording_403
                40353 -> R.string.recording_403_1
                40355 -> R.string.recording_403_2

                else -> R.string.error_recording_generic
            }
        } else {
            if (errorCodeInt == -1) R.string.error_unknown
            else R.string.error_recording_generic
        }
    }

    override fun readArguments(b: Bundle) {
        // A missing key leaves the fragment in the non-creation mode.
        isRecordingCreation = b.getBoolean(ARGS_IS_RECORDING_CREATION, false)
    }
}
