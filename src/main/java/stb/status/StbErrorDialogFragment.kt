/*
 * Shows a dialog without a title bar, with a title, a message and an accept button, filled from a
 * StbStatusMessage passed in the fragment arguments. onCreateDialog removes the window title,
 * onCreateView inflates the binding and fills in the texts, and pressing accept dismisses the
 * dialog.
 */
package stb.status

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import app.databinding.PopupDialogFragmentBinding

class StbErrorDialogFragment : DialogFragment() {
    companion object StbErrorDialogCompanion {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Window features must be requested before content is added, so this is done when the
        // dialog is created, before the fragment view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val binding = PopupDialogFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // The message is read under the key stb_error_model; a missing argument bundle, a missing
        // entry or a null pair all lead to the fallback text below.
        val data = arguments?.getParcelable<StbStatusMessage>("stb_error_model")
        val titleAndSub = data?.getTitleAndSubtitle()
        if(titleAndSub != null) {
            binding.popupDialogFragmentTextviewTitle.text = titleAndSub.first
            binding.messageText.text = titleAndSub.second
        } else {
            // Both the title and the message then show the same fixed text.
            binding.popupDialogFragmentTextviewTitle.text = "Error"
            binding.messageText.text = "Error"
        }

        binding.popupDialogFragmentButtonAccept.setOnClickListener {
            onCloseClicked(it)
        }

        return binding.root
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }
}
