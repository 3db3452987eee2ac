/*
 * Full-screen error dialog with no action button, whose message depends on three argument values:
 * a blocked flag, a connection-error flag and a StartupStep id. readArguments fills these fields
 * from the bundle before getMessageRes picks the text.
 */
package com.callarix.android.views.popups

import android.os.Bundle
import app.dialogs.StartupStep
import com.callarix.android.R

class BlockedErrorDialogFragment : ErrorDialogFragment() {

    companion object

    private var isBlocked = false
    private var errorConnection = false
    private var parentType: StartupStep = StartupStep.LOGIN

    /**
     * Linear search over StartupStep values; returns null when no step has this id.
     */
    private fun findParentType(id: Int): StartupStep? {
        for (step in StartupStep.values()) {
            if (step.id == id) {
                return step
            }
        }
        return null
    }

    /**
     * Branch order matters: a blocked user sees the blocked text even with code 429, and
     * errorConnection is only consulted when the code is not 429.
     */
    override fun getMessageRes() = when{
        isBlocked -> R.string.blocked_popup_error
        // The inner when lists INIT_DATA and LOGIN with no else, so a new StartupStep value needs
        // a branch here for the code to compile.
        getErrorCode() == 429 -> when(parentType){
            StartupStep.INIT_DATA -> R.string.app_error_403
            StartupStep.LOGIN -> R.string.app_error_refreshing_token
        }
        errorConnection -> R.string.blocked_popup_error_connection
        else -> when(parentType){
            StartupStep.INIT_DATA -> R.string.dialog_message_error_connection
            StartupStep.LOGIN -> R.string.dialog_message_error_login
        }
    }

    override fun readArguments(args: Bundle) {
        isBlocked = args.getBoolean("isBlocked")
        errorConnection = args.getBoolean("errorConnection")
        // An id that matches no step falls back to LOGIN.
        parentType = findParentType(args.getInt("parentType")) ?: StartupStep.LOGIN
    }

    override fun isFullScreen() = true
    override fun isActionVisible() = false
}
