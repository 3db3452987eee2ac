/*
 * Checks that the in-app module can run: the context must pass ValueChecks.hasUsableValue;
 * otherwise a warning about the app key is logged and false is returned.
 */
package inapp.support

import android.content.Context
import app.support.Logger
import app.support.ValueChecks

/**
 * static class to handle Validations of inapp configuration
 */
internal class InAppValidator {
    companion object {
        @JvmStatic
        fun isValid(context: Context): Boolean {
            val logger = Logger("[IND]Validations")
            if (!ValueChecks.hasUsableValue(context)) {
                logger.warning("appKey is null or empty").flush()
                return false
            }
            return true
        }
    }
}
