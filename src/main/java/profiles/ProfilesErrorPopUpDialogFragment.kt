package profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.PopupProfilesDialogFragmentBinding
import es.belbefen.yomvi.R

/**
 * Error popup of the profile screens (shown by ProfilesErrors.showErrorDialog): the "title"
 * argument, hidden when absent, the "message" argument, and a button that closes it.
 */
class ProfilesErrorPopUpDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PopupProfilesDialogFragmentBinding.inflate(inflater)
        // The binding's fields follow its views' ids in order (button, message, title):
        // descriptionText is the button and partnerButton the message.
        val title = arguments?.getString("title")
        binding.titleText.text = title
        binding.titleText.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.partnerButton.text = arguments?.getString("message")
        binding.descriptionText.setText(R.string.dialog_ok_button)
        binding.descriptionText.setOnClickListener { dismiss() }
        return binding.root
    }
}
