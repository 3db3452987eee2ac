/*
 * Shows a confirmation dialog for deleting one item and reports the user's accept or cancel choice
 * to a DeleteOptionListener. The listener comes from setListener, the attaching context or the
 * host activity, tried in onAttach and then in onCreate. onCreateView inflates the binding, and
 * onViewCreated fills it from the "title" and "identifier" arguments. Either button calls
 * sendAnswer, which passes the identifier back and closes the dialog.
 */
package com.callarix.android.views.downloads.newArch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import databinding.PopUpDeleteDialogBinding
import logging.Logger

class PopUpDeleteDialogFragment: DialogFragment() {

    private var binding: PopUpDeleteDialogBinding? = null
    private var deleteListener: DeleteOptionListener? = null

    enum class AnswerType {ACCEPT, CANCEL}

    companion object

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the interface, the cast throws before assigning, so a
        // listener set earlier through setListener is kept.
        try {
            deleteListener = context as DeleteOptionListener
        } catch (_: Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log(" ---> onCreate()")
        super.onCreate(savedInstanceState)
        // If the activity is null, the nullable cast gives null, but a non-null activity that is
        // not a listener makes the dialog fail here.
        if (deleteListener == null ) {
            deleteListener = try {
                activity as DeleteOptionListener?
            }catch (e:Exception) {
                throw RuntimeException("PopUpDeleteDialogFragment cannot act without OnDeleteButtonOptionListener")
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set in onCreateView, which runs before this method.
        binding?.also {
            it.lifecycleOwner = viewLifecycleOwner

            // requireArguments throws if the dialog was shown without arguments, and missing keys
            // fall back to empty strings.
            val title = requireArguments().getString("title") ?: ""
            val identifier = requireArguments().getString("identifier") ?: ""

            // Adds a newline and the title after the message text from the layout, for example
            // "Delete?" becomes "Delete?\nMy Video".
            it.message.text = String.format(
                "%s%s%s",
                it.message.text,
                "\n",
                title
            )

            /* Clicks handling */
            it.acceptButton.setOnClickListener { sendAnswer(AnswerType.ACCEPT, identifier) }
            it.cancelButton.setOnClickListener { sendAnswer(AnswerType.CANCEL, identifier) }
        }
    }

    /**
     * With no listener, the dialog is still dismissed, and the answer is dropped.
     */
    fun sendAnswer(answerType: AnswerType, itemToDeleteId: String) {
        deleteListener?.onDeleteOption(answerType, itemToDeleteId)
        dismiss()
    }

    fun setListener(listener: DeleteOptionListener) {
        deleteListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PopUpDeleteDialogBinding.inflate(inflater)
        return binding?.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog's title bar so that only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

}
