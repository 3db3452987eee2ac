package app.dialogs

import androidx.fragment.app.FragmentManager
import com.callarix.android.views.popups.ErrorDialogFragment

/**
 * Shows [dialogFragment], tagged with its class's simple name, unless a matching
 * fragment with that tag is already present in the fragment manager.
 */
fun FragmentManager.showDialogIfNotShown(dialogFragment: ErrorDialogFragment) {
    // Only an existing fragment under this tag that is added stops a new one. Otherwise another
    // is shown.
    findFragmentByTag(dialogFragment::class.simpleName)?.let {
        if (it.isAdded) {
            return
        }
    }
    dialogFragment.show(this, dialogFragment::class.simpleName)
}
