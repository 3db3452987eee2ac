/*
 * Maps numeric error codes from the response to messages. It can optionally swap the action button
 * text when the "changeButtonText" argument is true.
 */
package com.callarix.android.views.popups

import android.os.Bundle
import com.callarix.android.R

class ErrorCodeDialogFragment : ErrorDialogFragment() {

    companion object

    private var changeButtonText = false

    override fun getTitleRes() =
        if (changeButtonText) R.string.digital_services else super.getTitleRes()

    /**
     * Explicit codes are matched before the ranges, so 4005 gets dialog_message_error while 4500
     * falls into 3001..7001 and gets error_message_this_action. A missing response gives code 0,
     * which reaches else.
     */
    override fun getMessageRes() = when(getErrorCode()) {
        401 -> R.string.dialog_message_not_found
        1007, 4005, 4100, 4109, 4101, 4111, 4102, 40460, 40309, 40461, 40960, 4006, 4017, 4018, 4019 -> R.string.dialog_message_error
        in 2000 until 2009 -> R.string.dialog_message_error_connection_with_error
        3 -> R.string.dialog_message_error_maintenance_generic
        409, 429 -> R.string.dialog_message_cash_update_fail
        40304 -> R.string.error_message_check_your_account
        40306 -> R.string.error_message_check_session_account
        40307 -> R.string.error_message_check_session_password
        in 3001 until 7002 -> R.string.error_message_this_action
        else -> R.string.dialog_message_error
    }

    override fun readArguments(b: Bundle) {
        // Reads from the fragment's arguments rather than b. The base class passes those same
        // arguments as b.
        changeButtonText = arguments?.getBoolean("changeButtonText", false) ?: false
    }

}
