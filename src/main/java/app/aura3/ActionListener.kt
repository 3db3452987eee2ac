/*
 * Callback the adapter calls when a button Action row is tapped.
 */
package app.aura3

import com.callarix.android.models.aura.Action

internal interface ActionListener {

    fun onActionClick(action: Action)
}
