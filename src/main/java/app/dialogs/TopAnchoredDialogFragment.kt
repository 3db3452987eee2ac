/*
 * Untitled dialog pinned to the top of the screen, shifted down by a density-scaled offset, with a
 * close button whose click calls I3().
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import databinding.TopAnchoredDialogBinding

class TopAnchoredDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return TopAnchoredDialogBinding.inflate(
            inflater
        ).apply {
            closeButton.setOnClickListener { onCloseClicked(it) }
        }.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Remove the title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // If the dialog has no window, it is shown with the default gravity and offset.
        if (window != null) {
            val params = window.attributes
            // For example, at density 1.33 the offset is 79.8, truncated to 79 px. At density 3.0
            // it is exactly 180 px.
            params.gravity = Gravity.TOP
            // Offset from the top: 60 times the screen density, truncated after multiplying
            params.y = (resources.displayMetrics.density * 60).toInt()
        }
        return dialog
    }

    private fun onCloseClicked(view: View) {
        I3()
    }

}
