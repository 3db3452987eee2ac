/*
 * Shows RecordingErrorDialogFragment for a recording failure: the arguments record whether it
 * happened during creation, and the exception's error response goes to showError along with the
 * same bundle.
 */
package app.detail

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.callarix.android.models.exceptions.RecordingException
import com.callarix.android.views.popups.RecordingErrorDialogFragment

object RecordingDialogHelper {

    fun show(fragmentManager: FragmentManager, recordingException: RecordingException?) {
        val dialog = RecordingErrorDialogFragment()
        val bundle = Bundle().apply {
            // A null exception counts as not in creation.
            putBoolean(
                "ARGS_IS_RECORDING_CREATION",
                recordingException?.inCreation ?: false
            )
        }
        dialog.arguments = bundle
        dialog.showError(
            fragmentManager,
            recordingException?.errorResponse,
            bundle
        )
    }
}
