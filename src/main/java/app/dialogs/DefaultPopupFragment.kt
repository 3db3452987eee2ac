/*
 * Full-screen error popup with its action hidden and a fixed server-error message, relying on
 * ErrorDialogFragment for everything else.
 */
package app.dialogs

import com.callarix.android.R
import com.callarix.android.views.popups.ErrorDialogFragment

class DefaultPopupFragment : ErrorDialogFragment() {
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isActionVisible(): Boolean {
        return false
    }

    override fun getMessageRes(): Int {
        return R.string.a_server_error_ocurred_wait_a_while_and_retry_later
    }
}
