/*
 * Callback HelpAdapter uses for clicks on button-style help items.
 */
package help.ui

import com.callarix.android.models.aura.Action

interface HelpListener {
    fun onHelpSelected(help: Action)
}
