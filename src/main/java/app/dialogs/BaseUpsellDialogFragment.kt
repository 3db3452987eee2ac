/*
 * Abstract DialogFragment parent for the upsell dialogs, adding no members beyond an empty
 * companion.
 */
package app.dialogs

import androidx.fragment.app.DialogFragment

abstract class BaseUpsellDialogFragment : DialogFragment() {

    companion object
}
