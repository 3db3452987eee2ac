/*
 * Closes a nullable AutoCloseable, skipping a null receiver. When cause is set, any close failure
 * goes to ThrowableHelpers.addSuppressed instead of propagating.
 */
package app.util

import app.lang.ThrowableHelpers

fun AutoCloseable?.use(cause: Throwable?) {
    this?.let {
        if (cause == null) {
            it.close()
        } else {
            try {
                it.close()
            } catch (closeException: Throwable) {
                ThrowableHelpers.addSuppressed(cause, closeException)
            }
        }
    }
}
