/*
 * Error popup for a concurrency conflict that reports the user's choice to a
 * ConcurrencyDialogListener and then calls I3(). The listener comes from the attaching context, or
 * failing that from u1() in j2. The positive button in the custom view reports true and the base
 * class's click listener reports false.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.callarix.android.R
import com.callarix.android.views.popups.ErrorDialogFragment
import databinding.ConcurrencyErrorBinding

class ConcurrencyErrorPopupFragment : ErrorDialogFragment() {

    interface ConcurrencyDialogListener {
        fun onConcurrencyResolved(devicesManagement: Boolean)
    }

    private var listener: ConcurrencyDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement the interface throws ClassCastException here,
            // which is swallowed so that j2 can try u1() instead.
            listener = context as ConcurrencyDialogListener
        } catch (e: Exception) {
            // Context does not implement the listener
        }
    }

    override fun j2(savedInstanceState: Bundle?) {
        super.j2(savedInstanceState)
        // A listener already found in onAttach is kept.
        if (listener != null) return
        // Otherwise the owning fragment has to provide the listener
        try {
            // A null result from u1() casts to the nullable type without error, leaving listener
            // null. Clicks then notify nobody instead of this code throwing.
            listener = u1() as ConcurrencyDialogListener?
        } catch (e: Exception) {
            throw RuntimeException("ConcurrencyErrorPopUpFragment cannot act without OnConcurrencyDialogListener")
        }
    }

    override fun isDismissable(): Boolean {
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun getMessageRes(): Int {
        return R.string.concurrency_dialog_advice_prefix
    }

    /**
     * Handed to the base class as its click handler; it reports false, meaning no devices
     * management.
     */
    override fun createClickListener(): (View) -> Unit =
        { onNegativeClicked(it) }

    override fun createCustomView(): View {
        return ConcurrencyErrorBinding.inflate(LayoutInflater.from(context)).apply {
            button.setOnClickListener { onPositiveClicked(it) }
        }.root
    }

    private fun onPositiveClicked(view: View) {
        notifyAndDismiss(true)
    }

    private fun onNegativeClicked(view: View) : Unit = notifyAndDismiss(false)

    /**
     * The listener is notified before I3() runs, and a null listener is skipped silently.
     */
    private fun notifyAndDismiss(devicesManagement: Boolean) {
        listener?.onConcurrencyResolved(devicesManagement)
        I3()
    }
}
