/*
 * Error popup for profile operations that maps error codes to message string resources. A caller
 * can pass its own resource id in the arguments bundle, and that id then replaces the code-based
 * mapping.
 */
package profiles

import android.os.Bundle
import com.callarix.android.R
import com.callarix.android.views.popups.ErrorDialogFragment

class ProfileErrorPopup : ErrorDialogFragment() {

    private var customErrorCode : Int? = null

    /**
     * A custom code overrides the error code. 409 and 40980 share one message, and unknown codes fall
     * back to the generic text.
     */
    override fun getMessageRes(): Int {
        return when {
            // codigo de error personalizado.
            this.customErrorCode != null -> this.customErrorCode!!
            getErrorCode() == 409 -> R.string.generic_profile_not_exists_with_id
            getErrorCode() == 40980 -> R.string.generic_profile_not_exists_with_id
            getErrorCode() == 40383 -> R.string.community_maximum_permitted_profiles
            getErrorCode() == 40385 -> R.string.generic_profile_name_already_exists
            getErrorCode() == 40381 -> R.string.generic_no_suficient_privileges_profile
            else -> R.string.generic_no_suficient_privileges
        }
    }

    override fun readArguments(b: Bundle) {
        // A missing key reads as -1 and is stored as null, so the code mapping applies; a passed
        // value of -1 is treated the same way.
        this.customErrorCode = b.getInt(ARGS_PROFILES_CUSTOM_ERROR, -1).let {
            if(it == -1) null else it
        }
    }

    companion object {
        /**
         * Bundle key for the custom message resource id.
         */
        const val ARGS_PROFILES_CUSTOM_ERROR = "ARGS_PROFILES_CUSTOM_ERROR"
    }
}
