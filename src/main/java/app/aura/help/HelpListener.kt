/*
 * Callback for a tapped help action that is shown as a button.
 */
package app.aura.help

import com.callarix.android.models.aura.Action

interface HelpListener {

    fun onHelpItemClicked(help: Action)
}
