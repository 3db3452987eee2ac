/*
 * Asks the user to confirm deleting a profile. Each button publishes a fragment result under the
 * key "deleteProfile", with a "delete" boolean saying whether to delete, and then closes the
 * dialog. A caller acts on the answer only if it has registered a result listener for that key.
 */
package app.profiles

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.databinding.DeleteProfileDialogBinding

class DeleteProfileDialog :DialogFragment(){

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // STYLE_NO_TITLE and Window.FEATURE_NO_TITLE share the value 1, so the window drops its
        // title bar. This must run here, before any content is attached, or requestWindowFeature
        // throws.
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DeleteProfileDialogBinding.inflate(inflater)
        // Lets data-bound expressions in the layout observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.buttonCancel.setOnClickListener { onCancelClick(it) }
        binding.buttonDelete.setOnClickListener { onDeleteClick(it) }

        return binding.root
    }

    private fun onCancelClick(view: View){
        setFragmentResult("deleteProfile", bundleOf("delete" to false))
        dismiss()
    }
    private fun onDeleteClick(view: View){
        setFragmentResult("deleteProfile", bundleOf("delete" to true))
        dismiss()
    }
}
