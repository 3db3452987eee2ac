/*
 * Closes a resource after work that may have thrown. If no exception came first, close errors
 * propagate. Otherwise they are attached to the first exception as suppressed.
 */
package io

import java.io.Closeable

object IoUtils {
    @JvmStatic
    fun closeSuppressed(closeable: Closeable?, sourceException: Throwable?) {
        when {
            closeable == null -> Unit
            sourceException == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (destinationException: Throwable) {
                sourceException.addSuppressed(destinationException)
            }
        }
    }
}
