package profiles

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The profiles screens' error popup (ProfilesErrors.showErrorDialog): the "title" argument, which
 * may be absent, and the "message" argument with a button that closes it.
 */
class ProfilesErrorPopUpDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
