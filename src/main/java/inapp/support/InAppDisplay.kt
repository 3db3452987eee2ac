/*
 * Builds a dialog for an in-app message, setting its id, its version and, when present, its action
 * id, then passes the builder to InAppRenderer; a null message shows nothing.
 */
package inapp.support

import android.content.Context
import app.inapp.InAppMessage
import dialog.InAppDialogBuilder
import renderer.InAppRenderer

internal class InAppDisplay {
    companion object {
        @JvmStatic
        fun show(context: Context, message: InAppMessage?) {
            message?.let { inAppMessage ->
                val dialogBuilder = InAppDialogBuilder(context)
                dialogBuilder.setInAppId(inAppMessage.inAppId)
                inAppMessage.getProperties()?.getAction()?.getActionId()?.run {
                    // Negative action ids are never set on the builder.
                    if (this >= 0) dialogBuilder.setActionId(this)
                }
                dialogBuilder.setVersion(inAppMessage.getVersion())
                InAppRenderer.show(dialogBuilder)
            }
        }
    }
}
