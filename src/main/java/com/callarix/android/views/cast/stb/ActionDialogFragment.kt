/*
 * Shows a full-screen dialog without a title and forwards its confirm, cancel and retry button
 * clicks to an ActionListener taken from the context the fragment attaches to. The click handlers
 * read the listener that onAttach sets, so attachment has to happen before any button is pressed.
 */
package com.callarix.android.views.cast.stb

import databinding.ActionDialogBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.callarix.android.R
import ua.a_2

class ActionDialogFragment : DialogFragment() {
    interface ActionListener {
        fun onConfirm()
        fun onRetry()
        fun onCancel()
    }

    private lateinit var listener: ActionListener
    private lateinit var binding: ActionDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog, because the base class builds the
        // dialog with the theme that is current at that moment.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ActionDialogBinding.inflate(inflater)
        binding.I(O1())
        binding.confirmButton.setOnClickListener {
            listener.onConfirm()
        }
        binding.cancelButton.setOnClickListener {
            listener.onCancel()
        }
        binding.retryButton.setOnClickListener {
            listener.onRetry()
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        try {
            // If the context does not implement ActionListener, the exception is only passed on
            // and listener stays uninitialized, so button clicks will then fail when they read it.
            listener = context as ActionListener
        } catch (e: ClassCastException) {
            a_2.a.d(e)
        }
    }
}
