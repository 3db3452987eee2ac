/*
 * Full-screen, non-cancelable contingency dialog with no action button that closes itself when the
 * whole app process goes to the background. It watches the process lifecycle from dialog creation
 * until its view is destroyed.
 */
package com.callarix.android.views.popups

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.callarix.android.R

class ContingencyDialogFragment: ErrorDialogFragment() {

    companion object
    
    /**
     * On a process-level onStop, meaning no activity of the app is visible, the dialog is
     * dismissed.
     */
    private var defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val out = super.onCreateDialog(savedInstanceState)
        // Registered here and removed in onDestroyView, so the observer does not keep a destroyed
        // fragment reachable.
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)
        return out
    }

    override fun onDestroyView() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(defaultLifecycleObserver)
        super.onDestroyView()
    }

    override fun isDismissable() = false
    override fun getBackgroundColorRes() = R.color.colorAlpha70
    override fun getMessageRes() = R.string.dialog_message_contingency
    override fun isFullScreen() = true
    override fun isActionVisible() = false
}
