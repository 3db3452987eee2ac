/*
 * Shows a title-less dialog pinned near the top of the window, with content inflated from
 * NoPartnerDialogBinding. Tapping its textPrimary view dismisses it. onCreateDialog places the
 * window, then onCreateView supplies the content.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding.NoPartnerDialogBinding

class TopDialogFragment : DialogFragment() {

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested here, before any content is set, because window features must be requested
        // before content is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // .. Set window params
        dialog.window?.let {
            val params = it.attributes
            // With TOP gravity, params.y below becomes a downward offset from the top edge.
            params.gravity = Gravity.TOP
            // The product is truncated after multiplying. At density 2.75 the offset is 60 * 2.75 =
            // 165 px.
            params.y = (60 * resources.displayMetrics.density).toInt()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = NoPartnerDialogBinding.inflate(inflater)
        // Only this view closes the dialog from inside its content.
        binding.textPrimary.setOnClickListener(this::onCloseButtonClick)
        return binding.root
    }
}
