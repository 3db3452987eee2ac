package app.downloads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import app.databinding.PopupDeleteDownloadDialogBinding
import timber.log.Timber

/**
 * Custom DialogFragment to ask for Confirmation of deletion
 */
class DeleteConfirmDialogFragment : DialogFragment() {

    private var binding: PopupDeleteDownloadDialogBinding? = null

    /**
     * Listener to communicate with activity
     */
    private var listener: DeleteDialogListener? = null

    companion object {}

    enum class AnswerType {
        ACCEPT, CANCEL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PopupDeleteDownloadDialogBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Set the lifecycle owner of the data binding object
            it.lifecycleOwner = viewLifecycleOwner

            // Getting bundle of passed data
            val title = requireArguments().getString("title") ?: ""
            // Missing arguments become empty strings, so the listener can receive an empty
            // identifier.
            val itemToDeleteId = requireArguments().getString("identifier") ?: ""
            (it.deleteView.text.toString() + "\n" + title).also { text ->
                it.deleteView.text = text
            }

            it.confirmView.setOnClickListener {
                sendAnswer(answerType = AnswerType.ACCEPT, itemToDeleteId = itemToDeleteId)
            }
            it.cancelView.setOnClickListener {
                sendAnswer(answerType = AnswerType.CANCEL, itemToDeleteId = itemToDeleteId)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window title so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }


    /**
     * Method to send answer to parent
     *
     * @param answerType - enum type to send
     */
    @VisibleForTesting
    internal fun sendAnswer(answerType: AnswerType, itemToDeleteId: String) {
        // The listener is told before dismiss() runs; with no listener the answer is dropped but dismiss()
        // still runs.
        listener?.onDeleteAnswer(answerType, itemToDeleteId)
        dismiss()
    }

    /**
     * Set delete item listener
     *
     * @param deleteDialogListener listener to be set
     */
    @VisibleForTesting
    fun setListener(deleteDialogListener: DeleteDialogListener) {
        listener = deleteDialogListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host context that does not implement the interface is not an error here; onCreate
            // tries another source and throws if that fails too.
            listener = context as DeleteDialogListener
        } catch (ignore: Exception) {
            // Swallow exception and delegate to onCreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d(" ---> onCreate()")
        super.onCreate(savedInstanceState)

        // A listener set by onAttach or setListener is kept; only without one is the fallback
        // below tried, and its failure is fatal.
        if (listener != null)
            return

        try {
            listener = parentFragment as DeleteDialogListener
        } catch (ex: Exception) {
            throw RuntimeException("PopUpDeleteDialogFragment cannot act without OnDeleteButtonOptionListener")
        }
    }
}
